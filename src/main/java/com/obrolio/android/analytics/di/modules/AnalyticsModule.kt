/*
 * Creates the Segment Analytics client and the Gurulytics instance. When Segment is enabled, the
 * client is built with the Appboy integration, lifecycle events and screen views, and it becomes
 * the Segment singleton. When disabled, a bare client is built from the same key.
 */
package com.obrolio.android.analytics.di.modules

import android.app.Application
import com.appboy.Appboy
import com.appboy.AppboyLifecycleCallbackListener
import com.obrolio.android.analytics.Country
import com.obrolio.android.analytics.Gurulytics
import com.segment.analytics.Analytics
import com.segment.analytics.android.integrations.appboy.AppboyIntegration

class AnalyticsModule {

    fun providesSegmentAnalytics(
        app: Application,
        segmentKey: String,
        country: Country,
        isSegmentEnabled: Boolean
    ): Analytics {
        val analyticsBuilder = Analytics
            .Builder(app, segmentKey)
        val loggerLevel = Analytics.LogLevel.NONE

        return if (isSegmentEnabled) {
            val segmentAnalytics = analyticsBuilder
                .use(AppboyIntegration.FACTORY)
                .trackApplicationLifecycleEvents()
                .logLevel(loggerLevel)
                .recordScreenViews()
                .build()

            // The alias must be read from the newly built client, so this runs after build().
            val anonymousId = segmentAnalytics.analyticsContext.traits().anonymousId()
            val currentUser = Appboy.getInstance(app).currentUser
            // The alias label is the country's enum name in lowercase, so a country named FOO
            // gives "foo_anonymous_id". If Appboy has no current user, no alias is added.
            currentUser?.addAlias(anonymousId, "${country.name.toLowerCase()}_anonymous_id")
            app.registerActivityLifecycleCallbacks(AppboyLifecycleCallbackListener(true, true))
            Analytics.setSingletonInstance(segmentAnalytics)
            segmentAnalytics
        } else {
            // No integrations, lifecycle callbacks, singleton registration or alias are set up
            // here.
            val mockAnalytics = analyticsBuilder.build()
            mockAnalytics
        }
    }

    fun providesGurulytics(app: Application): Gurulytics {
        return Gurulytics.getInstance(app)
    }
}
