/*
 * Tokens live in an account store keyed by username, and the current user lives in a session
 * store. The session's username is the key for every token lookup, so both getters return null
 * when no session exists.
 */
package com.obrolio.android.core.data.authorisation.local

import com.obrolio.android.core.AccountHandler
import com.obrolio.android.core.SessionHandler
import com.obrolio.android.network.models.AuthorisationResponse

class AuthorisationLocalDataSource(private val accountHandler: AccountHandler,
                                   private val sessionHandler: SessionHandler) {

    fun getAccessToken(): String? {
        return sessionHandler.getUserName()
            ?.let { accountHandler.getAccessToken(it) }
    }

    fun getRefreshToken(): String? {
        return sessionHandler.getUserName()
            ?.let { accountHandler.getRefreshToken(it) }
    }

    fun updateSession(response: AuthorisationResponse) {
        accountHandler.store(response.user.username, response.accessToken, response.refreshToken)
    }

    fun storeSession(response: AuthorisationResponse) {
        accountHandler.store(response.user.username, response.accessToken, response.refreshToken)
        sessionHandler.storeSession(response.user)
    }

    /**
     * The account is removed before the session is reset, because the username needed to find the
     * account comes from the session.
     */
    fun removeSession() {
        sessionHandler.getUserName()?.let { accountHandler.removeAccount(it) }
        sessionHandler.resetSession()
    }
}
