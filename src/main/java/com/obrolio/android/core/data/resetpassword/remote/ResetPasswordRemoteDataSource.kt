/*
 * Sends a password-reset request for an email to the API, along with the configured region and
 * locale, and turns the response into a Result that carries its success flag.
 */
package com.obrolio.android.core.data.resetpassword.remote

import com.obrolio.android.core.data.resetpassword.ResetPasswordDataSource
import com.obrolio.android.core.entity.Result
import com.obrolio.android.core.ext.getResult
import com.obrolio.android.network.ApiConfiguration
import com.obrolio.android.network.api.ResetPasswordApi

class ResetPasswordRemoteDataSource(
    val api: ResetPasswordApi,
    val configuration: ApiConfiguration
) : ResetPasswordDataSource {

    override suspend fun resetPassword(email: String): Result<Boolean> {
        return api.resetPassword(email, configuration.region, configuration.locale).getResult { it.success }
    }

}
