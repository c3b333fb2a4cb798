/*
 * Hosts WebPageFragment below a toolbar that shows a title and an up button. start() packs the URL
 * and optional title into WebPageFragmentArgs and puts them in the intent's extras. onCreate
 * passes those same extras on as the fragment's arguments, so the fragment reads them as its
 * navigation args. getContentView returns the fragment container.
 */
package com.dormefen.android.apps.ui.webpage

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentContainerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.feature.webpage.WebPageFragment
import com.dormefen.android.apps.feature.webpage.WebPageFragmentArgs
import com.dormefen.android.apps.ui.GuruActivity

class WebPageActivity : GuruActivity() {

    override fun getContentView(): ViewGroup = findViewById<FragmentContainerView>(R.id.webPageFragmentContainer)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_webpage)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // After recreation the fragment manager restores the existing fragment, so opening it
        // again would add a second copy.
        if (savedInstanceState == null) {
            openFragment(WebPageFragment::class.java, intent.extras)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context, url: String, title: String? = null) {
            Intent(context, WebPageActivity::class.java).apply {
                putExtras(WebPageFragmentArgs(url, title).toBundle())
                context.startActivity(this)
            }
        }
    }
}
