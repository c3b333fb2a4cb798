// Stand-in for Segment's Appboy integration: Segment builds it only when its project settings name Appboy; it hands calls to the Appboy stand-in, which sends nothing.
package com.segment.analytics.android.integrations.appboy;

import com.appboy.Appboy;
import com.segment.analytics.Analytics;
import com.segment.analytics.ValueMap;
import com.segment.analytics.integrations.Integration;

public class AppboyIntegration extends Integration<Appboy> {
    private static final String APPBOY_KEY = "Appboy";

    public static final Factory FACTORY = new Factory() {
        @Override
        public Integration<?> create(ValueMap settings, Analytics analytics) {
            return new AppboyIntegration(Appboy.getInstance(analytics.getApplication()));
        }

        @Override
        public String key() {
            return APPBOY_KEY;
        }
    };

    private final Appboy appboy;

    AppboyIntegration(Appboy appboy) {
        this.appboy = appboy;
    }

    @Override
    public Appboy getUnderlyingInstance() {
        return appboy;
    }
}
