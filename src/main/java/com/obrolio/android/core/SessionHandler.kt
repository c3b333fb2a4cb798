/*
 * Declares how the logged-in User is stored, read field by field, checked and cleared; the empty
 * companion lets extension members be declared on it.
 */
package com.obrolio.android.core

import com.obrolio.android.network.models.User

interface SessionHandler {

    val session: User?

    fun getUserId(): String?

    fun getUserMobile(): String?

    fun getUserName(): String?

    fun getUserFullName(): String?

    fun isUserLoggedIn(): Boolean

    fun storeSession(user: User)

    fun resetSession()

    companion object
}
