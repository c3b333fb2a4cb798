/*
 * Provides the analytics event builder for GalleryActivity, with the insight type set to Listing
 * and a trackable context whose name is always the activity's class simple name. Referral and
 * campaign are read from the activity's trackableContext each time they are requested, rather than
 * copied when the builder is made.
 */
package com.dormefen.android.apps.feature.gallery.di.modules

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.feature.gallery.GalleryActivity
import com.dormefen.android.apps.util.Analytics
import com.obrolio.android.analytics.RemoteConfigUtil

import dagger.Module
import dagger.Provides

@Module
class GalleryModule {
    @Provides
    fun provideEventBuilder(
            activity: GalleryActivity,
            util: RemoteConfigUtil
    ): AnalyticsEventBuilder = AnalyticsEventBuilder(util)
            .withTrackableContext(object : Analytics.TrackableContext {
                override fun getReferral(): String = activity.trackableContext.referral
                override fun getName(): String = GalleryActivity::class.java.simpleName
                override fun getCampaign() = activity.trackableContext.campaign
            })
            .withInsightType("Listing")
}
