/*
 * Keeps one flag in its own private SharedPreferences file recording that the change-country
 * onboarding was done. It reads false until setChangeCountryOnboarded writes true, and nothing
 * here sets it back.
 */
package com.dormefen.android.apps.preferences

import android.app.Application
import android.content.Context

/**
 * Preferences for onboarding screens
 */
class OnboardingPreferences(app: Application) {

    private val context: Context = app.applicationContext

    fun hasChangeCountryOnboarded(): Boolean {
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        return prefs.getBoolean(PREF_CHANGE_COUNTRY, false)
    }

    fun setChangeCountryOnboarded() {
        val prefs = context.getSharedPreferences(SHARED_PREFERENCES_NAME, Context.MODE_PRIVATE)
        // apply writes asynchronously, so this returns before the flag reaches disk, though later
        // reads already see true.
        prefs.edit()
            .putBoolean(PREF_CHANGE_COUNTRY, true)
            .apply()
    }

    companion object {

        private const val SHARED_PREFERENCES_NAME = "com.obrolio.android.onboarding"

        private const val PREF_CHANGE_COUNTRY = "change_country"
    }
}
