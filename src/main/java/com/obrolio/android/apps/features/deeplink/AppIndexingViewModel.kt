/*
 * Resolves a deep link URL on the background context and reports the outcome through three
 * LiveData fields. parseDeeplink asks the use case for a Result and posts one of three things: the
 * parsed response, an UnauthorisedException, or any other failure.
 */
package com.obrolio.android.apps.features.deeplink

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.exception.UnauthorisedException
import com.obrolio.android.network.models.DeeplinkResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AppIndexingViewModel(
    private val useCase: DeeplinkUseCase,
    private val coroutineContexts: CoroutineContexts
) : ViewModel() {

    /**
     * Each call to parseDeeplink posts to exactly one of these three fields. postValue is used
     * because the result arrives on the background context, not the main thread.
     */
    val parsedDeeplink = MutableLiveData<DeeplinkResponse>()
    val unauthorisedException = MutableLiveData<UnauthorisedException>()
    val error = MutableLiveData<Throwable>()

    fun parseDeeplink(locale: String, region: String, url: String) {
        CoroutineScope(coroutineContexts.background).launch {
            val longflowResult = useCase.parseDeeplink(locale, region, url)
            if (longflowResult is Result.Success) {
                parsedDeeplink.postValue(longflowResult.data)
            } else if (longflowResult is Result.Error) {
                val exception = longflowResult.exception
                when (exception) {
                    is UnauthorisedException -> unauthorisedException.postValue(exception)
                    else -> error.postValue(exception)
                }
            }
        }
    }
}
