/*
 * Saves an alert through the data source on a background coroutine and reports the outcome as a
 * text message through a LiveData that the caller observes.
 */
package com.obrolio.android.apps.features.searchform

import androidx.lifecycle.MutableLiveData
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.data.alert.AlertDataSource
import com.obrolio.android.core.entity.AlertParam
import com.obrolio.android.core.entity.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class SearchFormUseCase(
    private val alertsRepository: AlertDataSource,
    private val coroutineContexts: CoroutineContexts
) {
    fun add(param: AlertParam): MutableLiveData<String> {
        val message = MutableLiveData<String>()
        // postValue is used below because this block runs on the background context, not the main
        // thread.
        CoroutineScope(coroutineContexts.background).launch {
            when (val result = alertsRepository.create(param)) {
                is Result.Success -> {
                    message.postValue(result.data)
                }
                is Result.Error -> {
                    message.postValue(result.exception.message)
                }
            }
        }
        // Returned before the coroutine finishes, so it starts empty and receives its one value
        // later.
        return message
    }
}
