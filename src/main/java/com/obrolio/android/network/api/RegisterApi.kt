/*
 * Retrofit endpoint that signs up a user by posting form fields.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.RegisterResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface RegisterApi {
    /**
     * A null communicationUs or newsSubscription is left out of the form body; the remaining
     * fields are always sent.
     */
    @POST("/v1/user/signup")
    @FormUrlEncoded
    fun register(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("communication_us") communicationUs: String?,
        @Field("news_subscription") newsSubscription: String?,
        @Field("source") source: String,
        @Field("token") token:String
    ): Deferred<Response<RegisterResponse>>
}
