/*
 * Shows one agent's profile screen. onAttach injects dependencies and subscribes to the view
 * model. onViewCreated sets up the toolbar and asks the view model to fetch the agent whose id
 * newInstance stored in the arguments. Each agent update stores the contact info, fills the name,
 * company, description and badge views, binds two contact banners whose visibility follows the
 * scroll position, and wires the sale and rent listing links. The listing counts arrive on their
 * own streams and show or hide those links, while call and SMS actions also send a lead event.
 */
package com.dormefen.android.apps.feature.agentdetails

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.base.BaseFragment
import com.dormefen.android.apps.extensions.getContactInfo
import com.dormefen.android.apps.feature.agents.badge.BadgeInfoFragment
import com.dormefen.android.apps.feature.agents.badge.getCertificationDate
import com.dormefen.android.apps.models.IContactInfo
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.ListingsActivity
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate
import com.dormefen.android.apps.util.AgentInfoUtils
import com.dormefen.android.apps.util.AnimUtils
import com.dormefen.android.apps.util.ContactViewUtils
import com.dormefen.android.apps.util.IntentUtil
import com.dormefen.android.apps.util.LeadUtils
import com.dormefen.android.apps.util.ViewUtils
import com.dormefen.android.apps.widget.AgentImageView
import com.dormefen.android.apps.widget.AgentShieldImageView
import com.dormefen.android.apps.widget.CompositeTextWidget
import com.dormefen.android.apps.widget.ContactView
import com.google.android.material.snackbar.Snackbar
import com.obrolio.android.apps.features.agentdetails.AgentDetailsViewModel
import com.obrolio.android.core.entity.Agent
import dagger.android.support.AndroidSupportInjection
import javax.inject.Inject

/**
 * Covers the fragment options-menu calls used below (setHasOptionsMenu, onCreateOptionsMenu,
 * onOptionsItemSelected), which AndroidX marks as deprecated.
 */
@Suppress("DEPRECATION")
class AgentDetailsFragment : BaseFragment() {

    /**
     * Set by the injection in onAttach, and it must be set before viewModel is first read, because
     * the viewModels delegate builds the view model through this factory on first access.
     */
    @Inject
    lateinit var vmFactory: ViewModelProvider.Factory
    private val viewModel: AgentDetailsViewModel by viewModels { vmFactory }
    @Inject
    lateinit var animUtils: AnimUtils
    @Inject
    lateinit var intentUtil: IntentUtil
    @Inject
    lateinit var eventBuilder: AnalyticsEventBuilder

    /**
     * Assigned only in the agentDetails observer, so it stays uninitialized until the first agent
     * arrives; onOptionsItemSelected checks isInitialized and createContact reads it.
     */
    private lateinit var contactInfo : IContactInfo

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without this, onCreateOptionsMenu is never called and the add-contact item never
        // appears.
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?):
            View? = inflater.inflate(R.layout.fragment_agent_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()
        // requireArguments throws if the fragment was not created with arguments, so it must come
        // from newInstance. If the key is missing, Bundle.getLong returns 0.
        viewModel.fetch(requireArguments().getLong(ARG_AGENT_ID))
    }

    private fun initViews() {
        // Does nothing when baseActivity is null. The toolbar is looked up in the activity's
        // layout, not in this fragment's view, and the action bar title is hidden.
        baseActivity?.run {
            setTitle(R.string.ANDROID_ACTIVITY_NAME_AGENT_DETAILS)
            setSupportActionBar(findViewById(R.id.agentDetailsToolbar))
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.setDisplayShowTitleEnabled(false)
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        context?.run {
            // The add-contact item is inflated only when a package manager exists and intentUtil
            // reports that adding contacts is available.
            packageManager?.takeIf { intentUtil.isAddContactAvailable(it) }
                ?.also { inflater.inflate(R.menu.menu_addcontact, menu) }
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_addcontact) {
            // The tap is consumed without action until an agent has loaded, or when the agent has
            // no phone number.
            if (!::contactInfo.isInitialized || contactInfo.phoneNumber.isNullOrEmpty()) {
                return true
            }
            context?.run {
                // The intent arrives through the callback and is then started from this fragment.
                AgentInfoUtils.createAddContactIntent(this, animUtils, contactInfo) { intent ->
                    startActivity(intent)
                }
            }
        }
        return super.onOptionsItemSelected(item)
    }

    // region View model

    override fun onAttach(context: Context) {
        // Injection runs before super.onAttach and before initViewModel, so vmFactory is set when
        // the viewModels delegate first needs it.
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
        // The observers use the fragment as lifecycle owner. LiveData delivers only while it is at
        // least STARTED, which is after onViewCreated, so requireView calls in the callbacks find
        // the view.
        initViewModel()
    }

    private fun initViewModel() {
        viewModel.agentDetails.observe(this) { agent ->
            contactInfo = agent.getContactInfo()
            fillAgentDetails(agent)
            // Hands the agent to the same eventBuilder that trackContact uses to send leads and
            // that the email bundle carries.
            eventBuilder.withAgent(agent)
        }
        // The counts are observed apart from the agent details, so they may arrive before or after
        // them.
        viewModel.listingSaleCount.observe(this) { count -> fillListingSaleCount(count) }
        viewModel.listingRentCount.observe(this) { count -> fillListingRentCount(count) }
        // Any error emission shows a long snackbar, and nothing is shown if the view is gone.
        // Retry fetches the same agent id again.
        viewModel.errorMessage.observe(this) {
            view?.run {
                Snackbar.make(this, R.string.ANDROID_ERROR_PLS_TRY_AGAIN, Snackbar.LENGTH_LONG)
                    .setAction(R.string.photo_retry) {
                        viewModel.fetch(requireArguments().getLong(ARG_AGENT_ID))
                    }.show()
            }
        }
    }

    // endregion

    // region Populate agent data

    private fun fillAgentDetails(agent: Agent) {

        // The photo view sits inside the shield view, and a placeholder drawable is passed for
        // when there is no photo.
        requireView().findViewById<AgentShieldImageView>(R.id.agentPicView)
            ?.findViewById<AgentImageView>(com.eldelor.android.consumer.sg.R.id.agentPic)
            ?.loadImage(true, animUtils, agent.photoUrl, R.drawable.no_images_agent, R.dimen.fab_size, false)

        // An agent with a badge shows its shield icon, and one without a badge has the badge
        // hidden.
        if (agent.badge != null) {
            requireView().findViewById<AgentShieldImageView>(R.id.agentPicView)?.setShield(agent.badge!!.badgeInfo.badgeResource)
        } else {
            requireView().findViewById<AgentShieldImageView>(R.id.agentPicView)?.hideBadge()
        }

        ViewUtils.initHtmlTextView(requireView().findViewById(R.id.agentDetailsTvName), agent.agentName)
        ViewUtils.initHtmlTextView(requireView().findViewById(R.id.agentDetailsTvCompany), agent.companyName)
        val description = agent.description
        // The section is made visible only for a non-empty description; otherwise it keeps the
        // visibility set in the layout. Its header shows the agent's name.
        if (!description.isNullOrEmpty()) {
            (requireView().findViewById(R.id.agentDetailsDescription) as View).visibility = View.VISIBLE
            (requireView().findViewById(R.id.agentDetailsDescription) as CompositeTextWidget).setHeaderText(
                agent.agentName
            )
            (requireView().findViewById(R.id.agentDetailsDescription) as CompositeTextWidget).setContentText(
                agent.description
            )
        }

        val contact = createContact(agent)
        // This local shadows the fragment's viewModel property for the rest of this method.
        val viewModel = ContactView.ViewModel.from(agent)

        // Only the full banner gets the badge info; the pinned banner gets null.
        val fullBanner = requireView().findViewById<ContactView>(R.id.agentDetailsFullContactView).apply {
            bind(viewModel, contact, agent.badge?.badgeInfo, animUtils)
            visibility = View.VISIBLE
        }
            // The Lead.Source labels ("Middle" here, "Bottom" for the pinned bar) tell the two
            // banners apart in lead events.
            fullBanner.setOnActionListener(getOnActionListener(Lead.Source.create("Middle", "Card"), contact))

        val pinnedBanner = requireView().findViewById<ContactView>(R.id.agentDetailsPinnedContactView).apply {
            bind(viewModel, contact, null, animUtils)
            visibility = View.VISIBLE
        }
        pinnedBanner.setOnActionListener(getOnActionListener(Lead.Source.create("Bottom", "Card"), contact))

        // The sale and rent containers open the same agent-listing screen; they differ only in the
        // boolean argument, false here and true for rent.
        requireView().findViewById<View>(R.id.agentDetailsContainerSale).setOnClickListener {
            it.context.also { context ->
                startActivity(
                    ListingsActivity.newAgentListingIntent(
                        context,
                        agent.agentName,
                        agent.agentId.toString(),
                        false,
                        hostLabel
                    )
                )
            }
        }

        requireView().findViewById<View>(R.id.agentDetailsContainerRent).setOnClickListener {
            it.context.also { context ->
                startActivity(
                    ListingsActivity.newAgentListingIntent(
                        context,
                        agent.agentName,
                        agent.agentId.toString(),
                        true,
                        hostLabel
                    )
                )
            }
        }

        if (agent.badge != null) {
            requireView().findViewById<View>(R.id.badgeDetailsView).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.certTitleTextView).text = agent.badge?.badgeInfo?.tier
            // The date text is written only when getCertificationDate returns non-null; otherwise
            // the view keeps its earlier text.
            getCertificationDate(agent.badge!!.startDate)?.let { certificationDate ->
                requireView().findViewById<TextView>(R.id.certDescTextView).text = certificationDate
            }
            requireView().findViewById<ImageView>(R.id.certBadgeImgView)?.setImageResource(agent.badge!!.badgeInfo.badgeResource)
        } else {
            requireView().findViewById<View>(R.id.badgeDetailsView).visibility = View.GONE
        }

        // Opens the badge info dialog whether or not the agent has a badge, under the tag
        // "BadgeInfoFragment".
        requireView().findViewById<TextView>(R.id.txtCertificateDetail).setOnClickListener {
            val dialog = BadgeInfoFragment()
            dialog.show(childFragmentManager, "BadgeInfoFragment")
        }

        requireView().findViewById<NestedScrollView>(R.id.agentDetailsScrollView).apply {
            // Posting defers the first coordination until after layout, so the bars are placed
            // correctly before any scroll happens.
            post {
                ContactViewUtils.coordinateContactBars(view?.findViewById<ViewGroup>(R.id.agentDetailsScrollView),
                                      view?.findViewById<ViewGroup>(R.id.agentDetailsFullContactView),
                                      view?.findViewById<ViewGroup>(R.id.agentDetailsPinnedContactView))
            }

            // Each scroll change coordinates the full banner and the pinned bar again against the
            // new scroll position.
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
                ContactViewUtils.coordinateContactBars(nestedScrollView,
                                      view?.findViewById<ViewGroup>(R.id.agentDetailsFullContactView),
                                      view?.findViewById<ViewGroup>(R.id.agentDetailsPinnedContactView))
            })
        }
    }

    private fun fillListingSaleCount(count: Long) {
        val listingSaleContainer = requireView().findViewById<View>(R.id.agentDetailsContainerSale)
        // A count of 0 hides the container; a count of 5 shows it with "5" in the header count.
        listingSaleContainer.visibility = if (count != 0L) View.VISIBLE else View.GONE
        listingSaleContainer.findViewById<TextView>(R.id.header_title).text = getString(R.string.units_for_sale)
        listingSaleContainer.findViewById<TextView>(R.id.header_count).text = count.toString()
        listingSaleContainer.findViewById<View>(R.id.header_count).visibility = View.VISIBLE
    }

    private fun fillListingRentCount(count: Long) {
        val listingRentContainer = requireView().findViewById<View>(R.id.agentDetailsContainerRent)
        listingRentContainer.visibility = if (count != 0L) View.VISIBLE else View.GONE
        listingRentContainer.findViewById<TextView>(R.id.header_title).text = getString(R.string.units_for_rent)
        listingRentContainer.findViewById<TextView>(R.id.header_count).text = count.toString()
        listingRentContainer.findViewById<View>(R.id.header_count).visibility = View.VISIBLE
    }

    // endregion

    // region Contact view

    private fun createContact(agent: Agent): ContactFragmentDelegate.Contact {
        // The lead source is fixed for every contact made from this screen, and the same SMS text
        // fills both message arguments of Contact.
        val leadSource = "PROF"
        val smsText = getString(R.string.contact_agent_sms, agent.agentName)
        return ContactFragmentDelegate.Contact(
            contactInfo,
            null,
            null,
            leadSource,
            smsText,
            smsText
        )
    }

    private fun trackContact(source: Lead.Source, actionType: String) {
        context?.run {
            // originLabel is used only when the host activity is a GuruActivity, and null
            // otherwise.
            val leadOrigin = (activity as? GuruActivity)?.originLabel
            val lead = Lead(source, actionType, hostLabel, leadOrigin)
            // No lead is sent if the fragment has no context.
            eventBuilder.sendLead(this, lead, false)
        }
    }

    private fun getOnActionListener(source: Lead.Source, contact: ContactFragmentDelegate.Contact): ContactView.OnActionListener {
        return object : ContactView.OnActionListener {
            override fun onCallClicked() {
                // Call and SMS send a lead right after handing off to LeadUtils. Email sends none
                // here; instead it puts the event builder and source into the email bundle.
                LeadUtils.callPhone(context, contact.phoneNumber)
                trackContact(source, "Call")
            }
            override fun onSmsClicked() {
                LeadUtils.sendSms(context, contact.smsNumber, contact.shortMessage)
                trackContact(source, "SMS")
            }
            override fun onEmailClicked() {
                val emailBundle = contact.emailBundle
                emailBundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER", eventBuilder)
                emailBundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", source)
                LeadUtils.openEmail(context, emailBundle)
            }
            /**
             * Photo and WhatsApp taps do nothing on this screen.
             */
            override fun onPhotoClicked() {}
            override fun onWhatsAppClicked() {}
        }
    }

    // endregion

    companion object {
        /**
         * The key is built from the class's simple name plus ".ARG_AGENT_ID", which gives
         * "AgentDetailsFragment.ARG_AGENT_ID".
         */
        private val ARG_AGENT_ID = AgentDetailsFragment::class.java.simpleName + ".ARG_AGENT_ID"

        /**
         * This is the expected way to create the fragment, since onViewCreated and the retry
         * action read the id from these arguments.
         */
        fun newInstance(agentId: Long): AgentDetailsFragment {
            return AgentDetailsFragment().apply {
                arguments = bundleOf(ARG_AGENT_ID to agentId)
            }
        }
    }
}
