/*
 * Serves reference data by passing both lookups straight to the remote source, with no caching or
 * reshaping.
 */
package com.obrolio.android.core.data.reference

import com.obrolio.android.core.data.reference.remote.ReferenceRemoteDataSource

class ReferenceDataRepository(private val remoteDataSource: ReferenceRemoteDataSource) :
    ReferenceDataSource {
    override suspend fun getGeoHierarchy() = remoteDataSource.getGeoHierarchy()

    override suspend fun getEstates() = remoteDataSource.getEstates()
}
