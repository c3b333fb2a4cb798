/*
 * Base fragment that sends one screen-view analytics event each time it starts, naming the screen
 * after the concrete subclass, and gives subclasses typed access to the host activity.
 */
package com.dormefen.android.apps.base

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.Analytics
import com.obrolio.android.analytics.RemoteConfigUtil

abstract class BaseFragment : Fragment() {

    /**
     * Must be assigned before the first onStart, because that call builds screenViewTracker from
     * it; if it is unset, UninitializedPropertyAccessException is thrown there.
     */
    lateinit var remoteConfigUtil: RemoteConfigUtil

    protected val baseActivity: AppCompatActivity?
        get() = activity as? AppCompatActivity

    /**
     * Built once per fragment on first use; campaign and referral are always reported as null.
     */
    protected val screenViewTracker: AnalyticsEventBuilder by lazy {
        AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(object : Analytics.TrackableContext {
            override fun getName(): String? =
                this@BaseFragment.javaClass.simpleName

            override fun getCampaign(): Campaign? =
                null

            override fun getReferral(): String? =
                null

        })
    }

    override fun onStart() {
        super.onStart()
        // Context is null while detached, and then no screen view is sent.
        context?.apply {
            screenViewTracker.sendScreenView(this)
        }
    }

    val hostLabel: String?
        get() = (activity as? GuruActivity)?.hostLabel

    /**
     * Unlike hostLabel, this throws if the activity is null or not a GuruActivity.
     */
    val baseGuruActivity: GuruActivity
        get() = activity as GuruActivity
}
