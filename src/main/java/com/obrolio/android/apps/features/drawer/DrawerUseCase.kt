/*
 * Reduces shortlist and alert data to plain counts for the drawer, and passes any error Result
 * through unchanged.
 */
package com.obrolio.android.apps.features.drawer

import com.obrolio.android.core.data.alert.AlertDataSource
import com.obrolio.android.core.data.shortlists.ShortListDataSource
import com.obrolio.android.core.entity.Result

class DrawerUseCase(
    private val shortListDataSource: ShortListDataSource,
    private val alertDataSource: AlertDataSource
) {

    suspend fun getShortListCount(): Result<Int> {
        // No ids are passed, and only the total from the response is read.
        val result = shortListDataSource.get(*intArrayOf())
        return when (result) {
            is Result.Success -> Result.success(result.data.total ?: 0)
            is Result.Error -> result
        }
    }

    suspend fun getAlertCount(): Result<Int> {
        // No mapping is applied here; the data source's count Result is returned as it is.
        return alertDataSource.count()
    }

}
