/*
 * Declares the component that supplies a SegmentEventTracker and a GAEventTracker, plus a Builder
 * that takes the application, Segment key, country, Segment enable flag and device id before
 * build() creates the component.
 */
package com.obrolio.android.analytics.di.components

import android.app.Application
import com.obrolio.android.analytics.Country
import com.obrolio.android.analytics.ga.GAEventTracker
import com.obrolio.android.analytics.segment.SegmentEventTracker

interface AnalyticsComponent {
    fun getSegmentEventTracker(): SegmentEventTracker
    fun getGAEventTracker(): GAEventTracker

    interface Builder {

        fun application(application: Application): Builder

        fun segmentKey(segmentKey: String): Builder

        fun country(country: Country): Builder

        fun isSegmentEnabled(isSegmentEnabled: Boolean): Builder

        fun deviceId(deviceId: String): Builder

        fun build(): AnalyticsComponent
    }
}
