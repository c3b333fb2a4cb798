/*
 * Keeps the logged-in user in a private SharedPreferences file as a Gson JSON string next to a
 * boolean flag. storeSession writes both keys and resetSession removes them. session decodes the
 * JSON only while the flag is set, and each getter goes back through session, so it re-reads and
 * re-parses the stored user on every call.
 */
package com.obrolio.android.core.pref

import android.app.Application
import android.content.Context.MODE_PRIVATE
import android.content.SharedPreferences

import com.google.gson.Gson
import com.obrolio.android.core.R
import com.obrolio.android.core.SessionHandler
import com.obrolio.android.network.models.User

class PreferenceSessionHandler(app : Application) : SessionHandler {
    companion object
    {
        private const val LAST_REFRESH_TIMESTAMP = "last_session_refresh_timestamp"
        private const val SESSION_USER = "user"
        private const val SESSION_USER_STATE = "is_logged_in"

    }

    /**
     * The init block reads this at construction, so the lazy file is opened as soon as the handler
     * is created.
     */
    private val prefs: SharedPreferences by lazy {
        app.getSharedPreferences(app.getString(R.string.session_preferences_file), MODE_PRIVATE)
    }

    // drop the refresh timestamp, it is no longer used
    init {
        prefs.edit()
            .remove(LAST_REFRESH_TIMESTAMP)
            .apply()
    }

    override fun isUserLoggedIn(): Boolean {
        return prefs.getBoolean(SESSION_USER_STATE,false)
    }

    /**
     * If the flag is true but the string is missing, Gson returns null for a null input, so this
     * still yields null.
     */
    override val session: User? get() {
        return if (isUserLoggedIn()) {
            Gson().fromJson(
                prefs.getString(SESSION_USER, null),User::class.java)

        }else {
            return null
        }
    }
    override fun getUserId(): String? {
        return session?.userId?.toString()

    }

    override fun getUserFullName(): String? {
        return session?.fullName

    }
    override fun getUserName(): String? {
        return session?.username

    }
    override fun getUserMobile(): String? {
        return session?.mobile

    }

    /**
     * The user and the flag go in one edit, so apply commits them together; the on-disk write
     * happens asynchronously.
     */
    override fun storeSession(user: User) {

        prefs.edit()
            .putString(SESSION_USER,Gson().toJson(user))
            .putBoolean(SESSION_USER_STATE,true)
            .apply()
    }

    /**
     * The timestamp key is removed here as well as in init.
     */
    override fun resetSession() {
        prefs.edit()
            .remove(SESSION_USER)
            .remove(SESSION_USER_STATE)
            .remove(LAST_REFRESH_TIMESTAMP)
            .apply()

    }

}
