/*
 * Shows an agent list inside the sliding-menu shell. `newIntent` bundles a search criteria
 * parcelable and a title under the two companion keys. `onCreate` checks that the criteria is
 * present before opening NewAgentListFragment with the whole extras bundle as its arguments.
 * Readers of these extras should use the constants, because the key strings are built from the
 * class name and end in the exact casing shown.
 */
package com.dormefen.android.apps.feature.agents

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.SlidingMenuActivity
import com.obrolio.android.core.entity.AgentSearchCriteriaParam

class NewAgentListActivity : SlidingMenuActivity() {

    companion object {
        @JvmField
        val EXTRA_SEARCH_CRITERIA_PARAM =
            NewAgentListActivity::class.java.name + ".EXTRA_SEARCH_CRITERIA_PARAM"

        @JvmField
        val EXTRA_TITLE = NewAgentListActivity::class.java.name + ".EXTRA_TITlE"

        @JvmStatic
        fun newIntent(
            context: Context,
            searchCriteria: AgentSearchCriteriaParam,
            title: String
        ): Intent {
            val bundle = Bundle()
            bundle.putParcelable(EXTRA_SEARCH_CRITERIA_PARAM, searchCriteria)
            bundle.putString(EXTRA_TITLE, title)

            val intent = Intent(context, NewAgentListActivity::class.java)
            intent.putExtras(bundle)

            return intent
        }

    }

    /**
     * Returning false turns off the drawer indicator for this screen.
     */
    override fun isDrawerIndicatorEnabled(): Boolean {
        return false
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The title comes from a fixed string resource, and the EXTRA_TITLE value reaches only the
        // fragment, through its arguments.
        setTitle(R.string.ANDROID_ACTIVITY_NAME_AGENT_LIST)

        val searchCriteriaParam = intent.getParcelableExtra<Parcelable?>(EXTRA_SEARCH_CRITERIA_PARAM)

        // Without criteria there is nothing to list, so the activity closes, and the return skips
        // the fragment transaction.
        if (searchCriteriaParam == null) {
            finish()
            return
        }

        // On recreation the fragment manager restores the existing fragment, so it is opened only
        // on a fresh launch.
        if (savedInstanceState == null) {
            openFragment(
                NewAgentListFragment::class.java,
                intent.extras
            )
        }
    }


}
