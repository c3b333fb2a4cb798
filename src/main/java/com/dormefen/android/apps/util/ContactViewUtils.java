/*
 * Formats contact messages for a listing and toggles a pinned contact bar. The bar fades in or out
 * depending on whether the inline contact section is on screen.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;

import com.dormefen.android.apps.R;

public class ContactViewUtils {

    /**
     * The title is cut to 22 characters with StringUtils.ellipsize, and the label gets a " - "
     * suffix before both go into the SMS template with the URL.
     */
    public static String formatSmsMessage(final Context context, final String listingLabel,
                                          final String title, final String url) {

        final String smsTemplate = context.getString(R.string.base_details_sms_message);
        String ellipsedTitle = StringUtils.ellipsize(title, 22);

        return String.format(smsTemplate, listingLabel + " - ", ellipsedTitle, url);
    }

    public static String formatEmailMessage(final Context context, final String contactName, final String listingLabel,
                                            final String title, final String propertyTypeLabel, final String streetName, final String zipCode) {

        // The message body has three joined lines: label and title separated by " - ", the
        // property type, then street, country name and zip code separated by spaces.
        return context.getString(R.string.contact_agent_message, contactName,
                StringUtils.join("\n", new String[]{
                        StringUtils.join(" - ", new String[]{listingLabel, title}), propertyTypeLabel,
                        StringUtils.join(" ", new String[]{streetName, context.getString(R.string.APPLICATION_COUNTRY_NAME), zipCode})}));
    }

    /**
     * Meant to be called repeatedly, for example on scroll. If the inline contact container is
     * visible, the pinned bar fades out over 200 ms; otherwise it fades in.
     */
    public static void coordinateContactBars(final ViewGroup listContainer,
                                             final ViewGroup contactViewContainer,
                                             final ViewGroup pinnedContactContainer) {
        final Rect r = new Rect();
        listContainer.getHitRect(r);

        if (contactViewContainer.getLocalVisibleRect(r)) {
            // hide the pinnedContactBar
            if (Float.compare(pinnedContactContainer.getAlpha(), 0) <= 0)
                return;
            pinnedContactContainer.clearAnimation();
            ViewCompat.animate(pinnedContactContainer)
                    .alpha(0)
                    .setDuration(200)
                    .withEndAction(() -> pinnedContactContainer.setVisibility(View.GONE))
                    .start();
        }
        else {
            //show the pinned contact Bar
            if (Float.compare(pinnedContactContainer.getAlpha(), 1) >= 0)
                return;
            pinnedContactContainer.clearAnimation();
            ViewCompat.animate(pinnedContactContainer)
                    .alpha(1)
                    .setDuration(200)
                    .withStartAction(() -> pinnedContactContainer.setVisibility(View.VISIBLE))
                    .start();
        }
    }
}
