/*
 * Forwards registration, with all four arguments unchanged, to whatever RegisterDataSource it is
 * given, and returns that Result as it is.
 */
package com.obrolio.android.core.data.register

import com.obrolio.android.core.entity.Result

class RegisterRepository(private val remoteDataSource: RegisterDataSource) : RegisterDataSource {

    override suspend fun register(
        email: String,
        password: String,
        tncAccepted: Boolean,
        marketingOptIn: Boolean
    ): Result<Boolean> = remoteDataSource.register(email, password, tncAccepted, marketingOptIn)
}
