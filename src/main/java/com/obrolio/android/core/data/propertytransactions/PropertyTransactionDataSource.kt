/*
 * Contract for fetching property transactions filtered by country, property type and transaction
 * type, returning the raw network response in a Result.
 */
package com.obrolio.android.core.data.propertytransactions

import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.PropertyTransactionResponse

interface PropertyTransactionDataSource {
    suspend fun getPropertyTransactions(
        country: String,
        propertyType: String,
        transType: String
    ): Result<PropertyTransactionResponse>
}
