/*
 * Runs the saved-properties use case on a background coroutine and reports results through
 * LiveData. A fetch posts the listing ids together with the caller's page and tag. Unauthorised
 * failures go to unauthorisedException and other failures go to errorMessage. Removal tries each
 * id in turn and posts the ones that succeeded after all attempts finish.
 */
package com.obrolio.android.apps.features.savedproperties

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.exception.UnauthorisedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SavedPropertiesViewModel(
    private val useCase: SavedPropertiesUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    /**
     * Listing ids as strings, with the page and tag given to getShortList passed back unchanged.
     */
    val shortListResponse = MutableLiveData<Triple<List<String>, Int, String>>()
    val unauthorisedException = MutableLiveData<UnauthorisedException>()
    val errorMessage = MutableLiveData<String>()
    val removedIds = MutableLiveData<List<String>>()

    fun getShortList(page: Int, tag: String){
        // postValue is used below because this coroutine runs off the main thread.
        CoroutineScope(coroutineContexts.background).launch {
            val response = useCase.getShortLists()
            when(response){
                is Result.Success -> shortListResponse.postValue(Triple(response.data.map { it.listingId.toString() }, page, tag))
                is Result.Error -> {
                    val exception = response.exception
                    if(exception is UnauthorisedException){ unauthorisedException.postValue(exception) } else { errorMessage.postValue(exception.message)}
                }
            }
        }
    }

    fun removeShortList(vararg listingIds: String){
        CoroutineScope(coroutineContexts.background).launch {
            // Only the last UnauthorisedException is kept. Other errors are dropped, and their ids
            // are simply left out of removedIds.
            var exception: UnauthorisedException? = null
            val removedIds = mutableListOf<String>()
            listingIds.forEach {
                // Each id is converted with toLong, so a non-numeric string throws here.
                val response = useCase.removeShortList(it.toLong())
                when(response){
                    is Result.Success -> { removedIds.add(it) }
                    is Result.Error -> {
                        val error = response.exception
                        if(error is UnauthorisedException){ exception = error }
                    }
                }
            }
            exception?.let { unauthorisedException.postValue(it) }
            // Posted even when empty: for ids "5" and "7" where only "7" fails, this posts ["5"].
            this@SavedPropertiesViewModel.removedIds.postValue(removedIds)
        }
    }

}
