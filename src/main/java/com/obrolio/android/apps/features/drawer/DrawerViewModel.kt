/*
 * Fetches the shortlist and alert counts on the background context and posts them to LiveData for
 * the drawer. The two fetches are independent and can be called in any order. Both share the
 * unauthorisedException field, so an auth failure from either one reaches the same observer.
 */
package com.obrolio.android.apps.features.drawer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.exception.UnauthorisedException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DrawerViewModel(
    private val useCase: DrawerUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    val shortListCount = MutableLiveData<Int>()
    val alertCount = MutableLiveData<Int>()
    val unauthorisedException = MutableLiveData<UnauthorisedException>()

    fun fetchShortListCount() {
        CoroutineScope(coroutineContexts.background).launch {
            val shortlistCountResponse = useCase.getShortListCount()
            when (shortlistCountResponse) {
                is Result.Success -> shortListCount.postValue(shortlistCountResponse.data)
                is Result.Error -> {
                    val exception = shortlistCountResponse.exception
                    when (exception) {
                        is UnauthorisedException -> unauthorisedException.postValue(exception)
                    }
                    shortListCount.postValue(0)
                }
            }
        }
    }

    fun fetchAlertCount() {
        CoroutineScope(coroutineContexts.background).launch {
            val alertCountResponse = useCase.getAlertCount()
            when (alertCountResponse) {
                is Result.Success -> alertCount.postValue(alertCountResponse.data)
                is Result.Error -> {
                    val exception = alertCountResponse.exception
                    when (exception) {
                        is UnauthorisedException -> unauthorisedException.postValue(exception)
                    }
                    alertCount.postValue(0)
                }
            }
        }
    }

}
