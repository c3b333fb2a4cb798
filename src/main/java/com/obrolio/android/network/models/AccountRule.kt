/*
 * Carries one optional code for an account rule, null when unset.
 */
package com.obrolio.android.network.models

data class AccountRule(
    var code: String? = null
)
