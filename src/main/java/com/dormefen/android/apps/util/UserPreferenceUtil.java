/*
 * Clears or rebuilds the signed-in user from string and boolean preference keys in the base
 * class's storage. Only the PREF_USER_IS_LOGGED_IN flag decides whether a User is built, so a
 * reset has to remove that flag along with the profile fields.
 */
package com.dormefen.android.apps.util;

import android.content.Context;

import com.dormefen.android.apps.models.User;

public class UserPreferenceUtil extends BaseSharedPreferencesUtil {
    public static void resetUserPreference(Context context) {
        getEditor(context)
                .remove("PREF_ENQUIRY_EMAIL")
                .remove("PREF_USER_LOGIN_ID")
                .remove("PREF_USER_NAME")
                .remove("PREF_USER_ID")
                .remove("PREF_USER_ROLE")
                .remove("PREF_USER_MOBILE")
                .remove("PREF_USER_EMAIL")
                .remove("PREF_USER_IS_LOGGED_IN")
                .apply();
    }

    public static User getLoggedInUser(Context context) {
        if (getBoolean(context, "PREF_USER_IS_LOGGED_IN", false)) {
            // The stored PREF_USER_ID must hold an integer string, because Integer.parseInt throws
            // NumberFormatException for anything else.
            User user = new User(
                    getString(context, "PREF_USER_NAME"),
                    Integer.parseInt(getString(context, "PREF_USER_ID")),
                    getString(context, "PREF_USER_MOBILE"),
                    getString(context, "PREF_USER_EMAIL"),
                    getString(context, "PREF_USER_ROLE")
            );
            return user;
        } else {
            return null;
        }
    }
}
