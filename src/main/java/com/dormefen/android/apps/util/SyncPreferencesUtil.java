/*
 * Stores and reads one last-modified string per tag key in the base class's shared preferences;
 * setLastModified writes synchronously with commit.
 */
package com.dormefen.android.apps.util;

import android.content.Context;

public class SyncPreferencesUtil extends BaseSyncPreferencesUtil {
    public static String getLastModified(Context context, String tag) {
        return getSharedPreferences(context).getString(tag, null);
    }

    public static void setLastModified(Context context, String tag, String lastModified) {
        getEditor(context).putString(tag, lastModified).commit();
    }
}
