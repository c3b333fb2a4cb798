package com.obrolio.android.analytics

import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class InterstitialAdTest {

    @Test
    fun anInterstitialIsAskedForOncePerReloadAndNotForAFirstTimeUser() {
        val app = RuntimeEnvironment.getApplication()
        val interstitials = AdDelegate.Interstitial()
        val unit = "/6499/example/interstitial"

        assertNull(interstitials.initInterstitialAds(app, unit)) // a first-time user gets none
        assertNotNull(interstitials.initInterstitialAds(app, unit))
        assertNull(interstitials.initInterstitialAds(app, unit))
        AdDelegate.Interstitial.reload(app)
        assertNotNull(interstitials.initInterstitialAds(app, unit))
    }
}
