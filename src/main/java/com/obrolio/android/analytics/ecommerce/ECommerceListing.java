/*
 * Builds one product entry, as an Android Bundle, for an e-commerce item list. The Builder fills
 * the bundle with item keys and with custom fields written as JSON text. build hands that same
 * Bundle object to the listing, so setters called after build still change it.
 * ECommerceListings.Builder.addListing takes the bundle from toBundle.
 */
package com.obrolio.android.analytics.ecommerce;

import android.os.Bundle;

import java.util.Arrays;
import java.util.List;

import org.json.JSONArray;

/**
 * Use this model to pass data to {@link ECommerceListings.Builder}
 */
public class ECommerceListing {
    private Bundle productBundle;

    private ECommerceListing (Builder builder) {
        this.productBundle = builder.productBundle;
    }

    public Bundle toBundle () {
        return productBundle;
    }

    public static class Builder {
        private Bundle productBundle;

        /**
         * Initialize builder
         *
         * @param id   (required) listing_id
         * @param name (required) listing_name
         */
        public Builder (final String id, final String name) {
            this.productBundle = new Bundle();
            productBundle.putString("item_id", id);
            productBundle.putString("item_name", name);
            // Quantity starts at 1 for every listing, and no setter changes it.
            productBundle.putInt("quantity", 1);
        }

        public Builder setDeveloperName (final String developerName) {
            productBundle.putString("item_brand", developerName);
            return this;
        }

        public Builder setPropertyType (final String propertyType) {
            productBundle.putString("item_category", propertyType);
            return this;
        }

        public Builder setProductType (final String productType) {
            productBundle.putString("item_variant", productType);
            return this;
        }

        /**
         * The price is stored as text, not as a number.
         */
        public Builder setPrice (final String price) {
            productBundle.putString("price", price);
            return this;
        }

        public Builder setPosition (final int position) {
            productBundle.putInt("index", position);
            return this;
        }

        public Builder setListingPaginationNumber (final int index,
                                                   final int page, final int perPage) {
            // rank is the 1-based position within its page: index 23 with perPage 10 gives 23 % 10
            // + 1 = 4. A perPage of 0 throws ArithmeticException. All three values are written as
            // JSON strings, for example {"page":"3","limit":"10","rank":"4"}.
            productBundle.putString("listingPaginationNumber", String.format(
                    "{\"page\":\"%s\",\"limit\":\"%s\",\"rank\":\"%s\"}", String.valueOf(page),
                    String.valueOf(perPage), String.valueOf(index % perPage + 1)));

            return this;
        }

        public Builder setTrackingReferenceTypes (final String[] refTypes) {
            // A null array becomes an empty list, so paidListings is still written, as
            // {"Product":[]}.
            setTrackingReferenceTypes(Arrays.asList(refTypes == null ? new String[0] : refTypes));
            return this;
        }

        public Builder setTrackingReferenceTypes (final List<String> refTypes) {
            // Each entry becomes a JSON string element, and the whole array is wrapped in an
            // object under the Product key.
            JSONArray jsonArray = new JSONArray(refTypes);
            productBundle.putString(
                    "paidListings", String.format("{\"Product\":%s}", jsonArray.toString()));
            return this;
        }

        public Builder setStatusCode (final String statusCode) {
            productBundle.putString("statusCode", statusCode);
            return this;
        }

        public Builder setAgentId (final String agentId) {
            productBundle.putString("agentId", agentId);
            return this;
        }

        public ECommerceListing build () {
            return new ECommerceListing(this);
        }
    }
}
