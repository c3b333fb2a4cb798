/*
 * Collects e-commerce analytics parameters into one Bundle and sends it to Gurulytics under a
 * chosen event name. The constructor first puts in the screen name and, when there is one, the
 * experiment config as JSON. The withListing and withListings calls then merge in listing data
 * built by ECommerceModelMapper, and a send method fires the event. The bundle is never cleared,
 * so each send carries everything earlier calls added, and a key written twice keeps the later
 * value. Add-to-cart events are limited per user and property through AddToCartLogRepository.
 */
package com.dormefen.android.apps.analytics;

import android.content.Context;
import android.os.Bundle;

import androidx.annotation.StringDef;

import com.dormefen.android.apps.data.repository.AddToCartLogRepository;
import com.dormefen.android.apps.data.repository.AddToCartLogSharedPrefRepository;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.models.SearchResultItem;
import com.dormefen.android.apps.util.Analytics;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.LongSerializationPolicy;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.analytics.ecommerce.ECommerceListings;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.core.entity.Listing;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;
import java.util.Map;

public class ECommerceEventBuilder {

    private static final String EXPERIMENT = "Experiment";
    private static final String EVENTS_PAYLOAD = "eventsPayload";
    private static final String SCREEN_NAME = "screenName";
    private static final String EVENTS_NEW_PEOJECT = "newLaunch";

    SessionHandler sessionHandler;

    /**
     * Lint uses this to limit the event-type argument of sendAddToCart to these labels at compile
     * time. The chosen label is stored under the eventsPayload key.
     */
    @Retention(RetentionPolicy.SOURCE)
    @StringDef({AddToCartEvent.SHARE, AddToCartEvent.LISTING_SHORTLIST,
            AddToCartEvent.LISTING_DETAIL_SHORTLIST, AddToCartEvent.READ_MORE_DESCRIPTION,
            AddToCartEvent.FULL_SCREEN_PHOTO, AddToCartEvent.MORTGAGE, AddToCartEvent.PURCHASE,
            AddToCartEvent.RECENT_TRANSACTIONS})
    public @interface AddToCartEvent {
        String SHARE = "Share";
        String LISTING_SHORTLIST = "Listing Shortlist";
        String LISTING_DETAIL_SHORTLIST = "Listing Detail Shortlist";
        String READ_MORE_DESCRIPTION = "Read More";
        String FULL_SCREEN_PHOTO = "Photo Gallery Full Screen";
        String MORTGAGE = "Mortgage Affordability Calculator";
        String RECENT_TRANSACTIONS = "Recent Transactions Widget";
        String PURCHASE = "Purchase";
    }

    AddToCartLogRepository logRepository;
    ECommerceModelMapper mapper;

    private Bundle bundle = new Bundle();

    public ECommerceEventBuilder(Context context, Analytics.TrackableContext trackableContext,
                                 Map analyticsExperimentConfig, SessionHandler sessionHandler) {
        // Delegates with a null list name, which the mapper passes on to every ECommerceListings
        // it builds.
        this(context, null, trackableContext, analyticsExperimentConfig, sessionHandler);
    }

    public ECommerceEventBuilder(Context context, String listName, Analytics.TrackableContext trackableContext,
                                 Map analyticsExperimentConfig, SessionHandler sessionHandler) {
        mapper = new ECommerceModelMapper(listName);
        logRepository = new AddToCartLogSharedPrefRepository(context);

        // trackableContext must not be null. Its name is the first key written to the bundle.
        bundle.putString(SCREEN_NAME, trackableContext.getName());

        // This runs before sessionHandler is assigned, which is fine because it only touches the
        // bundle.
        setExperimentConfig(analyticsExperimentConfig);

        this.sessionHandler = sessionHandler;
    }

    /**
     * position is 0-based. The mapper reports it one-based and works out the page from it.
     */
    public ECommerceEventBuilder withListing(Listing listing, int position, int itemsPerPage) {
        ECommerceListings listings = mapper.from(listing, position, itemsPerPage);
        bundle.putAll(listings.toBundle());
        return this;
    }

    /**
     * page is 1-based, because the mapper numbers items from (page - 1) * itemsPerPage: page 2
     * with 10 per page starts at position 10. The newLaunch flag is set to "1" only when
     * isNewProject is true, and nothing here removes it later.
     */
    public ECommerceEventBuilder withListings(List<Listing> listings, int page, int itemsPerPage, boolean isNewProject) {
        ECommerceListings ecommerceListings = mapper.from(listings, page, itemsPerPage);
        bundle.putAll(ecommerceListings.toBundle());
        if (isNewProject) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }

    public ECommerceEventBuilder withListing(Listing listing) {
        ECommerceListings listings = mapper.from(listing);
        bundle.putAll(listings.toBundle());
        return this;
    }

    /**
     * Adds currency and PurchaseType as top-level keys. Unlike the ListingDetailItem variant, it
     * writes no value key, so the price goes only inside the mapped listing.
     */
    public ECommerceEventBuilder withListing(Listing listing, String purchaseType) {
        ECommerceListings listings = mapper.from(listing);
        bundle.putAll(listings.toBundle());
        bundle.putString("currency", listing.getCurrency());
        bundle.putString("PurchaseType", purchaseType);

        if (listing.isNewLaunch()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }

        return this;
    }

    public ECommerceEventBuilder withListing(SearchResultItem item, int position, int itemsPerPage) {
        ECommerceListings listings = mapper.from(item, position, itemsPerPage);
        bundle.putAll(listings.toBundle());

        if (item.isNewProject()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }

    public ECommerceEventBuilder withListings(SearchResultItem[] items, int page, int itemsPerPage) {
        ECommerceListings listings = mapper.from(items, page, itemsPerPage);
        bundle.putAll(listings.toBundle());
        return this;
    }

    public ECommerceEventBuilder withListing(SearchResultItem item) {
        ECommerceListings listings = mapper.from(item);
        bundle.putAll(listings.toBundle());
        return this;
    }

    public ECommerceEventBuilder withListing(IDeveloperProjectDetails item) {
        ECommerceListings listings = mapper.from(item);
        bundle.putAll(listings.toBundle());

        if (item.isNewProject()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }

    /**
     * Puts value, currency and PurchaseType at the top level beside the listing data, so every
     * later send from this builder carries them too.
     */
    public ECommerceEventBuilder withListing(ListingDetailItem item, String purchaseType) {
        ECommerceListings listings = mapper.from(item);
        bundle.putAll(listings.toBundle());
        bundle.putString("value", item.getRawPrice());
        bundle.putString("currency", item.getCurrency());
        bundle.putString("PurchaseType", purchaseType);
        if (item.isNewProject()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }

    public ECommerceEventBuilder withListing(ListingDetailItem item) {
        ECommerceListings listings = mapper.from(item);
        bundle.putAll(listings.toBundle());

        if (item.isNewProject()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }

    public ECommerceEventBuilder withListing(IDeveloperProjectDetails developer, String purchaseType) {
        ECommerceListings listings = mapper.from(developer);
        bundle.putAll(listings.toBundle());
        bundle.putString("value", developer.getPrice());
        bundle.putString("currency", developer.getCurrencyCode());
        bundle.putString("PurchaseType", purchaseType);
        if (developer.isNewProject()) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        return this;
    }


    /**
     * A null or empty map leaves the Experiment key out. Otherwise the whole map becomes one JSON
     * string, and LongSerializationPolicy.DEFAULT writes long values as JSON numbers rather than
     * strings.
     */
    private void setExperimentConfig(Map analyticsExperimentConfig) {
        if (analyticsExperimentConfig == null || analyticsExperimentConfig.isEmpty()) {
            return;
        }

        Gson gson = new GsonBuilder()
                .setLongSerializationPolicy(LongSerializationPolicy.DEFAULT)
                .create();
        String experimentConfigJson = gson.toJson(analyticsExperimentConfig);
        bundle.putString(EXPERIMENT, experimentConfigJson);
    }

    /**
     * The three plain send methods differ only in the event name. None of them consumes or resets
     * the bundle, so calling them one after another sends the same accumulated data.
     */
    public void sendImpression(Context context) {
        Gurulytics.getInstance(context).trackECommerce("view_search_results", bundle);
    }

    public void sendSelectContent(Context context) {
        Gurulytics.getInstance(context).trackECommerce("select_content", bundle);
    }

    public void sendDetailViewEvent(Context context) {
        Gurulytics.getInstance(context).trackECommerce("view_item", bundle);
    }

    /**
     * Sends add_to_cart only when the repository reports the entry for this user and property as
     * expired; otherwise nothing is sent or logged. After sending, the pair is inserted, so
     * whether later calls send depends on that entry's expiry. eventsPayload stays in the bundle
     * afterwards.
     */
    public void sendAddToCart(Context context, String propertyId, @AddToCartEvent String evenType, boolean isNewProject) {

        // Despite the variable name, this holds the logged-in user id, or the device id when there
        // is no user id.
        String email = getUserIdentifier(context);

        if (logRepository.hasAddToCartExpired(email, propertyId)) {
            bundle.putString(EVENTS_PAYLOAD, evenType);
            if (isNewProject) {
                bundle.putString(EVENTS_NEW_PEOJECT, "1");
            }
            Gurulytics.getInstance(context).trackECommerce("add_to_cart", bundle);

            logRepository.insert(email, propertyId);
        }
    }

    /**
     * First tries an add_to_cart with the Purchase label, under the same expiry check, then always
     * sends ecommerce_purchase with the same bundle. That bundle therefore also carries
     * eventsPayload whenever the add-to-cart went out. Finally it removes the log entry for this
     * user and listing.
     */
    public void sendPurchaseEvent(Context context, String listingId, boolean isNewProject) {
        sendAddToCart(context, listingId, AddToCartEvent.PURCHASE, isNewProject);
        // The device id followed by the current epoch milliseconds: id "abc" at 1700000000000 ms
        // gives "abc1700000000000".
        String transactionId = Gurulytics.getInstance(context).getDeviceUid() + System.currentTimeMillis();
        bundle.putString("transaction_id", transactionId);
        bundle.putString("affiliation", "App");
        if (isNewProject) {
            bundle.putString(EVENTS_NEW_PEOJECT, "1");
        }
        Gurulytics.getInstance(context).trackECommerce("ecommerce_purchase", bundle);
        String email = getUserIdentifier(context);
        logRepository.delete(email, listingId);
    }

    /**
     * getUserId is called twice. A null result falls back to the Gurulytics device id, so an
     * anonymous user still gets a per-device key in the add-to-cart log.
     */
    private String getUserIdentifier(Context context) {
        return sessionHandler.getUserId() == null ? Gurulytics.getInstance(context).getDeviceUid() : sessionHandler.getUserId();
    }
}
