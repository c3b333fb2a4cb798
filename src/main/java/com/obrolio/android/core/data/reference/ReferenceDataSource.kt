/*
 * Declares the two suspending lookups that return reference data as lists of ReferenceData.
 */
package com.obrolio.android.core.data.reference

import com.obrolio.android.core.entity.ReferenceData

interface ReferenceDataSource {

    suspend fun getGeoHierarchy(): List<ReferenceData>

    suspend fun getEstates(): List<ReferenceData>
}
