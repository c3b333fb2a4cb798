/*
 * Forwards password reset requests unchanged to the data source it is given and returns its
 * Result.
 */
package com.obrolio.android.core.data.resetpassword

import com.obrolio.android.core.entity.Result

class ResetPasswordRepository(val remoteDataSource: ResetPasswordDataSource): ResetPasswordDataSource {
    override suspend fun resetPassword(email: String): Result<Boolean> = remoteDataSource.resetPassword(email)
}
