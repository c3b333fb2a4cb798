/*
 * Exposes the reference data source's geo hierarchy unchanged as a suspending call; the districts
 * view model treats each entry's children as districts.
 */
package com.obrolio.android.apps.features.locationsearch.district

import com.obrolio.android.core.data.reference.ReferenceDataSource
import com.obrolio.android.core.entity.ReferenceData

class GetDistrictsUseCase(
    private val dataSource: ReferenceDataSource,
) {
    suspend operator fun invoke(): List<ReferenceData> = dataSource.getGeoHierarchy()
}
