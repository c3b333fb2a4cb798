/*
 * Shows a dialog for reaching one contact and reports each contact action to several analytics
 * sinks before the dialog closes itself. Each of the three newInstance factories packs the
 * contact, an optional event builder and lead source, two flags and the origin into the argument
 * Bundle. Two of them also add a detail item. onAttach injects dependencies, unpacks those
 * arguments, derives the corporate and new-project flags from the detail item's runtime type, and
 * hands a ContactFragmentDelegate callbacks for call, SMS, e-mail and WhatsApp. The delegate
 * inflates the layout and forwards lifecycle calls, while onCreateView fills in the name, company,
 * licence, photo, badge, profile link and save-contact action. Every send and track helper
 * re-checks its own inputs, so a missing activity, item or builder only skips that event.
 */
package com.dormefen.android.apps.ui.agents;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.ECommerceEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.analytics.LoopaAnalyticsBuilder;
import com.dormefen.android.apps.config.RemoteConfigConstants;
import com.dormefen.android.apps.feature.agentdetails.AgentDetailsActivity;
import com.dormefen.android.apps.models.IAgentInfo;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.fragment.BaseDialogFragment;
import com.dormefen.android.apps.util.AgentInfoUtils;
import com.dormefen.android.apps.widget.AgentImageView;
import com.dormefen.android.apps.widget.AgentShieldImageView;
import com.obrolio.android.analytics.Analytics;
import com.obrolio.android.analytics.models.LeadType;
import com.obrolio.android.analytics.models.Origin;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.core.entity.BadgeInfo;
import com.obrolio.android.core.entity.Listing;

import dagger.android.support.AndroidSupportInjection;

import java.util.Map;

import javax.inject.Inject;

/**
 * Dialog fragment that lets the user call, SMS, e-mail or WhatsApp an agent, or save the agent as a contact.
 */

public class ContactAgentDialogFragment extends BaseDialogFragment {
    /**
     * Each key is the fully qualified class name plus a suffix, for example
     * "com.dormefen.android.apps.ui.agents.ContactAgentDialogFragment.EXTRA_CONTACT".
     */
    public static final String EXTRA_CONTACT = ContactAgentDialogFragment.class.getName() + ".EXTRA_CONTACT";
    public static final String EXTRA_EVENT_BUILDER = ContactAgentDialogFragment.class.getName() + ".EXTRA_EVENT_BUILDER";
    public static final String EXTRA_LEAD_SOURCE = ContactAgentDialogFragment.class.getName() + ".EXTRA_LEAD_SOURCE";
    public static final String EXTRA_HAS_AGENT_PROFILE = ContactAgentDialogFragment.class.getName() + ".EXTRA_HAS_AGENT_PROFILE";
    public static final String EXTRA_WHATSAPP_ENABLED = ContactAgentDialogFragment.class.getName() + ".EXTRA_WHATSAPP_ENABLED";
    public static final String EXTRA_DETAIL_ITEM = ContactAgentDialogFragment.class.getName() + ".EXTRA_DETAIL_ITEM";
    /**
     * Only the Listing factory sets this key; when it is absent, badgeInfo stays null and
     * onCreateView hides the badge.
     */
    public static final String EXTRA_AGENT_CERTIFICATE_TIER = ContactAgentDialogFragment.class.getName() + ".EXTRA_AGENT_CERTIFICATE_TIER";

    @Inject
    LoopaAnalyticsBuilder loopaAnalyticsBuilder;

    @Inject
    SessionHandler sessionHandler;

    @Inject
    Analytics analytics;

    /**
     * Package-private and filled from the arguments in onAttach; onCreateView reads it without a
     * null check, so the fragment must be created with a contact.
     */
    ContactFragmentDelegate.Contact mContact;
    private ContactFragmentDelegate mDelegate;
    private AnalyticsEventBuilder eventBuilder;
    private Lead.Source leadSource;
    /**
     * Both flags keep these defaults unless onAttach finds a recognised detail item;
     * isCorporateListing is passed inverted to the agent image loader.
     */
    private boolean isCorporateListing = false;
    private boolean isNewProject = false;
    private BadgeInfo badgeInfo = null;
    private String origin = null;

    /**
     * Factory with no detail item: onAttach leaves both flags false, and the e-commerce, Loopa and
     * lead-tracking helpers return without sending because they need that item.
     */
    public static ContactAgentDialogFragment newInstance(ContactFragmentDelegate.Contact contact,
                                                         @Nullable AnalyticsEventBuilder eventBuilder,
                                                         @Nullable Lead.Source leadSource, boolean hasAgentProfile, boolean isWhatsAppEnabled, String origin) {
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONTACT, contact);
        args.putParcelable(EXTRA_EVENT_BUILDER, eventBuilder);
        args.putParcelable(EXTRA_LEAD_SOURCE, leadSource);
        args.putBoolean(EXTRA_HAS_AGENT_PROFILE, hasAgentProfile);
        args.putBoolean(EXTRA_WHATSAPP_ENABLED, isWhatsAppEnabled);
        // Origin goes under GuruActivity's key rather than one of this class's keys, and onAttach
        // reads it back from the same key.
        args.putString(GuruActivity.EXTRA_ORIGIN,origin);
        ContactAgentDialogFragment fragment = new ContactAgentDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Developer-project factory: onAttach marks any IDeveloperProjectDetails item as corporate and
     * takes isNewProject from it, unless the item is also a ListingDetailItem, which is checked
     * first.
     */
    public static ContactAgentDialogFragment newInstance(ContactFragmentDelegate.Contact contact,
                                                         @Nullable AnalyticsEventBuilder eventBuilder,
                                                         @Nullable Lead.Source leadSource, boolean hasAgentProfile, boolean isWhatsAppEnabled,
                                                         IDeveloperProjectDetails detailItem, String origin) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONTACT, contact);
        args.putParcelable(EXTRA_EVENT_BUILDER, eventBuilder);
        args.putParcelable(EXTRA_LEAD_SOURCE, leadSource);
        args.putParcelable(EXTRA_DETAIL_ITEM, detailItem);
        args.putBoolean(EXTRA_HAS_AGENT_PROFILE, hasAgentProfile);
        args.putBoolean(EXTRA_WHATSAPP_ENABLED, isWhatsAppEnabled);
        args.putString(GuruActivity.EXTRA_ORIGIN,origin);
        ContactAgentDialogFragment fragment = new ContactAgentDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    /**
     * Listing factory, the only one that also stores a badge; its item type is the one that passes
     * the Listing checks in sendLeadToGA and trackLeadEvent.
     */
    public static ContactAgentDialogFragment newInstance(ContactFragmentDelegate.Contact contact,
                                                         @Nullable AnalyticsEventBuilder eventBuilder,
                                                         @Nullable Lead.Source leadSource, boolean hasAgentProfile, boolean isWhatsAppEnabled,
                                                         Listing detailItem, BadgeInfo agentBadgeInfo, String origin) {

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CONTACT, contact);
        args.putParcelable(EXTRA_EVENT_BUILDER, eventBuilder);
        args.putParcelable(EXTRA_LEAD_SOURCE, leadSource);
        args.putParcelable(EXTRA_DETAIL_ITEM, detailItem);
        args.putBoolean(EXTRA_HAS_AGENT_PROFILE, hasAgentProfile);
        args.putBoolean(EXTRA_WHATSAPP_ENABLED, isWhatsAppEnabled);
        args.putParcelable(EXTRA_AGENT_CERTIFICATE_TIER, agentBadgeInfo);
        args.putString(GuruActivity.EXTRA_ORIGIN,origin);
        ContactAgentDialogFragment fragment = new ContactAgentDialogFragment();
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Fills the three @Inject fields; the callbacks registered below and the helpers they call
        // depend on them.
        AndroidSupportInjection.inject(this);

        Parcelable copyOfDetailItem = null;
        boolean isWhatsAppEnabled = false;
        // With no arguments, every field keeps its default: the contact, builder, source, badge
        // and origin stay null and WhatsApp stays disabled.
        if (getArguments() != null) {
            mContact = getArguments().getParcelable(EXTRA_CONTACT);
            isWhatsAppEnabled = getArguments().getBoolean(EXTRA_WHATSAPP_ENABLED);
            eventBuilder = getArguments().getParcelable(EXTRA_EVENT_BUILDER);
            leadSource = getArguments().getParcelable(EXTRA_LEAD_SOURCE);
            copyOfDetailItem = getArguments().getParcelable(EXTRA_DETAIL_ITEM);
            badgeInfo = getArguments().getParcelable(EXTRA_AGENT_CERTIFICATE_TIER);
            origin = getArguments().getString(GuruActivity.EXTRA_ORIGIN);
        }

        // Check order decides the flags. For example, a Listing item skips the first two branches
        // and gives corporate true, with new-project taken from isNewLaunch.
        if (copyOfDetailItem instanceof ListingDetailItem) {
            ListingDetailItem listingDetailItem = (ListingDetailItem) copyOfDetailItem;
            isCorporateListing = listingDetailItem.isCorporateListing();
            isNewProject = listingDetailItem.isNewProject();
        } else if (copyOfDetailItem instanceof IDeveloperProjectDetails) {
            isCorporateListing = true;
            isNewProject = ((IDeveloperProjectDetails) copyOfDetailItem).isNewProject();
        } else if (copyOfDetailItem instanceof Listing) {
            isCorporateListing = true;
            isNewProject = ((Listing) copyOfDetailItem).isNewLaunch();
        }
        // A new delegate is built on every attach, using the layout id and the flags worked out
        // above.
        mDelegate = new ContactFragmentDelegate(mContact, eventBuilder, leadSource, R.layout.contact_agent_dialog_fragment,
                isWhatsAppEnabled, isNewProject);

        // An effectively final copy, so the anonymous callbacks below can capture the detail item.
        final Parcelable finalCopyOfDetailItem = copyOfDetailItem;
        mDelegate.onAttach(getBaseActivity(), new ContactFragmentDelegate.Callbacks() {
            @Override
            public void onCall() {
                // The same media string is passed to the lead method, so the purchase event and
                // the lead share one label.
                sendECommercePurchaseEvent(finalCopyOfDetailItem, "Call");
                sendLoopaConversionEvent(context, finalCopyOfDetailItem, LoopaAnalyticsBuilder.ConversionType.Call);
                trackLeadEvent(LeadType.CALL);
                sendLeadToGA(leadSource, "Call");
                dismiss();
            }

            @Override
            public void onSms() {
                sendECommercePurchaseEvent(finalCopyOfDetailItem, "SMS");
                sendLoopaConversionEvent(context, finalCopyOfDetailItem, LoopaAnalyticsBuilder.ConversionType.SMS);
                trackLeadEvent(LeadType.SMS);
                sendLeadToGA(leadSource, "SMS");
                dismiss();
            }

            // E-mail differs from the other actions: it records an Enquiry conversion and sends no
            // lead through sendLeadToGA before dismissing.
            @Override
            public void onEmail() {
                sendECommercePurchaseEvent(finalCopyOfDetailItem, "Email");
                sendLoopaConversionEvent(context, finalCopyOfDetailItem, LoopaAnalyticsBuilder.ConversionType.Enquiry);
                trackLeadEvent(LeadType.EMAIL);
                dismiss();
            }

            @Override
            public void onWhatsApp() {
                sendECommercePurchaseEvent(finalCopyOfDetailItem, "WhatsApp");
                sendLoopaConversionEvent(context, finalCopyOfDetailItem, LoopaAnalyticsBuilder.ConversionType.WhatsApp);
                trackLeadEvent(LeadType.WHATSAPP);
                sendLeadToGA(leadSource, "WhatsApp");
                dismiss();
            }
        });
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView, so the delegate's view already exists when its
        // onActivityCreated step runs.
        mDelegate.onActivityCreated();
    }

    @Override
    public void onDetach() {
        // The delegate is detached before the fragment itself detaches.
        mDelegate.onDetach();
        super.onDetach();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The delegate inflates the layout it was given in onAttach; the lines below only bind
        // contact data onto that view.
        View view = mDelegate.onCreateView(inflater, container, savedInstanceState);
        ((TextView) view.findViewById(R.id.contact_name)).setText(mContact.getAgentName());
        ((TextView) view.findViewById(R.id.contact_company_name)).setText(mContact.getContactInfo().getCompanyName());
        ((TextView) view.findViewById(R.id.contact_license_number)).setText(mContact.getContactInfo().getLicenseNumber());

        // Bind image
        AgentShieldImageView shieldImageView = view.findViewById(com.eldelor.android.consumer.sg.R.id.agentPicView);
        ((AgentImageView) shieldImageView.findViewById(com.eldelor.android.consumer.sg.R.id.agentPic)).loadImage(
            !isCorporateListing, getBaseActivity().getAnimUtils(), mContact.getContactInfo().getPhotoUrl(),
                R.drawable.empty_agent, R.dimen.fab_size, true);

        // Without badge data the shield shows no badge; otherwise the badge's resource is drawn on
        // it.
        if (this.badgeInfo == null) {
            shieldImageView.hideBadge();
        } else {
            shieldImageView.setShield(this.badgeInfo.getBadgeResource());
        }

        View contactFragmentView = view.findViewById(R.id.contact_fragment_view);
        Bundle bundle = getArguments();
        // The profile row is only made visible here; if the flag is false or missing, it keeps the
        // visibility the layout gives it.
        if (bundle != null && bundle.getBoolean(EXTRA_HAS_AGENT_PROFILE, false)) {
            contactFragmentView.setVisibility(View.VISIBLE);
        }

        // Only contacts whose info is an IAgentInfo get the profile click action and the
        // save-contact button.
        if (mContact.getContactInfo() != null && mContact.getContactInfo() instanceof IAgentInfo) {
            IAgentInfo agentInfo = (IAgentInfo) mContact.getContactInfo();

            contactFragmentView.setOnClickListener(v -> {
                // The agent id string is parsed to a long, for example "12345" becomes 12345L, and
                // the host label goes along to the details screen.
                AgentDetailsActivity.start(v.getContext(), Long.parseLong(agentInfo.getAgentId()), getHostLabel());
                dismiss();
            });

            View contactViewSave = view.findViewById(R.id.contact_fragment_save);
            contactViewSave.setVisibility(View.VISIBLE);
            contactViewSave.setOnClickListener(v -> {
                AgentInfoUtils.createAddContactIntent(getActivity(), getBaseActivity().getAnimUtils(), agentInfo, intent -> {
                    // The intent arrives through a callback, possibly later; if the fragment is no
                    // longer resumed, no lead is recorded and no activity is started.
                    if (!isResumed()) return;
                    sendLeadToGA(leadSource, "SaveContact");
                    trackLeadEvent(LeadType.SAVE_CONTACT);
                    startActivity(intent);
                    dismiss();
                });
            });
        }
        return view;
    }

    /**
     * Sends nothing without a context or an event builder. A listing is attached only when the
     * stored detail item is a Listing, otherwise null is sent. The parameter shadows the field of
     * the same name.
     */
    private void sendLeadToGA(Lead.Source leadSource, String action) {
        Context context = getContext();
        if (context != null && eventBuilder != null) {
            Listing listing = null;
            Bundle bundle = getArguments();
            if (bundle != null) {
                Parcelable detailItem = bundle.getParcelable(EXTRA_DETAIL_ITEM);
                if (detailItem instanceof Listing) {
                    listing = (Listing) detailItem;
                }
            }
            Lead lead = new Lead(leadSource, action, getHostLabel(), origin , listing, null, null, null);
            eventBuilder.sendLead(context, lead, isNewProject);
        }
    }

    @Nullable
    private String getHostLabel() {
        FragmentActivity activity = getActivity();
        if (activity instanceof GuruActivity) {
            GuruActivity guruActivity = (GuruActivity) activity;
            return guruActivity.getHostLabel();
        } else {
            return null;
        }
    }

    /**
     * Builds a new ECommerceEventBuilder on each call, with experiment data only when the host is
     * a GuruActivity. The first matching item type wins. A Listing's numeric id is sent as a
     * string, so id 42 becomes "42".
     */
    private void sendECommercePurchaseEvent(Parcelable detailItem, String purchasedMedia) {
        if (getActivity() == null || detailItem == null) {
            return;
        }

        Map experimentMap = null;
        if (getActivity() instanceof GuruActivity) {
            experimentMap = RemoteConfigConstants.getExperimentMap(((GuruActivity) getActivity()).remoteConfigUtil);
        }

        ECommerceEventBuilder eCommerceEventBuilder = new ECommerceEventBuilder(
                getBaseActivity(), getBaseActivity().getTrackableContext(), experimentMap, sessionHandler);

        if (detailItem instanceof IDeveloperProjectDetails) {
            IDeveloperProjectDetails projectDetails = (IDeveloperProjectDetails) detailItem;
            eCommerceEventBuilder.withListing(projectDetails, purchasedMedia).sendPurchaseEvent(
                    getActivity(), projectDetails.getId(), projectDetails.isNewProject());
        } else if (detailItem instanceof ListingDetailItem) {
            ListingDetailItem listingDetailItem = (ListingDetailItem) detailItem;
            eCommerceEventBuilder.withListing(listingDetailItem, purchasedMedia).sendPurchaseEvent(
                    getActivity(), listingDetailItem.getId(), listingDetailItem.isNewProject());
        } else if (detailItem instanceof Listing) {
            Listing listing = (Listing) detailItem;
            eCommerceEventBuilder.withListing(listing, purchasedMedia).sendPurchaseEvent(
                    getActivity(), listing.getId() + "", listing.isNewLaunch());
        }
    }

    /**
     * Only ListingDetailItem and Listing items produce a conversion; any other item type sends
     * nothing. The context is the one passed to onAttach.
     */
    private void sendLoopaConversionEvent(Context context, Parcelable detailItem, LoopaAnalyticsBuilder.ConversionType conversionType) {
        if (getActivity() == null || detailItem == null || loopaAnalyticsBuilder == null) {
            return;
        }
        if (detailItem instanceof ListingDetailItem) {
            loopaAnalyticsBuilder.sendConversionEvent(context, ((ListingDetailItem) detailItem).getId(), conversionType);
        } else if (detailItem instanceof Listing) {
            loopaAnalyticsBuilder.sendConversionEvent(context, ((Listing) detailItem).getId() + "", conversionType);
        }
    }

    /**
     * Reads the detail item again from the arguments and tracks the lead only when that item is a
     * Listing.
     */
    private void trackLeadEvent(LeadType leadType) {
        Bundle bundle = getArguments();
        if (bundle != null) {
            Parcelable detailItem = bundle.getParcelable(EXTRA_DETAIL_ITEM);
            if (detailItem instanceof Listing) {
                analytics.trackLeadEvent(Origin.CONTACT_AGENT, leadType, (Listing) detailItem);
            }
        }
    }
}
