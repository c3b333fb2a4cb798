/*
 * Declares registration as a suspending call that returns a Result holding a Boolean.
 */
package com.obrolio.android.core.data.register

import com.obrolio.android.core.entity.Result

interface RegisterDataSource {

    suspend fun register(
        email: String,
        password: String,
        tncAccepted: Boolean,
        marketingOptIn: Boolean
    ): Result<Boolean>
}
