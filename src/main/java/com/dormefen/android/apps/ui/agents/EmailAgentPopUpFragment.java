/*
 * A form screen that sends a user's enquiry to an agent and, once it succeeds, logs a lead.
 * onCreate reads the agent, listing, enquiry type and custom field codes from the argument bundle.
 * onCreateView builds the form, adds a view for each supported custom field and pre-fills the
 * user's details when logged in. The send button clears old errors, reads every field, validates
 * them with checkForm and hands the data to sendFeedback, which queues a ContactAgentRequest on
 * the host activity. customFieldViews links each custom field code to its view, and getCustomData,
 * checkForm and the error clearing all read it.
 */
package com.dormefen.android.apps.ui.agents;

import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.analytics.Lead;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.http.ContactAgentRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.authenticate.AskForLoginFragment;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.PreferencesUtil;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.apps.util.UserFullNameUtil;
import com.dormefen.android.apps.widget.EditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

import org.apache.commons.validator.routines.EmailValidator;

public final class EmailAgentPopUpFragment extends BaseFragment {

    /**
     * {@value String} agent id
     */
    public static final String EXTRA_AGENT_ID = "com.dormefen.android.apps.extras.EXTRA_AGENT_ID";

    /**
     * {@value String} message
     */
    public static final String EXTRA_MESSAGE = "com.dormefen.android.apps.extras.EXTRA_MESSAGE";

    /**
     * {@value String} listing id
     */
    public static final String EXTRA_LISTING_ID = "com.dormefen.android.apps.extras.EXTRA_LISTING_ID";

    /**
     * {@value String} listing url to listing details page
     */
    public static final String EXTRA_LISTING_URL = "com.dormefen.android.apps.extras.EXTRA_LISTING_URL";

    /**
     * {@value String} enquiry type (CSA, LIST, DEV, PROF)
     */
    public static final String EXTRA_ENQUIRY_TYPE =
            "com.dormefen.android.apps.extras.EXTRA_ENQUIRY_TYPE";

    /**
     * {@value List} custom fields
     */
    public static final String EXTRA_CUSTOM_FIELDS =
            "com.dormefen.android.apps.ui.agents.EXTRA_CUSTOM_FIELDS";

    /**
     * Key for a parcelable AnalyticsEventBuilder; when it is absent, a successful send logs no
     * lead.
     */
    public static final String EXTRA_EVENT_BUILDER =
            "com.dormefen.android.apps.ui.agents.EXTRA_EVENT_BUILDER";
    /**
     * Key for the parcelable Lead.Source that is passed into the Lead built on success.
     */
    public static final String EXTRA_EVENT_SOURCE =
            "com.dormefen.android.apps.ui.agents.EXTRA_EVENT_SOURCE";

    /**
     * Unlike the other keys, this one is built from the simple class name, giving
     * "EmailAgentPopUpFragment.EXTRA_IS_NEW_PROJECT"; onCreate treats a missing value as false.
     */
    public static final String EXTRA_IS_NEW_PROJECT = EmailAgentPopUpFragment.class.getSimpleName() + ".EXTRA_IS_NEW_PROJECT";

    /**
     * The TextInputLayout wrappers show validation errors and take focus, while the EditText
     * fields below are the ones whose text is read.
     */
    TextInputLayout mName;
    TextInputLayout mEmail;
    TextInputLayout mMobile;
    TextInputLayout mContent;
    EditText etName;
    EditText etEmail;
    EditText etMobile;
    EditText etContent;
    /**
     * Used by checkForm to scroll to the field that received focus after a failed check.
     */
    private ScrollView mScrollView;
    String mListingId;
    String mListingUrl;

    /**
     * mUserName, mUserEmail and mUserMobile are set only when the user is logged in, and serve
     * only to pre-fill the form.
     */
    private String mAgentId;
    private String mEnquiryType;
    private String mUserName;
    private String mUserEmail;
    private String mUserMobile;

    /**
     * Holds an entry only for supported fields that were actually shown. A code repeated in the
     * arguments inflates a second view, but the map keeps only the later one, so only that view's
     * text is read and validated.
     */
    Map<String, TextInputLayout> customFieldViews = new HashMap<>();
    /**
     * Never null after onCreate, because a missing argument becomes an empty list.
     */
    private List<String> mCustomFields;
    private LinearLayout customFieldsContainer;
    private AnalyticsEventBuilder mEventBuilder;
    private Lead.Source mEventSource;
    private boolean isNewProject;

    /**
     * Table of the custom field codes that can be shown; onCreateView skips any other code. The
     * regex and error texts are string resource ids, resolved only when a value is validated.
     */
    private static final Map<String, CustomFieldViewModel> SUPPORTED_FIELDS = new HashMap<String, CustomFieldViewModel>() {{
        put("NRIC", new CustomFieldViewModel(R.id.et_nric,
                R.drawable.ic_account_box,
                R.string.ANDROID_HINT_NRIC,
                InputType.TYPE_CLASS_TEXT,
                R.string.nric_validation_regex,
                R.string.please_enter_a_valid_nric));
        // Validated against the non-empty regex resource, so for this field the check is only that
        // something was entered.
        put("HOMEADDR", new CustomFieldViewModel(R.id.et_home_address,
                R.drawable.ic_assignment,
                R.string.ANDROID_HINT_HOME_ADDRESS,
                InputType.TYPE_TEXT_FLAG_MULTI_LINE | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS,
                R.string.non_empty_validation_regex,
                R.string.please_enter_home_address));
    }};

    /**
     * Throws IllegalArgumentException when the bundle is null or empty, or when getEnquiryType
     * rejects the enquiry type.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args == null || args.isEmpty()) {
            throw new IllegalArgumentException("No argument is used to open this fragment.");
        }
        mAgentId = args.getString(EXTRA_AGENT_ID);
        mListingId = args.getString(EXTRA_LISTING_ID);
        mListingUrl = args.getString(EXTRA_LISTING_URL);
        mEnquiryType = getEnquiryType(args.getString(EXTRA_ENQUIRY_TYPE));
        mCustomFields = args.getStringArrayList(EXTRA_CUSTOM_FIELDS);
        if (mCustomFields == null) {
            mCustomFields = new ArrayList<>();
        }

        // An empty agent id finishes the host activity, but this method still goes on to read the
        // remaining arguments.
        if (TextUtils.isEmpty(mAgentId)) {
            getBaseActivity().finish();
        }

        // Both values may be null; ResponseListener checks only the builder before logging a lead.
        mEventBuilder = args.getParcelable(EXTRA_EVENT_BUILDER);
        mEventSource = args.getParcelable(EXTRA_EVENT_SOURCE);
        isNewProject = args.getBoolean(EXTRA_IS_NEW_PROJECT, false);
    }

    /**
     * Returns the value unchanged when it is one of the four accepted codes. The match is
     * case-sensitive, so "LIST" is returned as is, while "list" or null throws.
     */
    private String getEnquiryType(String enquiryType) {
        if (enquiryType == null) {
            throw new IllegalArgumentException("Invalid enquiry type");
        }

        switch (enquiryType) {
            case "CSA":
            case "LIST":
            case "DEV":
            case "PROF":
                break;
            default:
                throw new IllegalArgumentException("Invalid enquiry type");
        }

        return enquiryType;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.contact_agent_fragment, container, false);

        mName = (TextInputLayout) view.findViewById(R.id.etName);
        mEmail = (TextInputLayout) view.findViewById(R.id.etEmail);
        mMobile = (TextInputLayout) view.findViewById(R.id.etMobile);
        mContent = (TextInputLayout) view.findViewById(R.id.etContent);
        etName = (EditText) view.findViewById(R.id.edit_text_name);
        etEmail = (EditText) view.findViewById(R.id.edit_text_email);
        etMobile = (EditText) view.findViewById(R.id.edit_text_mobile);
        etContent = (EditText) view.findViewById(R.id.edit_text_content);

        customFieldsContainer = (LinearLayout) view.findViewById(R.id.custom_fields_container);
        // Fields are added in argument order, and adding any supported field hides the message
        // field.
        for (String customField : mCustomFields) {
            addCustomFieldView(inflater, customField);
        }

        // The email box is filled from the session's user name. Focus then goes to the message
        // field, since the other fields are already filled.
        if (getSessionHandler().isUserLoggedIn()) {
            mUserName = UserFullNameUtil.getLocalisedFullName(getSessionHandler().getUserFullName(),
                    getString(R.string.APPLICATION_COUNTRY),
                    LocaleManager.getDisplayedSelectedLanguage(inflater.getContext()));
            mUserEmail = getSessionHandler().getUserName();
            mUserMobile = getSessionHandler().getUserMobile();
            etName.setText(mUserName);
            etEmail.setText(mUserEmail);
            etMobile.setText(mUserMobile);
            etContent.requestFocus();
        }

        view.findViewById(R.id.contact_agent_send)
                .setOnClickListener(v -> {
                    // Errors from the previous attempt are cleared first, so only the current
                    // failures are shown.
                    mName.setError(null);
                    mEmail.setError(null);
                    mMobile.setError(null);
                    mContent.setError(null);
                    for (Map.Entry<String, TextInputLayout> fieldView : customFieldViews.entrySet()) {
                        fieldView.getValue().setError(null);
                    }

                    String name = etName.getText().toString();
                    String email = etEmail.getText().toString();
                    String mobile = etMobile.getText().toString();
                    String content = etContent.getText().toString();
                    // Values come back trimmed, so a field holding only spaces reaches validation
                    // as an empty string.
                    Map<String, String> customData = getCustomData();
                    boolean isValid = checkForm(name, email, mobile, content, customData);

                    if (isValid) {
                        // Append listing ID or URL if available
                        StringBuilder message = new StringBuilder(content);
                        // For example, content "Hi" with listing id "123" and no URL gives
                        // "Hi\nID: 123".
                        if (!TextUtils.isEmpty(mListingId)) {
                            message.append('\n')
                                    .append(String.format("ID: %s", mListingId));
                        }
                        if (!TextUtils.isEmpty(mListingUrl)) {
                            message.append('\n')
                                    .append(String.format("URL: %s", mListingUrl));
                        }

                        // The listing id is also passed on its own, separate from the text added
                        // to the message.
                        sendFeedback(name, email, mobile, message.toString(), mListingId, customData);
                    }
                });
        mScrollView = (ScrollView) view.findViewById(R.id.scrollView);

        return view;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Runs after onCreateView, so a message from the arguments replaces whatever is in the
        // message field; a missing key leaves it empty.
        etContent.setText(getArguments().containsKey(EXTRA_MESSAGE)
                ? getArguments().getString(EXTRA_MESSAGE)
                : "");
    }

    private void addCustomFieldView(LayoutInflater inflater, String customField) {
        if (!SUPPORTED_FIELDS.containsKey(customField)) {
            // Unsupported fields are ignored
            return;
        }

        CustomFieldViewModel fieldViewModel = SUPPORTED_FIELDS.get(customField);
        // Inflating with the container as parent gives the view correct layout params, and
        // attachToRoot is false because the view is added explicitly below.
        TextInputLayout fieldView = (TextInputLayout)inflater.inflate(R.layout.contact_agent_custom_field, customFieldsContainer, false);
        EditText editView = (EditText)fieldView.findViewById(R.id.custom_field_edit_text);

        fieldView.setHint(getString(fieldViewModel.hintResId));
        // Each field type gets its own view id from the table, so NRIC and home address inputs can
        // be told apart.
        editView.setId(fieldViewModel.viewId);
        editView.setCompoundDrawablesWithIntrinsicBounds(fieldViewModel.inputDrawableResId, 0, 0, 0);
        editView.setInputType(fieldViewModel.inputType);

        customFieldViews.put(customField, fieldView);
        customFieldsContainer.addView(fieldView);
        // Once any supported custom field is shown, the message field is hidden, and checkForm
        // no longer requires a message.
        mContent.setVisibility(View.GONE);
    }

    /**
     * Each failing check overwrites focusView, so among several failures the one checked last gets
     * focus. The order is custom fields, message, mobile, email, name. For example, an invalid
     * email together with an empty name puts focus on the name field. The scroll uses
     * focusView.getTop(), which is measured from that view's parent.
     */
    boolean checkForm(String name, String email, String phone, String message, Map<String, String> customData) {
        View focusView = null;
        boolean allValid = true;

        // check custom fields
        if (customData != null) {
            for (Map.Entry<String, String> kvp : customData.entrySet()) {
                // Keys come from customFieldViews, which only holds supported codes, so every
                // shown field is checked here.
                if (SUPPORTED_FIELDS.containsKey(kvp.getKey())) {
                    CustomFieldViewModel field = SUPPORTED_FIELDS.get(kvp.getKey());
                    if (!field.validate(getBaseActivity().getContextWrapper(), kvp.getValue())) {
                        TextInputLayout editView = customFieldViews.get(kvp.getKey());
                        editView.setError(getString(field.errorMessage));
                        allValid = false;
                        focusView = editView;
                    }
                }
            }
        }

        // check content, unless a custom field has hidden it
        if (mContent.getVisibility() == View.VISIBLE && TextUtils.isEmpty(message)) {
            mContent.setError(getString(R.string.please_enter_message));
            allValid = false;
            focusView = mContent;
        }

        // check mobile
        if (TextUtils.isEmpty(phone) || !StringUtils.isValidPhoneNumber(phone)) {
            mMobile.setError(getString(R.string.Register_PleaseEnterAValidPhoneNumber));
            allValid = false;
            focusView = mMobile;
        }

        // check email
        if (TextUtils.isEmpty(email) || !EmailValidator.getInstance().isValid(email)) {
            mEmail.setError(getString(R.string.Enquiry_PleaseEnterAValidEmailAddress));
            allValid = false;
            focusView = mEmail;
        }

        // check name
        if (TextUtils.isEmpty(name)) {
            mName.setError(getString(R.string.please_enter_name));
            allValid = false;
            focusView = mName;
        }

        if (!allValid) {
            focusView.requestFocus();
            mScrollView.scrollTo(0, focusView.getTop());
        }
        return allValid;
    }

    /**
     * Builds the request with the enquiry type chosen in onCreate and queues it on the host
     * activity. Name and email are saved to preferences as soon as the request is queued, before
     * any response arrives. The loading dialog shown here is dismissed by whichever listener runs.
     */
    void sendFeedback(String name, String email, String phone, String message, String listingId, Map<String, String> customData) {
        ResponseListener listener = new ResponseListener();
        ErrorResponseListener errorListener = new ErrorResponseListener();
        ContactAgentRequest request =
                new ContactAgentRequest.Builder(getActivity(), mEnquiryType)
                        .setAgentId(mAgentId)
                        .setName(name)
                        .setEmail(email)
                        .setTelephone(phone)
                        .setMessage(message)
                        .setListingId(listingId)
                        .addCustomData(customData)
                        .setListener(listener)
                        .setErrorListener(errorListener)
                        .build();
        getBaseActivity().addNewRequest(request);
        PreferencesUtil.setEnquiryFullName(getActivity(), name);
        PreferencesUtil.setEnquiryEmail(getActivity(), email);
        getBaseActivity().showLoadingDialog(false);
    }

    /**
     * Reads each shown custom field and trims its text, for example "  S123 " becomes "S123". With
     * no custom fields shown, the map is empty.
     */
    Map<String, String> getCustomData() {
        Map<String, String> data = new HashMap<>();

        for (Map.Entry<String, TextInputLayout> kvp : customFieldViews.entrySet()) {
            TextInputLayout editView = kvp.getValue();
            data.put(kvp.getKey(), editView.getEditText().getText().toString().trim());
        }

        return data;
    }

    /**
     * Handles a successful send: it dismisses the progress dialog, logs the lead, counts the
     * enquiry and then either asks the user to log in or closes the screen.
     */
    private class ResponseListener implements Response.Listener<String> {
        @Override
        public void onResponse(String response) {
            dismissProgressDialog();

            GuruActivity activity = getBaseActivity();
            // A null activity means the fragment has been detached, and then nothing more is done.
            if (activity != null) {
                String category = activity.getOriginLabel();
                String label = getHostLabel();
                // Log contact action for Email
                if (mEventBuilder != null) {
                    // The lead records "Email" as the contact method, the host label as its label
                    // and the activity's origin label as its category; the other four values are
                    // null.
                    Lead lead = new Lead(mEventSource, "Email", label, category,
                            null, null, null, null);
                    mEventBuilder.sendLead(getBaseActivity(), lead, isNewProject);
                }

                // The count goes up before isNeedAsking is called, so that check already includes
                // this enquiry.
                PreferencesUtil.increaseEnquiryCount(activity, getSessionHandler());
                //Prompt user to login
                if (PreferencesUtil.isNeedAsking(activity, getSessionHandler())) {
                    // Replaces this form with the login prompt and keeps the activity open;
                    // otherwise a confirmation toast is shown and the activity finishes.
                    swap(AskForLoginFragment.class);
                } else {
                    showToast(getString(R.string.message_has_been_sent));
                    activity.finish();
                }
            }
        }
    }

    private class ErrorResponseListener implements Response.ErrorListener {
        @Override
        public void onErrorResponse(Throwable volleyError) {
            // The progress dialog is dismissed before anything else, just as in the success path.
            dismissProgressDialog();

            // The form stays open with its input intact, so the user can send again. Once the
            // fragment has lost its activity, nothing is shown.
            if (getBaseActivity() != null) {
                showToast(getString(R.string.ANDROID_NOTIFICATION_SEND_MESSAGE_FAIL));
            }
        }
    }

    /**
     * Instances sit in the static SUPPORTED_FIELDS table, so they are shared by every instance of
     * this fragment, and a pattern compiled once stays cached for all of them.
     */
    private static class CustomFieldViewModel {
        int viewId;

        @DrawableRes
        int inputDrawableResId;

        @StringRes
        int hintResId;

        @StringRes
        int errorMessage;

        int inputType;

        private int validationRegex;
        private Pattern validationPattern;

        CustomFieldViewModel(int viewId, @DrawableRes int inputDrawableResId, @StringRes int hintResId, int inputType, @StringRes int validationRegex, @StringRes int errorMessage) {
            this.viewId = viewId;
            this.inputDrawableResId = inputDrawableResId;
            this.hintResId = hintResId;
            this.inputType = inputType;
            this.validationRegex = validationRegex;
            this.errorMessage = errorMessage;
        }

        /**
         * Compiles the regex from the string resource on first use and reuses it afterwards, so
         * the context is needed only the first time. matches() requires the whole value to match
         * the pattern, not just part of it.
         */
        boolean validate(final IContext context, final String value) {
            if (validationPattern == null) {
                validationPattern = Pattern.compile(context.getString(validationRegex));
            }

            return validationPattern.matcher(value).matches();
        }
    }
}
