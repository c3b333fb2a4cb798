package com.dormefen.android.apps.data.repository;

import android.content.Context;
import android.content.SharedPreferences;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.BaseDateUtil;

public class AddToCartLogSharedPrefRepository implements AddToCartLogRepository {
    /**
     * Lifetime in seconds: 60 * 60 * 24 * 30 = 2,592,000. This fits in an int, and the sum in
     * hasAddToCartExpired is done in long.
     */
    private static final int ADD_TO_CART_LIFETIME_SECS = 60 * 60 * 24 * 30; // expire in 30 days
    /**
     * Joins the two ids with an underscore, e.g. "12" and "345" give "12_345". A null id is
     * formatted as "null".
     */
    private static final String KEY_FORMAT = "%s_%s";

    private final SharedPreferences sharedPreferences;

    public AddToCartLogSharedPrefRepository(final Context context) {
        this.sharedPreferences = context.getSharedPreferences(context.getString(R.string.add_to_cart_log_file), Context.MODE_PRIVATE);
    }

    /**
     * Check if adding to cart has expired.
     *
     * @param userId    user id
     * @param listingId listing id
     * @return true if expired, otherwise false
     */
    @Override
    public boolean hasAddToCartExpired(final String userId, final String listingId) {
        // A pair that was never inserted, or was deleted, reads as timestamp 0 and so counts as
        // expired.
        final long addToCartLogTimeStamp = sharedPreferences.getLong(formatKey(userId, listingId), 0);
        final long unixTime = BaseDateUtil.getUnixTime();
        // The bound is inclusive: a log written at time T counts as expired from exactly T +
        // 2,592,000 onward.
        return addToCartLogTimeStamp + ADD_TO_CART_LIFETIME_SECS <= unixTime;
    }

    /**
     * Insert the Add to Cart timestamp for user-listing pair.
     *
     * @param userId    user id
     * @param listingId listing id
     */
    @Override
    public void insert(final String userId, final String listingId) {
        final long unixTime = BaseDateUtil.getUnixTime();
        // A repeat insert overwrites the timestamp and restarts the lifetime. apply() updates
        // memory at once and writes to disk in the background.
        sharedPreferences.edit().putLong(formatKey(userId, listingId), unixTime).apply();
    }

    /**
     * Delete the Add to Cart timestamp for the user-listing pair.
     *
     * @param userId    user id
     * @param listingId listing id
     */
    @Override
    public void delete(final String userId, final String listingId) {
        // Removing an absent key does nothing. Afterwards the pair reads as expired.
        sharedPreferences.edit().remove(formatKey(userId, listingId)).apply();
    }

    private String formatKey(final String userId, final String listingId) {
        return String.format(KEY_FORMAT, userId, listingId);
    }
}
