/*
 * Supplies an analytics event builder set up for the agent details screen through dependency
 * injection. The builder names its context after the AgentDetailsFragment class, reports no
 * campaign or referral, and tags insights with the "Agent" type. The provider carries no scope
 * annotation, so each injection builds a new builder from the given RemoteConfigUtil.
 */
package com.dormefen.android.apps.feature.agentdetails.di.modules

import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsFragment
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.util.Analytics
import com.obrolio.android.analytics.RemoteConfigUtil
import dagger.Module
import dagger.Provides

@Module
class AgentDetailsFragmentModule {

    @Provides
    fun provideEventBuilder(util: RemoteConfigUtil): AnalyticsEventBuilder {
        return AnalyticsEventBuilder(util)
            .withTrackableContext(object : Analytics.TrackableContext {
                override fun getName(): String {
                    return AgentDetailsFragment::class.java.simpleName
                }

                override fun getCampaign(): Campaign? {
                    return null
                }

                override fun getReferral(): String? {
                    return null
                }

            })
            .withInsightType("Agent")

    }
}
