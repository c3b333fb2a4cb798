/*
 * Hosts the agent details screen. `start` packs an agent id and an optional origin into an intent.
 * `onCreate` inflates the layout and wires the drawer, then on a fresh launch places an
 * AgentDetailsFragment built from that id into the container. The drawer toggle and the fragment
 * found by its class-name tag both listen to the same drawer layout, so that fragment must already
 * exist when `initNavDrawer` runs.
 */
package com.dormefen.android.apps.feature.agentdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import androidx.appcompat.app.ActionBarDrawerToggle
import com.dormefen.android.apps.R
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.widget.DrawerFragment
import kotlinx.android.synthetic.main.activity_agent_details.*

class AgentDetailsActivity : GuruActivity() {
    override fun getContentView(): ViewGroup? {
        return null
    }

    companion object {
        private const val EXT_AGENT_ID = "AGENT_ID"

        @JvmStatic
        fun start(context: Context, agentId: Long, origin: String? = null) {
            val intent = Intent(context, AgentDetailsActivity::class.java)
            intent.putExtra(EXT_AGENT_ID, agentId)
            intent.putExtra(EXTRA_ORIGIN, origin)
            context.startActivity(intent)
        }
    }

    private lateinit var drawerToggle: ActionBarDrawerToggle


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_agent_details)

        initNavDrawer()

        // The fragment is added only on a fresh launch, because after recreation the fragment
        // manager restores it and adding it again would stack a second copy.
        if (savedInstanceState == null) {
            // A missing extra yields 0, and that 0 is passed on to the fragment as the agent id.
            val agentId = intent.getLongExtra(EXT_AGENT_ID, 0)
            supportFragmentManager.beginTransaction()
                .replace(R.id.fragmentContainer, AgentDetailsFragment.newInstance(agentId)).commit()
        }
    }

    private fun initNavDrawer() {
        drawerToggle = ActionBarDrawerToggle(this, drawerLayout, 0, 0)
        drawerLayout.addDrawerListener(drawerToggle)

        val drawerFragment =
            supportFragmentManager.findFragmentByTag(DrawerFragment::class.java.name)
        // The cast throws if no fragment carries this tag, since a null result cannot be cast to
        // the non-null DrawerFragment type.
        drawerLayout.addDrawerListener(drawerFragment as DrawerFragment)

    }

}
