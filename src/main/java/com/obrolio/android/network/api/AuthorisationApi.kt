/*
 * Retrofit endpoints for getting and refreshing tokens; both send client credentials as headers
 * and the grant details as form fields.
 */
package com.obrolio.android.network.api

import com.obrolio.android.network.Response
import com.obrolio.android.network.models.AuthorisationResponse
import kotlinx.coroutines.Deferred
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.Header
import retrofit2.http.POST

interface AuthorisationApi {
    /**
     * The credential fields are nullable and Retrofit drops null fields from the form body, so a
     * caller sends only the values it supplies.
     */
    @POST("/v1/jwt/login")
    @FormUrlEncoded
    fun login(
        @Header("X-CLIENTID") clientId: String,
        @Header("X-CLIENTSECRET") clientSecret: String,
        @Field("scope") scope: String,
        @Field("grant_type") grantType: String,
        @Field("username") username: String?,
        @Field("password") password: String?,
        @Field("access_token") accessToken: String?,
        @Field("provider") provider: String?
    ): Deferred<Response<AuthorisationResponse>>

    /**
     * Unlike login, the refresh token is required and no scope is sent.
     */
    @POST("/v1/jwt/refresh-token")
    @FormUrlEncoded
    fun refreshToken(
        @Header("X-CLIENTID") clientId: String,
        @Header("X-CLIENTSECRET") clientSecret: String,
        @Field("grant_type") grantType: String,
        @Field("refresh_token") refreshToken: String
    ): Deferred<Response<AuthorisationResponse>>
}
