package com.dormefen.android.apps.data.repository;

/**
 * Interface for managing the add to cart log entries of user-listing pairs.
 */

public interface AddToCartLogRepository {
    /**
     * Each call names one user-listing pair, the same pair that insert and delete take.
     */
    boolean hasAddToCartExpired(final String userId, final String listingId);

    void insert(final String userId, final String listingId);

    void delete(final String userId, final String listingId);
}
