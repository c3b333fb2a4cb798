/*
 * Base bottom sheet dialog fragment for a GuruActivity host that opens at full height, applies a
 * configurable swipe lock, and logs a screen view each time it starts. onAttach rejects any other
 * host, so baseActivity can cast without further checks. In onStart the sheet's height is set to
 * fill its container. After layout, a new LockableBottomSheetBehavior built with the current
 * swipeEnabled value replaces the behavior on the sheet's parent. The analytics screen name is the
 * fragment's runtime class name.
 */
package com.dormefen.android.apps.ui.fragment

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.util.Analytics
import com.dormefen.android.apps.widget.LockableBottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import androidx.coordinatorlayout.widget.CoordinatorLayout

open class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    val baseActivity: GuruActivity
        get() = activity as GuruActivity

    /**
     * Read only when the behavior is built in onStart, so a change takes effect on the next start.
     */
    var swipeEnabled: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        BottomSheetDialog(requireContext(), theme)

    override fun getTheme(): Int {
        return R.style.ObroLio_BaseBottomSheetDialog
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        context.apply {
            if (this !is GuruActivity) {
                // Any host that is not a GuruActivity fails here, before baseActivity could be
                // used.
                throw IllegalArgumentException("Failed requirement.".toString())
            }
        }
    }

    override fun onStart() {
        super.onStart()
        dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.apply {
            // -1 is ViewGroup.LayoutParams.MATCH_PARENT, so the sheet fills its container's
            // height.
            height = -1
        }
        view?.also { view ->
            view.post {
                val parent = view.parent as View
                val params = parent.layoutParams as CoordinatorLayout.LayoutParams
                val behavior =
                    LockableBottomSheetBehavior<View>().apply {
                        state = BottomSheetBehavior.STATE_EXPANDED
                        setSwipeEnabled(this@BaseBottomSheetFragment.swipeEnabled)
                        state = BottomSheetBehavior.STATE_EXPANDED
                    }
                params.behavior = behavior
            }
        }
        // Referral and campaign come from the host activity.
        val trackableContext = baseActivity.trackableContext
        val analyticsEventBuilder = AnalyticsEventBuilder(baseActivity.remoteConfigUtil).withTrackableContext(
            object : Analytics.TrackableContext {
                override fun getReferral() = trackableContext.referral
                // Each subclass reports under its own class name, so a subclass named FilterSheet
                // is logged as "FilterSheet".
                override fun getName() = this@BaseBottomSheetFragment.javaClass.simpleName
                override fun getCampaign() = trackableContext.campaign
            }
        )
        analyticsEventBuilder.sendScreenView(activity)
    }
}
