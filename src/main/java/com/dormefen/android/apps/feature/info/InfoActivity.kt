/*
 * Hosts the help screens in a navigation container under a toolbar, inside the sliding menu screen
 * it extends. The toolbar is tied to the navigation controller and the drawer during creation. A
 * new launch intent for an open instance pops the stack back to the first destination.
 */
package com.dormefen.android.apps.feature.info

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.navigation.NavController
import androidx.navigation.findNavController
import androidx.navigation.ui.setupWithNavController
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.SlidingMenuActivity

class InfoActivity : SlidingMenuActivity() {

    private fun getNavController(): NavController = findNavController(R.id.infoNavHostContainer)

    override fun getContentView(): ViewGroup = findViewById<CoordinatorLayout>(R.id.content_frame)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_info)

        setSupportActionBar(findViewById(R.id.toolbar))

        supportActionBar?.apply {
            setDisplayShowTitleEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        // Passing mDrawerLayout lets the toolbar show the drawer icon on top-level destinations
        // and an up arrow deeper in the graph, with titles following the current destination.
        toolbar.setupWithNavController(findNavController(R.id.infoNavHostContainer), mDrawerLayout)
    }

    override fun onNewIntent(intent: Intent?) {
        // navigateUp returns false once nothing more can be popped, which ends the empty loop, so
        // a relaunch always lands on the start screen.
        super.onNewIntent(intent)
        // Navigate up until the start destination is reached
        while (getNavController().navigateUp()) {
        }
    }

    override fun hasCustomLayout(): Boolean = true
}
