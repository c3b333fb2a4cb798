/*
 * Passes the typed text straight to the data source and returns its autocomplete suggestions, with
 * no filtering or length check.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.AutoCompleteLocationResult

class LocationSearchUseCase(private val dataSource: CommuteDataSource) {

    suspend operator fun invoke(input: String): List<AutoCompleteLocationResult> {
        return dataSource.getAutoCompleteResults(input)
    }

}
