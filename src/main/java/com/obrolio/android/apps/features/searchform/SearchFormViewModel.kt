/*
 * Forwards a save-search request to the use case and returns the LiveData that later carries its
 * result message.
 */
package com.obrolio.android.apps.features.searchform

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.obrolio.android.core.entity.AlertParam

class SearchFormViewModel(private val useCase: SearchFormUseCase) : ViewModel() {
    fun saveSearch(param: AlertParam): MutableLiveData<String> {
        return useCase.add(param)
    }
}
