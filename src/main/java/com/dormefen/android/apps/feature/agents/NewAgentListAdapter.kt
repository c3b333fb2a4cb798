/*
 * Renders a paged list of agents in a RecyclerView. Each row is an AgentViewHolder that fills in
 * the name, phone, an optional licence number, the photo, the badge and the agency logo. Taps go
 * back out through OnClickListener with the row's position and agent. AGENT_COMPARATOR lets the
 * paging layer diff pages: an equal agentId marks the same row, and full equality marks unchanged
 * content.
 */
package com.dormefen.android.apps.feature.agents

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.dormefen.android.apps.extensions.displayPhoneNumber
import com.dormefen.android.apps.ui.paging.ExtendedPagedListAdapter
import com.dormefen.android.apps.ui.paging.FooterViewHolder
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.widget.AgentImageView
import com.dormefen.android.apps.widget.AgentShieldImageView
import com.obrolio.android.core.entity.Agent
import kotlinx.android.synthetic.main.list_item_agent.view.*

class NewAgentListAdapter(
    val animUtils: AnimUtils,
    retryCallback: () -> Unit,
    val listener: OnClickListener,
) :
    ExtendedPagedListAdapter<Agent, RecyclerView.ViewHolder>(AGENT_COMPARATOR, retryCallback) {

    override fun onCreateItemViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val agentViewHolder = AgentViewHolder.create(parent)

        // The position is read at click time rather than captured at creation, so a row moved by a
        // diff still reports its current slot.
        agentViewHolder.itemView.setOnClickListener {
            onItemClickListener(agentViewHolder.adapterPosition)
        }


        return agentViewHolder
    }

    override fun onBindItemViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // `getItem` may return null, as for an unloaded placeholder, and the row then keeps
        // whatever the recycled holder last displayed.
        val agent = getItem(position) ?: return

        (holder as AgentViewHolder).bind(animUtils, agent)
    }

    private fun onItemClickListener(itemPosition: Int) {
        // NO_POSITION means the holder has been removed or a layout is pending, so there is no
        // item to report.
        if (itemPosition == RecyclerView.NO_POSITION) {
            return
        }

        getItem(itemPosition)?.let {
            listener.onItemClicked(itemPosition, it)
            return
        }
    }

    override fun createFooterViewHolder(parent: ViewGroup): FooterViewHolder? {
        return null
    }

    override fun onBindFooterViewHolder(holder: FooterViewHolder) {
        // nothing is bound to footer view holder
    }

    companion object {
        /**
         * Matching by agentId lets an updated agent change in place instead of being removed and
         * re-added. Contents are compared with Agent's equals, so a row is rebound only when that
         * comparison differs.
         */
        val AGENT_COMPARATOR = object : DiffUtil.ItemCallback<Agent>() {
            override fun areItemsTheSame(oldItem: Agent, newItem: Agent): Boolean {
                return oldItem.agentId == newItem.agentId
            }

            override fun areContentsTheSame(oldItem: Agent, newItem: Agent): Boolean {
                return oldItem == newItem
            }
        }
    }

    class AgentViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        /**
         * The flag is read once per holder from a boolean resource, so showing the licence can
         * vary by resource configuration.
         */
        private val shouldShowLicenceNumber = itemView.context.resources.getBoolean(
            R.bool.agent_list_display_licence_number
        )

        fun bind(animUtils: AnimUtils, agent: Agent) {
            val context = itemView.context

            itemView.tvName.text = agent.agentName

            itemView.tvPhone.text = agent.displayPhoneNumber

            // Visibility is set in both branches because holders are recycled, and a row that once
            // showed a licence would otherwise keep it.
            if (shouldShowLicenceNumber) {
                itemView.tvAgentLicenceNumber.visibility = View.VISIBLE
                itemView.tvAgentLicenceNumber.text = agent.agencyCeaLicenseNo
            } else {
                itemView.tvAgentLicenceNumber.visibility = View.GONE
            }

            (itemView.agentPicView.findViewById<View>(R.id.agentPic) as AgentImageView)
                .loadImage(
                    true, animUtils, agent.photoUrl, R.drawable.empty_agent,
                    R.dimen.thumbnail_height_agent, true
                )

            val badge = agent.badge

            // The badge is cleared in the else branch so a recycled row does not show the previous
            // agent's badge.
            if (badge != null) {
                itemView.agentPicView.setShield(badge.badgeInfo.badgeResource)
            } else {
                itemView.agentPicView.hideBadge()
            }

            val logoUrl = agent.logoUrl
            // Null and empty URLs both hide the logo view instead of loading a placeholder.
            if (!logoUrl.isNullOrEmpty()) {
                itemView.ivAgencyLogo.visibility = View.VISIBLE

                animUtils.fadeInImage(
                    context, itemView.ivAgencyLogo, logoUrl,
                    R.drawable.image_placeholder_dark, false
                )
            } else {
                itemView.ivAgencyLogo.visibility = View.GONE
            }
        }

        companion object {
            fun create(parent: ViewGroup): AgentViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val view = inflater.inflate(R.layout.list_item_agent, parent, false)

                // The selector background gives pressed-state feedback for the click listener
                // attached in `onCreateItemViewHolder`.
                view.setBackgroundResource(R.drawable.background_selector_primary)
                return AgentViewHolder(view)
            }
        }
    }


    // The host screen implements this; the position is the adapter position read at click time.
    interface OnClickListener {
        fun onItemClicked(position: Int, agent: Agent)
    }
}
