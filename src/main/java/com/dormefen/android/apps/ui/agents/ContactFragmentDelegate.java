/*
 * Wires a contact's email, call, SMS and WhatsApp buttons inside an inflated layout and launches
 * the matching action through LeadUtils when one is tapped. A host fragment is expected to call
 * onAttach, then onCreateView, then onActivityCreated, and finally onDetach. Populating the
 * buttons uses both the views found in onCreateView and the activity given in onAttach. Call, SMS
 * and WhatsApp taps record an analytics lead before launching; every tap then notifies the
 * optional Callbacks. The nested Contact parcelable carries the contact info, listing details and
 * messages, and supplies the numbers, the SMS text and the email extras.
 */
package com.dormefen.android.apps.ui.agents;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.models.IContactInfo;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.dormefen.android.apps.util.LeadUtils;

public class ContactFragmentDelegate {

    /**
     * Set in onAttach and cleared in onDetach, so it is only non-null between those two calls.
     */
    @Nullable
    private GuruActivity mActivity;
    private final Contact mContact;
    private final Lead.Source mLeadSource;
    @Nullable
    private Callbacks mCallbacks;
    private final int mLayoutResId;
    private View mEmail;
    private View mCall;
    private View mSms;
    private View mWhatsApp;
    private final AnalyticsEventBuilder mEventBuilder;
    /**
     * Constructor-level switch; onActivityCreated enables WhatsApp only when this and the device
     * check are both true.
     */
    private boolean mIsWhatsAppEnabled;
    /**
     * Passed unchanged to every sendLead call made by track.
     */
    private boolean isNewProject;

    public ContactFragmentDelegate(Contact contact, AnalyticsEventBuilder eventBuilder, Lead.Source leadSource, int layoutResId, boolean isWhatsAppEnabled,
                                   boolean isNewProject) {
        mContact = contact;
        // The null check comes before any other field is set, so a failed construction leaves
        // nothing half-built. The event builder, by contrast, may be null; track tolerates that.
        if (mContact == null) {
            throw new IllegalArgumentException("Contact cannot be null");
        }
        mEventBuilder = eventBuilder;
        mLeadSource = leadSource;
        mLayoutResId = layoutResId;
        mIsWhatsAppEnabled = isWhatsAppEnabled;
        this.isNewProject = isNewProject;
    }

    /**
     * Each method runs after its action has been launched, and only while a delegate is attached.
     */
    interface Callbacks {
        void onEmail();

        void onCall();

        void onSms();

        void onWhatsApp();
    }

    public void onAttach(@NonNull GuruActivity activity, @NonNull Callbacks callbacks) {
        mActivity = activity;
        mCallbacks = callbacks;
    }

    /**
     * All four ids must exist in the layout, because the populate methods call setters on these
     * views without null checks.
     */
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(mLayoutResId, container, false);
        mEmail = view.findViewById(R.id.contact_fragment_email);
        mCall = view.findViewById(R.id.contact_fragment_call);
        mSms = view.findViewById(R.id.contact_fragment_sms);
        mWhatsApp = view.findViewById(R.id.contact_fragment_whatsapp);

        return view;
    }

    /**
     * WhatsApp reuses the SMS number rather than the phone number. The call and SMS capability
     * checks go through the AppUtils instance, while the WhatsApp check is a static call.
     */
    public void onActivityCreated() {
        BaseAppUtils utils = AppUtils.INSTANCE;
        populateCall(mContact.getPhoneNumber(), utils.isTelephoneServicesEnabled(mActivity));
        populateSms(mContact.getSmsNumber(), utils.isSMSEnabled(mActivity));
        populateEmail();
        populateWhatsApp(mContact.getSmsNumber(), AppUtils.isWhatsAppEnabled(mActivity) && mIsWhatsAppEnabled);
    }

    /**
     * Once cleared, a later click still launches its action but skips the callback.
     */
    public void onDetach() {
        mActivity = null;
        mCallbacks = null;
    }


    /**
     * Unlike the other buttons, email is always wired, with no number or capability check.
     */
    private void populateEmail() {
        mEmail.setOnClickListener(v -> {
            emailAgent();
            if (mCallbacks != null) {
                mCallbacks.onEmail();
            }
        });
    }




    /**
     * Three outcomes. An empty or null number makes the button disabled and non-clickable. A
     * number with telephony unavailable makes it disabled only. Otherwise a listener is attached.
     * Example: "" leads to the first branch; a present number with isSenderEnabled false leads to
     * the second, with no listener.
     */
    private void populateCall(final String mobile, boolean isSenderEnabled) {
        if (TextUtils.isEmpty(mobile)) {
            mCall.setEnabled(false);
            mCall.setClickable(false);
        } else if (!isSenderEnabled) {
            mCall.setEnabled(false);
        } else {
            mCall.setOnClickListener(v -> {
                goToPhoneDialer(mobile);
                if (mCallbacks != null) {
                    mCallbacks.onCall();
                }
            });
        }
    }

    private void populateSms(final String mobile, boolean isSenderEnabled) {
        if (TextUtils.isEmpty(mobile)) {
            mSms.setEnabled(false);
            mSms.setClickable(false);
        } else if (!isSenderEnabled) {
            mSms.setEnabled(false);
        } else {
            mSms.setOnClickListener(v -> {
                goToSmsSending(mobile);
                if (mCallbacks != null) {
                    mCallbacks.onSms();
                }
            });
        }
    }

    /**
     * Differs from call and SMS: when the capability is off, the button is hidden with GONE
     * instead of disabled. An empty number leaves its visibility as the layout declares it.
     */
    private void populateWhatsApp(final String mobile, boolean isSenderEnabled) {
        if (TextUtils.isEmpty(mobile)) {
            mWhatsApp.setEnabled(false);
            mWhatsApp.setClickable(false);
        } else if (!isSenderEnabled) {
            mWhatsApp.setVisibility(View.GONE);
        } else {
            mWhatsApp.setVisibility(View.VISIBLE);
            mWhatsApp.setOnClickListener(v -> {
                goToWhatsappSending(mobile);
                if (mCallbacks != null) {
                    mCallbacks.onWhatsApp();
                }
            });
        }
    }



    /**
     * Tracking runs first, so the lead is sent before the dialer is opened.
     */
    private void goToPhoneDialer(String phoneNumber) {
        track("Call");
        LeadUtils.callPhone(mActivity, phoneNumber);
    }

    private void goToSmsSending(String phoneNumber) {
        track("SMS");
        // The SMS body is the contact's short message, not the long one used for email.
        LeadUtils.sendSms(mActivity, phoneNumber, mContact.getShortMessage());
    }

    private void goToWhatsappSending(String phoneNumber) {
        track("WhatsApp");
        LeadUtils.sendWhatsApp(mActivity, phoneNumber, mContact.getShortMessage());
    }

    /**
     * With no event builder, nothing is tracked, but the action still proceeds.
     */
    private void track(@Lead.Type String leadType) {
        if (mEventBuilder == null) {
            return;
        }
        mEventBuilder.sendLead(mActivity, mLeadSource, leadType, isNewProject);
    }

    /**
     * Email is not tracked here; instead, the builder and source travel in the bundle handed to
     * LeadUtils.openEmail.
     */
    private void emailAgent() {
        Bundle bundle = mContact.getEmailBundle();
        bundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER", mEventBuilder);
        bundle.putParcelable("com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE", mLeadSource);
        LeadUtils.openEmail(mActivity, bundle);
    }

    /**
     * Immutable value object handed to the delegate; its parcel form lets it be passed between
     * components.
     */
    public static class Contact implements Parcelable {

        private final IContactInfo mContactInfo;
        private final String mListingId;
        private final String mUrl;
        private final String mEnquiryType;
        private final String mShortMessage;
        private final String mLongMessage;

        public Contact(IContactInfo contactInfo, String listingId, String url, String enquiryType,
                       String shortMessage, String longMessage) {
            mContactInfo = contactInfo;
            mListingId = listingId;
            mUrl = url;
            mEnquiryType = enquiryType;
            mShortMessage = shortMessage;
            mLongMessage = longMessage;
        }

        /**
         * Reads the fields in exactly the order writeToParcel writes them; any change to one
         * method must be mirrored in the other.
         */
        protected Contact(Parcel in) {
            mContactInfo = in.readParcelable(getClass().getClassLoader());
            mListingId = in.readString();
            mUrl = in.readString();
            mEnquiryType = in.readString();
            mShortMessage = in.readString();
            mLongMessage = in.readString();
        }

        public String getPhoneNumber() {
            return mContactInfo.getPhoneNumber();
        }

        public String getSmsNumber() {
            return mContactInfo.getSmsNumber();
        }

        public String getAgentName() {
            return mContactInfo.getName();
        }

        public IContactInfo getContactInfo() {
            return mContactInfo;
        }

        public String getShortMessage() {
            return mShortMessage;
        }

        public String getLongMessage() {
            return mLongMessage;
        }

        /**
         * Builds a fresh bundle on each call, so the extras emailAgent adds never accumulate
         * across clicks. The message put here is the long message.
         */
        public Bundle getEmailBundle() {
            Bundle bundle = new Bundle();
            bundle.putString("com.dormefen.android.apps.extras.EXTRA_AGENT_ID", mContactInfo.getAgentId());
            bundle.putString("com.dormefen.android.apps.extras.EXTRA_LISTING_ID", mListingId);
            bundle.putString("com.dormefen.android.apps.extras.EXTRA_LISTING_URL", mUrl);
            bundle.putString("com.dormefen.android.apps.extras.EXTRA_MESSAGE", mLongMessage);
            bundle.putString("com.dormefen.android.apps.extras.EXTRA_ENQUIRY_TYPE", mEnquiryType);

            return bundle;
        }

        @Override
        public int describeContents() {
            // Zero means the parcel contains no special objects such as file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeParcelable(mContactInfo, flags);
            dest.writeString(mListingId);
            dest.writeString(mUrl);
            dest.writeString(mEnquiryType);
            dest.writeString(mShortMessage);
            dest.writeString(mLongMessage);
        }

        /**
         * The Parcelable mechanism uses this to rebuild instances through the parcel constructor.
         */
        public static final Creator<Contact> CREATOR = new Creator<Contact>() {
            @Override
            public Contact createFromParcel(Parcel in) {
                return new Contact(in);
            }

            @Override
            public Contact[] newArray(int size) {
                return new Contact[size];
            }
        };
    }

}
