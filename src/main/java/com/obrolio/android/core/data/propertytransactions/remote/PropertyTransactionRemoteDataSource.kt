/*
 * Requests sales transactions from the transaction API and returns the response unchanged in a
 * Result, converting errors into an Exception carrying the body's error text.
 */
package com.obrolio.android.core.data.propertytransactions.remote

import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.PropertyTransactionApi
import com.obrolio.android.network.models.PropertyTransactionResponse

class PropertyTransactionRemoteDataSource(
    private val transactionApi: PropertyTransactionApi
) {
    suspend fun getPropertyTransactions(
        country: String,
        propertyType: String,
        transType: String
    ): Result<PropertyTransactionResponse> {

        // HDB transactions are requested without a location
        val location = if (propertyType == "hdb") null else country

        // Always "sales" first and null last; only location varies with property type.
        return transactionApi
            .getTransactionsAsync(
                "sales",
                location,
                propertyType,
                transType,
                null
            )
            .getResult(
                { it },
                {
                    // A missing body or error field yields an exception with an empty message.
                    Exception(it.body()?.error ?: "")
                }
            )
    }

    companion object
}
