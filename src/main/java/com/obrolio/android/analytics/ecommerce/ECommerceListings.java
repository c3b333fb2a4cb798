/*
 * Gathers listing bundles into one Bundle that holds an items list and an optional list name.
 */
package com.obrolio.android.analytics.ecommerce;

import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;

import java.util.ArrayList;

public class ECommerceListings {
    private final Bundle eCommerceBundle;

    private ECommerceListings (Builder builder) {
        eCommerceBundle = new Bundle();
        // The listings go in as one parcelable list under items, in the order they were added.
        eCommerceBundle.putParcelableArrayList("items", builder.products);
        // A null or empty list name leaves the item_list key out entirely.
        if (!TextUtils.isEmpty(builder.listName))
            eCommerceBundle.putString("item_list", builder.listName);
    }

    public Bundle toBundle () {
        return eCommerceBundle;
    }

    public static class Builder {
        /**
         * Array of listing objects
         */
        private ArrayList<Parcelable> products;

        /**
         * Initialize builder
         *
         * @param listName (required)
         */
        public Builder (final String listName) {
            this.products = new ArrayList<>();
            this.listName = listName;
        }

        /**
         * (required)
         *
         * @param listing {@link ECommerceListing}
         */
        public Builder addListing (final ECommerceListing listing) {
            // Stores the listing's own Bundle object. A null listing throws NullPointerException
            // here.
            products.add(listing.toBundle());
            return this;
        }

        private String listName;

        public ECommerceListings build () {
            return new ECommerceListings(this);
        }
    }
}
