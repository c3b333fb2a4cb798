/*
 * Hosts the mortgage calculator inside the sliding-menu shell and shows an ad banner in the adView
 * frame, passing resume, pause and destroy on to the ad delegate. On a fresh launch it opens
 * MortgageFragment with the intent's extras, so a MortgageItem sent under EXTRA_MORTGAGE becomes
 * the fragment's argument. The drawer indicator is shown unless the caller sets
 * EXTRA_ENABLE_DRAWER to false.
 */
package com.dormefen.android.apps.feature.mortgage

import android.os.Bundle
import android.view.MotionEvent
import android.widget.FrameLayout

import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.SlidingMenuActivity
import com.dormefen.android.apps.util.AppUtils
import com.obrolio.android.analytics.AdDelegate

class MortgageActivity : SlidingMenuActivity() {

    private lateinit var adDelegate: AdDelegate

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        title = getString(R.string.mortgage_title_activity)
        adDelegate = AdDelegate(this, findViewById<FrameLayout>(R.id.adView), R.string.admob_id_mortgage)
        adDelegate.loadAd()

        // Skipped when the activity is recreated (savedInstanceState is non-null), so the fragment
        // is opened only on a fresh launch.
        if (savedInstanceState == null) {
            openFragment(MortgageFragment::class.java, intent.extras)
        }
    }

    override fun onResume() {
        super.onResume()
        adDelegate.onResume()
    }

    override fun onPause() {
        super.onPause()
        adDelegate.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        adDelegate.onDestroy()
    }

    override fun isDrawerIndicatorEnabled(): Boolean {
        return intent.getBooleanExtra(EXTRA_ENABLE_DRAWER, true)
    }

    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        // Each touch is first handed to AppUtils with the focused view; normal dispatch still runs
        // and its result is returned.
        AppUtils.dispatchTouchEvent(event, currentFocus)
        return super.dispatchTouchEvent(event)
    }

    companion object {
        const val EXTRA_ENABLE_DRAWER = "java.EXTRA_ENABLE_DRAWER"
        const val EXTRA_MORTGAGE = "java.EXTRA_MORTGAGE"
    }
}
