/*
 * Implements the transaction contract by forwarding every call unchanged to the remote source,
 * which is injected as a concrete class since that class doesn't implement the interface.
 */
package com.obrolio.android.core.data.propertytransactions

import com.obrolio.android.core.data.propertytransactions.remote.PropertyTransactionRemoteDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.PropertyTransactionResponse

class PropertyTransactionRepository(
    private val remoteDataSource: PropertyTransactionRemoteDataSource
) : PropertyTransactionDataSource {

    override suspend fun getPropertyTransactions(
        country: String,
        propertyType: String,
        transType: String
    ): Result<PropertyTransactionResponse> {
        // No extra logic here; filtering happens remotely.
        return remoteDataSource.getPropertyTransactions(country, propertyType, transType)
    }
}
