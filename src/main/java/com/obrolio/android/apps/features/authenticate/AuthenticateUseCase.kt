/*
 * Forwards each authentication request (password login, social login, registration and password
 * reset) to the matching data source and returns that source's Result unchanged, so callers see
 * success or error exactly as the source reports it.
 */
package com.obrolio.android.apps.features.authenticate

import com.obrolio.android.core.data.authorisation.AuthorisationDataSource
import com.obrolio.android.core.data.register.RegisterDataSource
import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.network.models.User

/**
 * Holds no state of its own; the three sources are injected, so one instance serves every flow.
 */
class AuthenticateUseCase(private val authorisationDataSource: AuthorisationDataSource, private val registerDataSource: RegisterDataSource, private val resetPasswordDataSource: ResetPasswordDataSource) {

    /**
     * No input checks happen here, so empty credentials reach the data source as given.
     */
    suspend fun loginPassword(username: String, password: String, scope: String): Result<User> {
        return authorisationDataSource.loginPassword(username, password, scope)
    }


    /**
     * The scope is passed through untouched alongside the provider token.
     */
    suspend fun loginSocial(accessToken: String, provider: String, scope: String): Result<User> {
        return authorisationDataSource.loginSocial(accessToken, provider, scope)
    }


    suspend fun register(username: String, password: String, subscribe: Boolean): Result<Boolean> {
        return registerDataSource.register(username, password, subscribe, subscribe)
    }


    suspend fun resetPassword(username: String): Result<Boolean> {
        return resetPasswordDataSource.resetPassword(username)
    }
}
