/*
 * Retrofit endpoint for property transactions filtered by type, property, postcode and district.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.PropertyTransactionResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Query

interface PropertyTransactionApi {

    /**
     * A null propertyIdGuru or districtCode is left out of the query; the other three parameters
     * are always sent.
     */
    @GET(value = "/v1/transactions")
    fun getTransactionsAsync(
        @Query("transaction_type") transactionType: String,
        @Query("property_id_guru") propertyIdGuru: String?,
        @Query("property_type") propertyType: String,
        @Query("postcode") postcode: String,
        @Query("district_code") districtCode: String?
    ): Deferred<Response<PropertyTransactionResponse>>
}
