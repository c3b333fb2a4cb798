/*
 * Saves a commute through the commute data source and reports true only when the save returns
 * Result.Success; any other result gives false.
 */
package com.obrolio.android.apps.features.commute

import com.obrolio.android.core.data.commute.CommuteDataSource
import com.obrolio.android.core.entity.Result

class AddCommuteUseCase(
    private val dataSource: CommuteDataSource
) {
    suspend operator fun invoke(destination: String, location: String, mode: Int): Boolean {
        return dataSource.saveCommute(destination, location, mode) is Result.Success
    }
}
