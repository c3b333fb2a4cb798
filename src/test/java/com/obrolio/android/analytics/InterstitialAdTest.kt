package com.obrolio.android.analytics

import android.os.Looper
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    @Test
    fun anInterstitialThatLoadsNoAdIsNotShownAndIsAskedForOncePerReload() {
        val app = RuntimeEnvironment.getApplication()
        val interstitials = AdDelegate.Interstitial()
        val unit = "/6499/example/interstitial"

        assertNull(interstitials.initInterstitialAds(app, unit)) // a first-time user gets none
        val interstitial = interstitials.initInterstitialAds(app, unit)
        assertNotNull(interstitial)
        shadowOf(Looper.getMainLooper()).idle() // the request's answer: no fill

        assertFalse(interstitial!!.isLoaded)
        assertNull(shadowOf(app).nextStartedActivity)
        assertNull(interstitials.initInterstitialAds(app, unit))
        AdDelegate.Interstitial.reload(app)
        assertNotNull(interstitials.initInterstitialAds(app, unit))
    }
}
