package com.dormefen.android.apps.util;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.eldelor.android.R;

/**
 * Builder for deep link URIs.
 */
public class DeepLinkBuilder {

    public static final String PARAM_USER_ID = "userId";

    public static final String HOST_LISTING = "listing";

    public static final String PARAM_LISTING_ID = "listingId";
    public static final String PARAM_PROPERTY_ID = "propertyId";

    /* Applicable in consumer app only */
    private static final String PATH_ID = "id";

    private final Uri.Builder mUriBuilder;
    /**
     * True only for the consumer scheme; it chooses between the path layout and the query layout
     * in listing().
     */
    private final boolean mConsumer;

    public static DeepLinkBuilder agentnet(Context context, String userId) {
        return new DeepLinkBuilder(context, R.string.agentnet_scheme, userId);
    }

    public static DeepLinkBuilder consumer(Context context) {
        return new DeepLinkBuilder(context, R.string.consumer_scheme, null);
    }

    private DeepLinkBuilder(Context context, int schemeRes, String userId) {
        mConsumer = schemeRes == R.string.consumer_scheme;

        mUriBuilder = new Uri.Builder()
                .scheme(context.getString(schemeRes));
        // userId is added only for agentnet links, and only when it is non-empty.
        if (!mConsumer && !TextUtils.isEmpty(userId)) {
            mUriBuilder.appendQueryParameter(PARAM_USER_ID, userId);
        }
    }

    /**
     * Call once per instance: the shared Uri.Builder keeps the query parameters and path segments
     * that earlier calls appended.
     */
    @NonNull
    public Uri listing(@NonNull String listingId, @Nullable String propertyId) {
        if (mConsumer) {
            return mUriBuilder
                    .authority(HOST_LISTING)
                    .path(PATH_ID)
                    .appendPath(listingId)
                    .build();
        } else {
            return mUriBuilder
                    .authority(HOST_LISTING)
                    .appendQueryParameter(PARAM_LISTING_ID, TextUtils.isEmpty(listingId) ? "" : listingId)
                    .appendQueryParameter(PARAM_PROPERTY_ID, TextUtils.isEmpty(propertyId) ? "" : propertyId)
                    .build();
        }
    }


}
