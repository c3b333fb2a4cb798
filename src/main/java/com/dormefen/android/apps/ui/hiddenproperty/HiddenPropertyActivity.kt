/*
 * Hosts the hidden-property list fragment under the sliding menu; callers should build its Intent
 * with newIntent, whose flag decides whether the drawer indicator is enabled.
 */
package com.dormefen.android.apps.ui.hiddenproperty

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.SlidingMenuActivity

class HiddenPropertyActivity : SlidingMenuActivity() {

    private var fragment: HiddenPropertyListFragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle(R.string.title_MyHiddenPropertyPage)
        // On a fresh start the fragment is opened; after recreation the restored instance is
        // looked up instead, so a second copy is not added.
        fragment = if (savedInstanceState == null) {
            openFragment(HiddenPropertyListFragment::class.java)
        } else {
            findFragment(HiddenPropertyListFragment::class.java)
        }
    }

    override fun isDrawerIndicatorEnabled(): Boolean {
        // With no intent the indicator is off; otherwise it is on unless back navigation was
        // requested.
        intent?.let {
            return !it.getBooleanExtra(EXTRA_SHOW_BACK_NAVIGATION, false)
        }
        return false
    }

    companion object {
        @JvmField
        val EXTRA_SHOW_BACK_NAVIGATION = HiddenPropertyActivity::class.java.name + ".EXTRA_SHOW_BACK_NAVIGATION"

        @JvmStatic
        @JvmOverloads
        fun newIntent(context: Context, showBackNavigation: Boolean = false): Intent =
                Intent(context, HiddenPropertyActivity::class.java)
                        .putExtra(EXTRA_SHOW_BACK_NAVIGATION, showBackNavigation)
    }
}
