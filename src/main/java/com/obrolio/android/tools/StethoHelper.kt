package com.obrolio.android.tools

import android.app.Application
import com.facebook.stetho.Stetho

/**
 * Lets the app's databases, preferences and network traffic be inspected from a desktop browser.
 */
object StethoHelper {
    @JvmStatic
    fun init(application: Application) {
        Stetho.initializeWithDefaults(application)
    }
}
