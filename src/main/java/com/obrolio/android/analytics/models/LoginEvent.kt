/*
 * Wraps an optional User for LoginEventTracker. The user defaults to null when none is given.
 */
package com.obrolio.android.analytics.models

import com.obrolio.android.network.models.User

class LoginEvent(
    val user: User? = null
)
