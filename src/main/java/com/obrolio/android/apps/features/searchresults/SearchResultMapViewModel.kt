/*
 * Keeps a list of short-listed listing ids, as strings, in sync with the use case. Each method
 * launches a coroutine on the background context and publishes through postValue. getShortLists
 * replaces the whole list. shortList and unShortList change the list already held, or start from
 * an empty one if nothing has been loaded. An UnauthorisedException failure goes to
 * unauthorisedException; any other failure posts its message to errorMessage.
 */
package com.obrolio.android.apps.features.searchresults

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.exception.UnauthorisedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchResultMapViewModel(private val useCase: SearchListingsUseCase,
                               private val coroutineContexts: CoroutineContexts) : ViewModel() {
    val shortListedListingIds = MutableLiveData<MutableList<String>>()
    val errorMessage = MutableLiveData<String>()
    val unauthorisedException = MutableLiveData<UnauthorisedException>()

    fun getShortLists() {
        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.getShortLists()
            if (result is Result.Success) {
                // Ids are turned into strings so they match the ids that shortList and unShortList
                // receive. A failed load posts nothing.
                shortListedListingIds.postValue(result.data.map { shortList -> shortList.listingId.toString() }.toMutableList())
            }
        }
    }

    fun shortList(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            // listingId must parse as a Long; toLong throws otherwise.
            val addShortListResult = useCase.addShortList(listingId.toLong())

            // A success whose flag is false added nothing, so the list is left as it is.
            if (addShortListResult is Result.Success && addShortListResult.data) {
                // The list held by the LiveData is changed in place and then posted again so
                // observers are notified. The id is added without checking whether it is already
                // present.
                val list = shortListedListingIds.value ?: mutableListOf()
                list.add(listingId)
                shortListedListingIds.postValue(list)
            } else if (addShortListResult is Result.Error) {
                val exception = addShortListResult.exception
                if (exception is UnauthorisedException) {
                    unauthorisedException.postValue(exception)
                } else {
                    errorMessage.postValue(exception.message)
                }
            }
        }
    }

    fun unShortList(listingId: String) {
        CoroutineScope(coroutineContexts.background).launch {
            val removeShortListResult = useCase.removeShortList(listingId.toLong())

            if (removeShortListResult is Result.Success) {
                val list = shortListedListingIds.value ?: mutableListOf()
                // Removes only the first matching id. An absent id leaves the list unchanged, but
                // the list is still posted.
                list.remove(listingId)
                shortListedListingIds.postValue(list)
            } else if (removeShortListResult is Result.Error) {
                val exception = removeShortListResult.exception
                if (exception is UnauthorisedException) {
                    unauthorisedException.postValue(exception)
                } else {
                    errorMessage.postValue(exception.message)
                }
            }
        }
    }

}
