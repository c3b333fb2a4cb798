/*
 * Reports a registration result as two flags and a message, all required.
 */
package com.obrolio.android.network.models

data class RegisterResponse(val register: Boolean, val email: Boolean, val message: String)
