/*
 * Removes the commute with the given destination through the data source and returns true only
 * when removal gives Result.Success.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.Result

class CommuteRemoveUseCase(private val dataSource: CommuteDataSource) {
    suspend operator fun invoke(destination: String): Boolean {
        return dataSource.removeCommute(destination) is Result.Success
    }
}
