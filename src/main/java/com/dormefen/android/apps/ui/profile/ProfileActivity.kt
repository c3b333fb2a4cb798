package com.dormefen.android.apps.ui.profile

import android.os.Bundle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.buildInternalUrl
import com.dormefen.android.apps.feature.webpage.WebPageFragment
import com.dormefen.android.apps.feature.webpage.WebPageFragmentArgs
import com.dormefen.android.apps.ui.SlidingMenuActivity

/**
 * The signed-in user's profile page of the website, opened from its drawer row. WebPageFragment sends the session's access
 * token with the request when the user is logged in.
 */
class ProfileActivity : SlidingMenuActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // On recreation the framework restores the fragment opened earlier.
        if (savedInstanceState != null) return

        openFragment(
            WebPageFragment::class.java,
            WebPageFragmentArgs(getString(R.string.url_profile).buildInternalUrl(), getString(R.string.title_profile)).toBundle(),
        )
    }
}
