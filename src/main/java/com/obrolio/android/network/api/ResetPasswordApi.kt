/*
 * Retrofit endpoint that requests a password reset for an email, posting email, region and locale
 * as form fields.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.ResetPasswordResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface ResetPasswordApi {
    @POST("/v1/users/resetpassword")
    @FormUrlEncoded
    fun resetPassword(
        @Field("email") email: String,
        @Field("region") region: String,
        @Field("locale") locale: String
    ): Deferred<Response<ResetPasswordResponse>>
}
