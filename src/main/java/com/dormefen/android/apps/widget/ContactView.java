/*
 * Shows a contact card for a listing, developer project or agent, with a photo and badge, optional
 * text lines, and call, SMS, email and WhatsApp buttons. A styleable attribute read in the
 * constructor chooses a compact or full layout, and init then caches the child views of that
 * layout. bind fills those views from a ViewModel and a Contact, and decides whether each button
 * is wired, disabled or hidden. Every click is forwarded to an optional OnActionListener.
 * ViewModel instances come only from its static from factories, which set the title, the photo
 * shape and the WhatsApp and email flags.
 */
package com.dormefen.android.apps.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.extensions.AgentExtKt;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.ui.agents.ContactFragmentDelegate;
import com.dormefen.android.apps.util.AgentInfoUtils;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.dormefen.android.apps.util.ViewUtils;
import com.obrolio.android.core.entity.Agent;
import com.obrolio.android.core.entity.BadgeInfo;
import com.obrolio.android.core.entity.Listing;

public class ContactView extends FrameLayout {

    /**
     * May be null. Each click handler reads it at click time, so the listener can be set before or
     * after bind, and a missing listener makes clicks do nothing.
     */
    OnActionListener onActionListener;
    /**
     * Set only by retrieveCustomAttributes, so the one-argument constructor always produces the
     * full layout.
     */
    private boolean compactMode;
    private AgentShieldImageView shieldImageView;
    private AgentImageView photoImage;
    private View emailButton;
    private View smsButton;
    private View callButton;
    private View whatsAppButton;
    private TextView contactLine1;
    private TextView contactLine2;
    private TextView contactLine3;
    private TextView agentName;
    private TextView title;

    public ContactView(Context context) {
        super(context);

        init();
    }

    public ContactView(Context context, AttributeSet attrs) {
        super(context, attrs);

        retrieveCustomAttributes(attrs);

        // retrieveCustomAttributes must run before init, because init uses compactMode to choose
        // which layout to inflate.
        init();
    }

    public ContactView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        retrieveCustomAttributes(attrs);

        init();
    }

    public void setOnActionListener(OnActionListener onActionListener) {
        this.onActionListener = onActionListener;
    }

    /**
     * Throws IllegalArgumentException when contact is null, before any view is touched. The phone
     * number drives the call button, and the SMS number drives both the SMS and the WhatsApp
     * buttons.
     */
    public void bind(final ViewModel vm, final ContactFragmentDelegate.Contact contact, final BadgeInfo badgeInfo, final AnimUtils animationUtils) {

        if (contact == null) {
            throw new IllegalArgumentException("Contact cannot be null");
        }

        BaseAppUtils utils = AppUtils.INSTANCE;

        // In compact mode init never looks up the three contact lines, so they are null and must
        // be skipped here.
        if (!compactMode) {
            ViewUtils.initHtmlTextView(contactLine1, vm.contactLine1);
            ViewUtils.initHtmlTextView(contactLine2, vm.contactLine2);
            ViewUtils.initHtmlTextView(contactLine3, vm.contactLine3);
        }

        // Photo image
        bindPhoto(vm, badgeInfo, animationUtils);

        // Call
        bindCall(contact.getPhoneNumber(), utils.isTelephoneServicesEnabled(getContext()));

        // SMS
        bindSms(contact.getSmsNumber(), utils.isSMSEnabled(getContext()));

        // Email
        bindEmail();

        // WhatsApp
        bindWhatsApp(contact.getSmsNumber(), AppUtils.isWhatsAppEnabled(getContext()) && vm.isWhatsAppEnabled);

        bindAgentName(contact.getAgentName());

        bindTitle(vm);

        // Of the factories, only from(Agent) sets isProfile, so the email button is hidden for
        // every other view model even though bindEmail has already wired it.
        if (!vm.isProfile) {
            this.emailButton.setVisibility(GONE);
        }
    }

    private void bindTitle(ViewModel vm) {
        // The title view may not exist in the inflated layout. contactTitle is a string resource
        // id and is resolved here.
        if (title != null){
            ViewUtils.initTextView(title, title.getContext().getString(vm.contactTitle));
        }
    }

    private void bindPhoto(final ViewModel vm, final BadgeInfo badgeInfo, final AnimUtils animationUtils) {
        // avatarSize holds a dimen resource id. The compact layout uses the contact-bar thumbnail
        // size, and the full layout uses the fab size, both converted to pixels for the width and
        // height.
        final int avatarSize = compactMode ? R.dimen.agent_contact_bar_thumb_size : R.dimen.fab_size;
        this.photoImage.getLayoutParams().width = getResources().getDimensionPixelSize(avatarSize);
        this.photoImage.getLayoutParams().height = getResources().getDimensionPixelSize(avatarSize);
        // Developer and corporate-listing photos are loaded as rectangles, and all others as round
        // images. Both fall back to the empty_agent drawable.
        if (vm.isDeveloper || vm.isCorporateListing) {
            this.photoImage.loadRectImage(animationUtils, vm.contactPhotoUrl, R.drawable.empty_agent);
        } else {
            this.photoImage.loadRoundImage(animationUtils, vm.contactPhotoUrl, R.drawable.empty_agent,
                avatarSize,
                true);
        }

        //Badge
        if (badgeInfo == null) {
            // A null badge hides the shield, and any other value shows that badge's resource.
            shieldImageView.hideBadge();
        } else {
            shieldImageView.setShield(badgeInfo.getBadgeResource());
        }

        this.photoImage.setOnClickListener(view -> {
            if (this.onActionListener != null) {
                this.onActionListener.onPhotoClicked();
            }
        });
    }

    private void bindCall(final String phoneNumber, boolean telephoneServicesEnabled) {
        // An empty or null number leaves the call button visible but disabled and unclickable. A
        // number with telephony unavailable only disables it, and no click listener is set.
        if (TextUtils.isEmpty(phoneNumber)) {
            this.callButton.setEnabled(false);
            this.callButton.setClickable(false);
        } else {
            if (telephoneServicesEnabled) {
                this.callButton.setOnClickListener(view -> {
                    if (this.onActionListener != null) {
                        this.onActionListener.onCallClicked();
                    }
                });
            } else {
                this.callButton.setEnabled(false);
            }
        }
    }

    private void bindSms(final String phoneNumber, final boolean smsEnabled) {
        if (TextUtils.isEmpty(phoneNumber)) {
            // Unlike the call button, a missing number removes the SMS button from the layout.
            // When SMS is unavailable the button is disabled but stays visible.
            this.smsButton.setVisibility(GONE);
        } else if (smsEnabled) {
            this.smsButton.setOnClickListener(view -> {
                if (this.onActionListener != null) {
                    this.onActionListener.onSmsClicked();
                }
            });
        } else {
            this.smsButton.setEnabled(false);
        }
    }

    private void bindEmail() {
        this.emailButton.setOnClickListener(view -> {
            if (this.onActionListener != null) {
                this.onActionListener.onEmailClicked();
            }
        });
    }

    /**
     * The WhatsApp button may be absent from the layout. enable combines the device check with
     * vm.isWhatsAppEnabled, which only the ListingDetailItem and Listing factories set true. With
     * a number but enable false, the click listener is still attached while the button is hidden.
     */
    private void bindWhatsApp(final String phoneNumber, final boolean enable) {
        if (this.whatsAppButton != null) {
            if (TextUtils.isEmpty(phoneNumber)) {
                this.whatsAppButton.setVisibility(GONE);
            } else {
                this.whatsAppButton.setOnClickListener(view -> {
                    if (this.onActionListener != null) {
                        this.onActionListener.onWhatsAppClicked();
                    }
                });
                if (!enable) {
                    this.whatsAppButton.setVisibility(GONE);
                } else {
                    this.whatsAppButton.setVisibility(VISIBLE);
                }
            }
        }
    }

    private void bindAgentName(final String name) {
        if (this.agentName != null) {
            ViewUtils.initTextView(this.agentName, name);
        }
    }

    private void retrieveCustomAttributes(AttributeSet attrs) {
        final TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.ContactView, 0, 0);

        try {
            // compact mode attribute of ContactView
            this.compactMode = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
    }

    private void init() {
        // The layout is inflated directly into this FrameLayout, so the lookups below search its
        // children.
        inflate(this.getContext(), this.compactMode ? R.layout.listing_detail_contact_pinned_cinnabar : R.layout.listing_detail_contact, this);
        setBackgroundResource(R.color.pg_white);
        // The shield and photo ids come from a different R class than the other ids, and the photo
        // is searched for inside the shield view.
        shieldImageView = (AgentShieldImageView)this.findViewById(com.eldelor.android.consumer.sg.R.id.agentPicView);
        photoImage = shieldImageView.findViewById(com.eldelor.android.consumer.sg.R.id.agentPic);
        this.emailButton = findViewById(R.id.contact_fragment_email);
        this.smsButton = findViewById(R.id.contact_fragment_sms);
        this.callButton = findViewById(R.id.contact_fragment_call);
        this.whatsAppButton = findViewById(R.id.contact_fragment_whatsapp);
        // Only the full layout carries the contact lines. In compact mode these fields stay null,
        // and bind checks compactMode before using them.
        if (!this.compactMode) {
            contactLine1 = this.findViewById(R.id.contact_line1);
            contactLine2 = this.findViewById(R.id.contact_line2);
            contactLine3 = this.findViewById(R.id.contact_line3);
        }
        agentName = this.findViewById(R.id.agent_name);
        title = findViewById(R.id.agent_title);
    }

    public interface OnActionListener {
        void onPhotoClicked();

        void onCallClicked();

        void onSmsClicked();

        void onEmailClicked();

        void onWhatsAppClicked();
    }

    /**
     * Plain data for bind, with package-private fields filled only by the static factories. The
     * defaults leave WhatsApp off, the corporate flag off, the email button hidden and the title
     * set to contact_agent.
     */
    public static class ViewModel {
        String contactPhotoUrl;

        String contactLine1;
        String contactLine2;
        String contactLine3;

        boolean isDeveloper;
        boolean isProfile;
        boolean isWhatsAppEnabled = false;
        boolean isCorporateListing = false;
        int contactTitle = R.string.contact_agent;


        /**
         * Marks the model as a developer one, which gives a rectangular photo. It leaves WhatsApp
         * and isProfile off, so those buttons stay hidden.
         */
        public static ViewModel from(IDeveloperProjectDetails project) {
            ViewModel vm = new ViewModel();
            vm.isDeveloper = true;
            vm.contactPhotoUrl = project.getDeveloperDisplayLogo();
            vm.contactLine1 = project.getContactInfo().getName();
            vm.contactLine2 = project.getDeveloperName();
            vm.contactLine3 = project.getDisplayedAddress();
            return vm;
        }

        @Deprecated
        public static ViewModel from(ListingDetailItem item) {
            ViewModel vm = new ViewModel();
            vm.isDeveloper = false;
            vm.contactPhotoUrl = item.getAgentInfo().getPhotoUrl();
            vm.contactLine1 = item.getAgentInfo().getName();
            vm.contactLine2 = item.getAgentInfo().getCompanyName();
            vm.contactLine3 = item.getAgentInfo().getLicenseNumber();
            vm.isWhatsAppEnabled = true;
            vm.isCorporateListing = item.isCorporateListing();
            return vm;
        }

        /**
         * The only factory that sets isProfile, so it is the only one whose email button stays
         * visible. WhatsApp keeps its false default.
         */
        public static ViewModel from(Agent agent) {
            ViewModel vm = new ViewModel();
            vm.isDeveloper = false;
            vm.contactPhotoUrl = agent.getPhotoUrl();
            vm.contactLine1 = agent.getAgentName();
            vm.contactLine2 = agent.getCompanyName();
            vm.contactLine3 = AgentExtKt.getLicenseNumber(agent);
            vm.isProfile = true;
            vm.contactTitle = R.string.contact_agent;
            return vm;
        }


        public static ViewModel from(Listing listing) {
            ViewModel vm = new ViewModel();
            vm.isDeveloper = false;
            vm.contactPhotoUrl = listing.getAgent().getPhotoUrl();
            vm.contactLine1 = listing.getAgent().getName();
            vm.contactLine2 = listing.getAgent().getAgencyName();
            vm.contactLine3 = AgentInfoUtils.getLicenseNumber(listing.getAgent().getLicenseNumber(), listing.getAgent().getCeaLicenseNumber());
            vm.isWhatsAppEnabled = true;
            vm.isCorporateListing = listing.isCorporateListing();
            // The flag type picks the title: DEVELOPER gives contact_developer, AGENCY gives
            // contact_agency, and any other value, including null, falls through to contact_agent.
            if (listing.getFlagType() == Listing.FlagType.DEVELOPER) {
                vm.contactTitle = R.string.contact_developer;
            } else if (listing.getFlagType() == Listing.FlagType.AGENCY) {
                vm.contactTitle = R.string.contact_agency;
            } else {
                vm.contactTitle = R.string.contact_agent;
            }
            return vm;
        }
    }
}
