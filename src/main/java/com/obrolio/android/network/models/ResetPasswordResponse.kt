/*
 * Carries one required flag for whether a password reset succeeded.
 */
package com.obrolio.android.network.models

data class ResetPasswordResponse(val success: Boolean)
