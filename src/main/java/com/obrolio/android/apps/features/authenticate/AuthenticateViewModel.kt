/*
 * Runs each authentication request on the background coroutine context and publishes the outcome
 * through LiveData fields the screen observes. Every action sets isLoading to true on the calling
 * thread. When the use case returns, it posts false, then either the result (user, registerEvent
 * or resetPasswordEvent) or the exception to error. Login failures also post a null user, so user
 * observers see both outcomes. onCleared calls cancel on the same coroutineContexts whose
 * background context every action launches on.
 */
package com.obrolio.android.apps.features.authenticate

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.User
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class AuthenticateViewModel(private val useCase: AuthenticateUseCase, private val coroutineContexts: CoroutineContexts) : ViewModel() {

    val user = MutableLiveData<User>()
    val error = MutableLiveData<Throwable>()
    val registerEvent = MutableLiveData<Boolean>()
    val resetPasswordEvent = MutableLiveData<Boolean>()
    val isLoading = MutableLiveData<Boolean>()

    override fun onCleared() {
        super.onCleared()
        coroutineContexts.cancel()
    }

    fun loginPassword(username: String, password: String, scope: String) {
        // Assigned with value rather than postValue, so each action must be called from the main
        // thread.
        isLoading.value = true

        // A new scope is built per call, so two quick taps start two requests, and each posts its
        // own result.
        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.loginPassword(username, password, scope)
            // postValue is required here because this runs off the main thread; loading is cleared
            // before the outcome is posted.
            isLoading.postValue(false)

            if (result is Result.Success) {
                user.postValue(result.data)
            } else if (result is Result.Error) {
                error.postValue(result.exception)
                // Observers of user must treat null as a failed login, alongside the error just
                // posted.
                user.postValue(null)
            }
        }
    }


    fun loginSocial(token: String, oauthProvider: String, client: String) {
        isLoading.value = true

        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.loginSocial(token, oauthProvider, client)
            isLoading.postValue(false)

            if (result is Result.Success) {
                user.postValue(result.data)
            } else if (result is Result.Error) {
                error.postValue(result.exception)
                user.postValue(null)
            }
        }
    }


    fun register(username: String, password: String, subscribed: Boolean) {
        isLoading.value = true

        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.register(username, password, subscribed)
            isLoading.postValue(false)

            // Unlike login, a failure leaves registerEvent untouched; only error is posted.
            if (result is Result.Success) {
                // The Boolean comes straight from the data source, so a Success carrying false
                // still arrives as an event.
                registerEvent.postValue(result.data)
            } else if (result is Result.Error) {
                error.postValue(result.exception)
            }
        }
    }


    fun resetPassword(username : String) {
        isLoading.value = true

        CoroutineScope(coroutineContexts.background).launch {
            val result = useCase.resetPassword(username)
            isLoading.postValue(false)

            if (result is Result.Success) {
                // As with registration, failure posts only to error and never to
                // resetPasswordEvent.
                resetPasswordEvent.postValue(result.data)
            } else if (result is Result.Error) {
                error.postValue(result.exception)
            }
        }
    }
}
