/*
 * Returns the estate list from the reference data source as a suspending call, passing it through
 * without filtering or sorting.
 */
package com.obrolio.android.apps.features.locationsearch.hdb

import com.obrolio.android.core.data.reference.ReferenceDataSource
import com.obrolio.android.core.entity.ReferenceData

class GetHdbEstatesUseCase(
    private val dataSource: ReferenceDataSource,
) {
    suspend operator fun invoke(): List<ReferenceData> = dataSource.getEstates()
}
