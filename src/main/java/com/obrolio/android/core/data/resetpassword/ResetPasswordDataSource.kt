/*
 * Declares a suspending password reset request for an email, returning a Boolean Result.
 */
package com.obrolio.android.core.data.resetpassword

import com.obrolio.android.core.entity.Result

interface ResetPasswordDataSource {

    suspend fun resetPassword(email: String): Result<Boolean>
}
