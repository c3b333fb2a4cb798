/*
 * Builds the analytics objects by hand and wires them together. The API client, database wrapper,
 * coroutine contexts and date utilities each come from their own provider. providesLoopaAnalytics
 * takes those four and passes them into LoopaAnalyticsImpl. The other providers take no input from
 * each other, so they can be called in any order, but their results must exist before the last one
 * is called.
 */
package com.obrolio.android.loopaanalytics.di.modules

import android.app.Application
import com.obrolio.android.loopaanalytics.ApiFactory
import com.obrolio.android.loopaanalytics.CoroutineContexts
import com.obrolio.android.loopaanalytics.DateUtils
import com.obrolio.android.loopaanalytics.DateUtilsImpl
import com.obrolio.android.loopaanalytics.LoopaAnalytics
import com.obrolio.android.loopaanalytics.LoopaDatabaseWrapper
import com.obrolio.android.loopaanalytics.api.LoopaAnalyticsApi
import com.obrolio.android.loopaanalytics.database.LoopaAnalyticsDatabase
import com.obrolio.android.loopaanalytics.impl.LoopaAnalyticsImpl
import com.obrolio.android.loopaanalytics.impl.LoopaDatabaseWrapperImpl

class LoopaModule {

    fun providesApi(): LoopaAnalyticsApi {
        // Every API call from this module goes to this base host, unless the loopa.url setting names another.
        return ApiFactory(System.getProperty("loopa.url") ?: "https://automate-gather.loopa.net.au").create(LoopaAnalyticsApi::class.java)
    }

    /**
     * The Application is needed only because LoopaAnalyticsDatabase.getDatabase takes it; the
     * wrapper gets whatever database that call returns.
     */
    fun providesDatabaseWrapper(app: Application): LoopaDatabaseWrapper {
        return LoopaDatabaseWrapperImpl(LoopaAnalyticsDatabase.getDatabase(app))
    }

    fun providesCoroutineContexts(): CoroutineContexts {
        return CoroutineContexts()
    }

    /**
     * Returns the DateUtilsImpl object itself instead of creating one, so every caller gets the
     * same instance.
     */
    fun providesDateUtils(): DateUtils {
        return DateUtilsImpl
    }

    /**
     * This is the only provider that takes arguments, so it is called last, with the results of
     * the four providers above.
     */
    fun providesLoopaAnalytics(
        coroutineContexts: CoroutineContexts,
        databaseWrapper: LoopaDatabaseWrapper,
        api: LoopaAnalyticsApi,
        utils: DateUtils
    ): LoopaAnalytics {
        return LoopaAnalyticsImpl(
            coroutineContexts = coroutineContexts,
            databaseWrapper = databaseWrapper,
            api = api,
            utils = utils
        )
    }

}
