package com.dormefen.android.apps.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.dormefen.android.apps.ui.PopUpActivity;
import com.dormefen.android.apps.ui.agents.EmailAgentPopUpFragment;

/**
 * Starts the ways of contacting an agent: a call, an SMS, a WhatsApp message (in the dialer,
 * messaging and WhatsApp apps), or the app's own email form.
 */
public final class LeadUtils {

    private static final String WHATSAPP_SEND_URL = "https://api.whatsapp.com/send";

    private LeadUtils() {
    }

    public static void callPhone(Context context, String phoneNumber) {
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + nonNull(phoneNumber))));
    }

    public static void sendSms(Context context, String phoneNumber, String message) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + nonNull(phoneNumber)));
        intent.putExtra("sms_body", message);
        start(context, intent);
    }

    /**
     * WhatsApp's send link takes the number in international form, digits only.
     */
    public static void sendWhatsApp(Context context, String phoneNumber, String message) {
        Uri uri = Uri.parse(WHATSAPP_SEND_URL).buildUpon()
                .appendQueryParameter("phone", nonNull(phoneNumber).replaceAll("[^0-9]", ""))
                .appendQueryParameter("text", nonNull(message))
                .build();
        start(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    /**
     * Opens the email form over the current screen, with the enquiry's details in the arguments.
     */
    public static void openEmail(Context context, Bundle arguments) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, PopUpActivity.class);
        intent.putExtra(PopUpActivity.EXTRA_INITIAL_FRAGMENT, EmailAgentPopUpFragment.class.getName());
        intent.putExtra(PopUpActivity.EXTRA_FRAGMENT_ARGUMENTS, arguments);
        context.startActivity(intent);
    }

    private static void start(Context context, Intent intent) {
        if (context == null) {
            return;
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LogUtils.e("LeadUtils", "No app handles " + intent.getData(), e);
        }
    }

    private static String nonNull(String value) {
        return value == null ? "" : value;
    }
}
