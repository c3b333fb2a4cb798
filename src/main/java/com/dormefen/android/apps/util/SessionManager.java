/*
 * Records that a listing or project was opened by inserting a row into a content provider on a new
 * background thread. It answers whether an id was recorded by querying for matching rows on the
 * caller's thread. Listing rows also store the selected country, and calls with an empty id are
 * ignored.
 */
package com.dormefen.android.apps.util;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.dormefen.android.apps.data.content.ListingViews;
import com.dormefen.android.apps.data.content.ProjectViews;

import java.lang.ref.WeakReference;

public class SessionManager {

    /**
     * Does nothing for a null or empty id. Otherwise it stores the id and the currently selected
     * country.
     */
    public static void viewListing(@NonNull final Context ctx, final String listingNo) {
        if (TextUtils.isEmpty(listingNo)) return;

        ContentValues cv = new ContentValues();
        cv.put("listing_id", listingNo);
        cv.put("country", LocaleManager.getSelectedCountry(ctx));

        view(ctx, ListingViews.CONTENT_URI, cv);
    }

    public static void viewProject(@NonNull final Context ctx, final String projectId) {
        if (TextUtils.isEmpty(projectId)) return;

        ContentValues cv = new ContentValues();
        cv.put("project_id", projectId);

        view(ctx, ProjectViews.CONTENT_URI, cv);
    }

    public static boolean isListingViewed(@NonNull final Context ctx, final String listingNo) {
        return isViewed(ctx, listingNo, ListingViews.CONTENT_URI, "listing_id");
    }

    public static boolean isProjectViewed(@NonNull final Context ctx, final String projectId) {
        return isViewed(ctx, projectId, ProjectViews.CONTENT_URI, "project_id");
    }

    /**
     * Each call starts its own thread and reports no result. The insert happens later, so an
     * immediate isViewed check may not see it yet.
     */
    private static void view(final Context context, final Uri contentUri, final ContentValues contentValues) {
        new Thread(new SaveListingViewTask(context, contentUri, contentValues)).start();
    }

    private static class SaveListingViewTask implements Runnable {

        /**
         * If the context is collected before the thread runs, the insert is silently skipped.
         */
        private final WeakReference<Context> mContextRef;
        private final Uri mContentUri;
        private final ContentValues mContentValues;

        SaveListingViewTask(final Context context, final Uri contentUri, final ContentValues contentValues) {
            mContextRef = new WeakReference<>(context);
            mContentUri = contentUri;
            mContentValues = contentValues;
        }

        @Override
        public void run() {
            final Context context = mContextRef.get();
            if (context != null) {
                context.getContentResolver().insert(mContentUri, mContentValues);
            }
        }
    }

    /**
     * Any matching row counts as viewed. An empty id returns false without a query, and a null
     * cursor also gives false.
     */
    private static boolean isViewed(@NonNull final Context ctx, final String id, final Uri contentUri, final String idColumn) {
        if (TextUtils.isEmpty(id)) return false;

        boolean viewed = false;

        Cursor cursor = ctx.getContentResolver().query(contentUri,
                null,
                idColumn + "=?",
                new String[] { id },
                null);

        if (cursor != null) {
            viewed = cursor.getCount() > 0;

            cursor.close();
        }
        return viewed;
    }
}
