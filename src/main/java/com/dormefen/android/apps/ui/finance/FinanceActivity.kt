package com.dormefen.android.apps.ui.finance

import android.os.Bundle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.buildInternalUrl
import com.dormefen.android.apps.feature.webpage.WebPageFragment
import com.dormefen.android.apps.feature.webpage.WebPageFragmentArgs
import com.dormefen.android.apps.ui.SlidingMenuActivity

/**
 * The home-finance page of the website, opened from its drawer row. WebPageFragment sends the session's access
 * token with the request when the user is logged in.
 */
class FinanceActivity : SlidingMenuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the framework restores the fragment opened earlier.
        if (savedInstanceState != null) return

        openFragment(
            WebPageFragment::class.java,
            WebPageFragmentArgs(getString(R.string.url_finance).buildInternalUrl(), getString(R.string.title_finance)).toBundle(),
        )
    }
}
