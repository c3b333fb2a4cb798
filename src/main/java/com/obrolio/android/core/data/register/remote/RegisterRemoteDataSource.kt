/*
 * Registers a user through RegisterApi with fixed platform and key values. It hands the raw
 * response to getResult together with two lambdas, one for the success body and one for the error
 * body.
 */
package com.obrolio.android.core.data.register.remote

import com.google.gson.Gson
import com.obrolio.android.core.data.register.RegisterDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.api.RegisterApi
import com.obrolio.android.network.models.RegisterResponse
import java.io.IOException

class RegisterRemoteDataSource(private val api: RegisterApi) : RegisterDataSource {

    private companion object {
        const val PLATFORM = "APP"
        const val CONSUMER_APP_KEY = "CONSUMER_APP_KEY_PLACEHOLDER"

    }

    override suspend fun register(
        email: String,
        password: String,
        tncAccepted: Boolean,
        marketingOptIn: Boolean
    ): Result<Boolean> {
        // Each consent flag is sent as "Y" when true and as null when false.
        return getResult(
            api.register(
                email, password,
                if (tncAccepted) "Y" else null,
                if (marketingOptIn) "Y" else null,
                PLATFORM,
                CONSUMER_APP_KEY
            ), {
                it.register
            }, {
                // The error body is parsed as a RegisterResponse, and its message becomes the text
                // of the IOException.
                val jsonString = Gson().fromJson(it.errorBody(), RegisterResponse::class.java)
                IOException(jsonString.message)
            }
        )
    }
}
