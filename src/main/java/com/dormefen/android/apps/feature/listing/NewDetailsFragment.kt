/*
 * Base for listing details screens: subclasses load a listing, and assigning it to details builds
 * an analytics event builder, refreshes the options menu and renders the screen. Injection runs in
 * onAttach. onCreate reads the listing ID and restores saved state. onViewCreated then wires
 * scrolling and the toolbar, and either starts a fetch or renders data already fetched. Rendering
 * runs only while the fragment is added and has a view; it sends a once-only screen view and a
 * detail view event before the subclass fills the layout. The contact listener turns call, SMS,
 * email and WhatsApp taps into the action plus lead, purchase, Loopa and analytics events.
 */
package com.dormefen.android.apps.feature.listing

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView

import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.analytics.ECommerceEventBuilder
import com.dormefen.android.apps.analytics.Lead
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder
import com.dormefen.android.apps.config.RemoteConfigConstants
import com.dormefen.android.apps.models.Campaign
import com.dormefen.android.apps.ui.BaseDetailsFragment
import com.dormefen.android.apps.ui.GuruActivity
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate
import com.dormefen.android.apps.ui.agents.EmailAgentPopUpFragment
import com.dormefen.android.apps.ui.fragment.BaseFragment
import com.dormefen.android.apps.ui.listings.ListingDetailsActivity
import com.dormefen.android.apps.util.ContactViewUtils
import com.dormefen.android.apps.util.FeedbackManager
import com.dormefen.android.apps.util.LeadUtils
import com.dormefen.android.apps.util.PhoneNumberUtils
import com.dormefen.android.apps.widget.ContactView
import com.obrolio.android.analytics.Analytics
import com.obrolio.android.analytics.RemoteConfigUtil
import com.obrolio.android.analytics.models.LeadType
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.core.entity.Listing

import dagger.android.support.AndroidSupportInjection

import javax.inject.Inject

/**
 * Base fragment for property details page.
 */
abstract class NewDetailsFragment : BaseFragment() {

    /**
     * Listing ID.
     */
    lateinit var detailsId: String

    /**
     * Listing analytics event builder.
     */
    var eventBuilder: AnalyticsEventBuilder? = null

    /**
     * Listing details.
     */
    var details: Listing? = null
        set(value) {
            // Null is stored but otherwise ignored, so the previous event builder stays in place.
            field = value
            if (value != null) {
                // Casts the host to GuruActivity, so any other host activity throws a
                // ClassCastException here.
                eventBuilder = AnalyticsEventBuilder((baseActivity as GuruActivity).remoteConfigUtil)
                        .withTrackableContext(object : com.dormefen.android.apps.util.Analytics.TrackableContext {
                            // Referral and campaign are read from the activity each time they are
                            // asked for, while the name is always "NewDetailsFragment" whichever
                            // subclass is running.
                            override fun getReferral(): String = baseActivity.trackableContext.referral
                            override fun getName(): String = NewDetailsFragment::class.java.simpleName
                            override fun getCampaign(): Campaign? = baseActivity.trackableContext.campaign
                        })
                        .withInsightType(insightType)
                // The listing is attached after the chain, on the builder just assigned.
                eventBuilder?.withListing(value)

                // Rebuild menu as new details is set.
                baseActivity.invalidateOptionsMenu()
                // When this runs before the view exists, bindDetails returns at once, and
                // onViewCreated renders the listing later.
                bindDetails()
            }
        }

    /**
     * Is screen view tracked or not yet.
     */
    var viewTracked = false

    /**
     * Unit type ID.
     */
    var selectedUnitTypeId: Long? = null

    /**
     * Filled by AndroidSupportInjection in onAttach, so it must not be read before the fragment is
     * attached.
     */
    @Inject
    lateinit var remoteConfigUtil: RemoteConfigUtil

    @Inject
    lateinit var analytics: Analytics

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws if the arguments or the EXTRA_ID string are missing, so callers must always
        // supply the ID.
        detailsId = arguments!!.getString(EXTRA_ID)!!
        // Bundle.getLong yields 0 for an absent key, and arguments is already non-null after the
        // line above, so an absent unit becomes 0L rather than null.
        selectedUnitTypeId = arguments?.getLong(ListingDetailsActivity.EXTRA_SELECTED_LISTING_UNIT)
        if (savedInstanceState != null) {
            // Restoring the flag stops the screen view being sent again after a configuration
            // change.
            viewTracked = savedInstanceState.getBoolean(STATE_VIEW_TRACKED)
            // Setting details runs its setter, which builds a fresh event builder and calls
            // bindDetails; the restored builder below then replaces that one.
            details = savedInstanceState.getParcelable(STATE_DETAILS)
            eventBuilder = savedInstanceState.getParcelable(STATE_EVENT_BUILDER)
        }
    }

    /**
     * Every subclass shares this layout, which must contain the scroll view, toolbar and contact
     * views looked up below.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View = inflater.inflate(R.layout.new_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val contactView = view.findViewById<ContactView>(com.eldelor.android.consumer.sg.R.id.full_contact_view)
        // On each scroll event, the contact bar container is looked up again and coordinated with
        // the full contact view.
        with(this@NewDetailsFragment.view?.findViewById<View>(R.id.detailsScrollView) as NestedScrollView) {
            setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { nestedScrollView, _, _, _, _ ->
                ContactViewUtils.coordinateContactBars(nestedScrollView, contactView,
                        this@NewDetailsFragment.view?.findViewById<ViewGroup>(R.id.detailsContactView))
            })
        }

        // Runs after inflation because setupToolbar finds the toolbar inside this fragment's view.
        setupToolbar()

        // Runs only on a fresh creation, so a restore does not count a launch or prompt for
        // feedback again.
        if (savedInstanceState == null) {
            activity?.let {
                FeedbackManager.recordAppLaunch(it)
                FeedbackManager.showFeedbackPrompt(it, it.supportFragmentManager)
            }
        }

        // When data already exists, for example when the view is recreated, it is rendered without
        // fetching again.
        if (!hasFinishedFetching) {
            fetchDetails()
        } else {
            bindDetails()
        }

    }

    /**
     * Injection comes before super.onAttach so the injected fields are set before any later
     * lifecycle call uses them.
     */
    override fun onAttach(context: Context) {
        AndroidSupportInjection.inject(this)
        super.onAttach(context)
    }

    /** Fetch the details. */
    abstract fun fetchDetails()

    /** True if fetchDetails() has finished at least once. */
    abstract val hasFinishedFetching: Boolean

    /** Insight Type of details. */
    abstract val insightType: String

    /**
     * Setup toolbar menu.
     */
    open fun setupToolbar() {
        // If the view is null, null is passed and the activity gets no toolbar.
        baseActivity.setSupportActionBar(view?.findViewById<Toolbar>(R.id.detailsToolbar))
        baseActivity.supportActionBar?.setDisplayHomeAsUpEnabled(true)
        baseActivity.supportActionBar?.setDisplayShowTitleEnabled(false)
        // Needed so the invalidateOptionsMenu call in the details setter rebuilds this fragment's
        // menu entries.
        setHasOptionsMenu(true)
    }

    /**
     * Renders the listing details.
     */
    protected open fun bindDetails() {
        // bindDetails is also reached from the details setter, which may run before the fragment
        // is attached, before its view exists or before data exists.
        if (!isAdded || view == null) return
        // Reading details once into a local keeps the value non-null for the three calls below.
        val listing = details ?: return

        // The screen view is guarded by viewTracked, but the detail view event below has no such
        // flag and is sent on every bind that passes the checks above.
        trackView()
        sendECommerceDetailViewEvent(listing)
        setupDetails(listing)
    }

    /**
     * Set up details.
     */
    abstract fun setupDetails(listing: Listing)

    /**
     * Track screen view.
     */
    protected open fun trackView() {
        // Without a builder nothing is sent and viewTracked stays false, so a later bind can still
        // send the screen view.
        val builder = eventBuilder ?: return
        if (!viewTracked) {
            // The flag is set before sending, so the screen view is not tried a second time.
            viewTracked = true
            builder.sendScreenView(context)
        }
    }

    /**
     * Tracks the e-commerce view event.
     */
    private fun sendECommerceDetailViewEvent(listing: Listing) {
        // Skipped while the fragment has no activity; a new builder is made for each event.
        activity?.let {
            ECommerceEventBuilder(it, baseActivity.trackableContext,
                    RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
                    .withListing(listing)
                    .sendDetailViewEvent(it)
        }
    }

    /** Track purchase (conversion) event. */
    protected fun sendECommercePurchaseEvent(listing: Listing, purchaseType: String) {
        // The listing ID is sent as a string, together with the new-launch flag of the listing.
        activity?.let {
            ECommerceEventBuilder(it, baseActivity.trackableContext,
                    RemoteConfigConstants.getExperimentMap(remoteConfigUtil), sessionHandler)
                    .withListing(listing, purchaseType)
                    .sendPurchaseEvent(it, listing.id.toString(), listing.isNewLaunch)
        }
    }

    /**
     * Returns hosting activity label.
     */
    override fun getHostLabel(): String = if (details?.isDeveloperProject == false) getString(R.string.referrer_ldp) else getString(R.string.referrer_pldp)

    /** Tracks a lead event with nullable [Context]. */
    protected fun trackContact(listing: Listing, source: Lead.Source, type: String, isNewProject: Boolean) {
        // Nothing is tracked without a context; originLabel becomes null when the host is not a
        // GuruActivity.
        context?.let {
            val originLabel = (activity as? GuruActivity)?.originLabel

            // Track as a new lead event.
            val lead = Lead(source, type, getHostLabel(), originLabel, listing)
            // When details was never set, there is no builder and the lead is dropped.
            eventBuilder?.sendLead(it, lead, isNewProject)
        }
    }

    /** Loopa conversion event. */
    abstract fun sendLoopaConversionEvent(listing: Listing, conversionType: LoopaAnalyticsBuilder.ConversionType)

    /**
     * Tracks share event if the event builder is ready.
     */
    protected fun trackShareEvent() {
        // Sent only when both a context and an event builder exist.
        context?.let {
            eventBuilder?.sendShareEvent(it)
        }
    }

    /**
     * Shows contact agent dialog.
     */
    abstract fun showContactAgentDialog(source: Lead.Source)

    /**
     * Creates [ContactFragmentDelegate.Contact].
     */
    abstract fun createContact(): ContactFragmentDelegate.Contact?

    /**
     * Returns [ContactView.OnActionListener] for [ContactView].
     */
    protected fun getContactViewActionListener(source: Lead.Source, isNewProject: Boolean): ContactView.OnActionListener {
        // The contact is created once, when the listener is built, so later changes to the listing
        // are not seen by these handlers.
        val contact = createContact()
        return object : ContactView.OnActionListener {
            // A photo tap opens the agent dialog with the same position and the label "Avatar".
            override fun onPhotoClicked() {
                // Trigger contact agent dialog.
                showContactAgentDialog(Lead.Source.create(source.position, "Avatar"))
            }

            // The call is placed even when details is null; the four tracking calls below need a
            // listing.
            override fun onCallClicked() {
                context?.let { LeadUtils.callPhone(it, contact?.phoneNumber) }
                details?.let {
                    trackContact(it, source, "Call", isNewProject)
                    sendECommercePurchaseEvent(it, "Call")
                    sendLoopaConversionEvent(it, LoopaAnalyticsBuilder.ConversionType.Call)
                    analytics.trackLeadEvent(Origin.LISTING_DETAIL, LeadType.CALL, it)
                }
            }

            // Same order as calls: lead, purchase, Loopa conversion, then analytics.
            override fun onSmsClicked() {
                context?.let { LeadUtils.sendSms(it, contact?.smsNumber, contact?.shortMessage) }
                details?.let {
                    trackContact(it, source, "SMS", isNewProject)
                    sendECommercePurchaseEvent(it, "SMS")
                    sendLoopaConversionEvent(it, LoopaAnalyticsBuilder.ConversionType.SMS)
                    analytics.trackLeadEvent(Origin.LISTING_DETAIL, LeadType.SMS, it)
                }
            }

            // Unlike the other actions there is no trackContact call; instead the builder, source
            // and new-project flag go into the bundle handed to LeadUtils.openEmail.
            override fun onEmailClicked() {
                val emailBundle = contact?.emailBundle
                if (emailBundle != null) {
                    // The bundle keys are literal strings, so whatever reads them must use exactly
                    // these names.
                    emailBundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER", eventBuilder)
                    emailBundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", source)
                    emailBundle.putBoolean(EmailAgentPopUpFragment.EXTRA_IS_NEW_PROJECT, isNewProject)
                    context?.let {
                        LeadUtils.openEmail(it, emailBundle)
                    }
                }

                // These events are sent even when no email bundle exists and no email was opened,
                // and Loopa records the tap as an Enquiry.
                details?.let {
                    sendECommercePurchaseEvent(it, "Email")
                    sendLoopaConversionEvent(it, LoopaAnalyticsBuilder.ConversionType.Enquiry)
                    analytics.trackLeadEvent(Origin.LISTING_DETAIL, LeadType.EMAIL, it)
                }
            }

            // Both the message and all tracking sit inside the context check, so without a context
            // nothing happens, unlike call and SMS.
            override fun onWhatsAppClicked() {
                context?.let {
                    // A missing contact or number becomes an empty string before it is put into
                    // international form.
                    val phoneNumber = contact?.phoneNumber ?: ""
                    LeadUtils.sendWhatsApp(it, PhoneNumberUtils.internationalisePhoneNumber(it, phoneNumber), contact?.shortMessage)
                    details?.let { listing ->
                        trackContact(listing, source, "WhatsApp", isNewProject)
                        sendECommercePurchaseEvent(listing, "WhatsApp")
                        sendLoopaConversionEvent(listing, LoopaAnalyticsBuilder.ConversionType.WhatsApp)
                        analytics.trackLeadEvent(Origin.LISTING_DETAIL, LeadType.WHATSAPP, listing)
                    }
                }
            }
        }
    }

    /**
     * Row of listing details.
     */
    data class Row(val labelStringResId: Int,
                   val labelResId: Int,
                   val tagResId: Int = -1)

    /**
     * Each key is the BaseDetailsFragment class name plus a suffix, such as
     * "…BaseDetailsFragment.EXTRA_ID", so callers must build the same string.
     */
    companion object {
        /**
         * Extra for the ID of the [Listing].
         */
        val EXTRA_ID: String = BaseDetailsFragment::class.java.name + ".EXTRA_ID"

        /**
         * State for saving/restoring the [Listing].
         */
        val STATE_DETAILS: String = BaseDetailsFragment::class.java.name + ".STATE_DETAILS"

        /**
         * State for saving/restoring if view is tracked.
         */
        val STATE_VIEW_TRACKED: String = BaseDetailsFragment::class.java.name + ".STATE_VIEW_TRACKED"

        /**
         * State for saving/restoring the event builder.
         */
        val STATE_EVENT_BUILDER: String = BaseDetailsFragment::class.java.name + ".STATE_EVENT_BUILDER"
    }
}
