/*
 * Dagger module supplying three singletons: coroutine contexts, the system AccountManager and the
 * session handler.
 */
package com.obrolio.android.core.di.modules

import android.accounts.AccountManager
import android.app.Application
import com.obrolio.android.core.SessionHandler
import com.obrolio.android.core.coroutines.CoroutineContexts
import com.obrolio.android.core.pref.PreferenceSessionHandler
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
abstract class CoreModule {
    @Module
    companion object {
        @Provides
        @Singleton
        @JvmStatic
        fun providesCoroutineContexts(): CoroutineContexts = CoroutineContexts()

        /**
         * Uses the application context so the singleton keeps no activity reference.
         */
        @Provides
        @Singleton
        @JvmStatic
        fun providesAccountManager(app: Application): AccountManager = AccountManager.get(app.applicationContext)

        @Provides
        @Singleton
        @JvmStatic
        fun providesSessionHandler(app: Application): SessionHandler =
                PreferenceSessionHandler(app)
    }
}
