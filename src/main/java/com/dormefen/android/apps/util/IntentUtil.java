package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

/**
 * Builds the intents that hand a job to another app: a web page, a shared text, a new contact.
 */
public class IntentUtil {

    private static final String ACTION_SHOW_OR_CREATE_CONTACT = "com.android.contacts.action.SHOW_OR_CREATE_CONTACT";

    public Intent newViewUrl(String url) {
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url));
    }

    /**
     * A chooser for sending the title and the link as plain text.
     */
    public Intent buildShareTextIntent(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        return Intent.createChooser(intent, title);
    }

    /**
     * True when an app on the device takes the intent that adds a contact.
     */
    public boolean isAddContactAvailable(PackageManager packageManager) {
        Intent intent = new Intent(ACTION_SHOW_OR_CREATE_CONTACT, Uri.parse("tel:"));
        return intent.resolveActivity(packageManager) != null;
    }
}
