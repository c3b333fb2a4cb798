/*
 * Turns the app's typed analytics events into calls on a Segment Analytics client. Login and
 * logout drive Segment identity: login identifies with the user id, and logout resets and then
 * identifies anonymously. Both carry the device id as the pgutid trait. Most other events go
 * through the generic track, which merges an event-specific data map and a listing metadata map,
 * mostly built by ListingMetaData, into one Properties object under eventData. and metaData. key
 * prefixes. Product list views use Segment's e-commerce products instead and send nothing for an
 * empty list.
 */
package com.obrolio.android.analytics.segment

import com.obrolio.android.analytics.Country
import com.obrolio.android.analytics.models.EcommerceEventTracker
import com.obrolio.android.analytics.models.EcommerceMapper
import com.obrolio.android.analytics.models.EventName
import com.obrolio.android.analytics.models.GalleryCloseEvent
import com.obrolio.android.analytics.models.GalleryCloseEventTracker
import com.obrolio.android.analytics.models.GalleryOpenEvent
import com.obrolio.android.analytics.models.GalleryOpenEventTracker
import com.obrolio.android.analytics.models.LeadEvent
import com.obrolio.android.analytics.models.LeadEventTracker
import com.obrolio.android.analytics.models.ListingDetailEvent
import com.obrolio.android.analytics.models.ListingDetailEventTracker
import com.obrolio.android.analytics.models.LoginEvent
import com.obrolio.android.analytics.models.LoginEventTracker
import com.obrolio.android.analytics.models.LogoutEvent
import com.obrolio.android.analytics.models.LogoutEventTracker
import com.obrolio.android.analytics.models.ReadMoreEvent
import com.obrolio.android.analytics.models.ReadMoreEventTracker
import com.obrolio.android.analytics.models.SearchEvent
import com.obrolio.android.analytics.models.SearchEventTracker
import com.obrolio.android.analytics.models.ShortlistEvent
import com.obrolio.android.analytics.models.ShortlistEventTracker
import com.obrolio.android.analytics.models.UnShortlistEvent
import com.obrolio.android.analytics.models.UnShortlistEventTracker
import com.obrolio.android.analytics.segment.models.ListingMetaData
import com.obrolio.android.analytics.segment.models.SearchEventData
import com.obrolio.android.core.entity.Listing
import com.segment.analytics.Analytics
import com.segment.analytics.Properties
import com.segment.analytics.Traits

/**
 * One instance serves every tracker interface it implements, so all events share the same
 * Analytics client, country and device id.
 */
class SegmentEventTracker(
    private val analytics: Analytics,
    private val country: Country,
    private val deviceId: String
) : LoginEventTracker,
    LogoutEventTracker,
    LeadEventTracker,
    ShortlistEventTracker,
    UnShortlistEventTracker,
    GalleryOpenEventTracker,
    GalleryCloseEventTracker,
    ReadMoreEventTracker,
    SearchEventTracker,
    ListingDetailEventTracker,
    EcommerceEventTracker {

    /**
     * The prefixes keep the two maps from overwriting each other. A Lead event sends
     * eventData.LeadType next to metaData.ListingId, metaData.IsNewProject and the rest, and a key
     * present in both maps still yields two distinct properties. Values, including nulls, are
     * handed to putValue as they are.
     */
    fun track(eventName: String, eventData: Map<String, Any?>, metaData: Map<String, Any?>) {
        analytics.track(
            eventName,
            Properties().apply {
                eventData.forEach { (key, value) -> putValue("eventData.$key", value) }
                metaData.forEach { (key, value) -> putValue("metaData.$key", value) }
            }
        )
    }

    override fun track(event: LoginEvent) {
        // The user id is event.user?.umstid, so a login without a user identifies with a null id.
        // The trait ties the session to this device, and no options are passed.
        analytics.identify(
            event.user?.umstid,
            Traits().apply {
                put("pgutid", deviceId)
            }, null
        )
    }

    override fun track(event: LogoutEvent) {
        // Reset runs first so the previous user's identity is dropped before the device id trait
        // is attached again. Reversing the order would clear that trait too.
        analytics.reset()
        analytics.identify(
            Traits().apply {
                put("pgutid", deviceId)
            }
        )
    }

    override fun track(event: LeadEvent) {
        track(
            "Lead", mapOf("LeadType" to event.leadType.value),
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: ShortlistEvent) {
        // The origin is sent twice: as eventData.Location here and as metaData.Origin from
        // ListingMetaData.
        track(
            "Shortlist", mapOf("Location" to event.origin.value),
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: UnShortlistEvent) {
        track(
            "Unshortlist", mapOf("Location" to event.origin.value),
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: GalleryOpenEvent) {
        // Gallery open and close differ only in the event name and the Action value. Both reuse
        // the listing metadata with its origin.
        track(
            "GalleryOpen", mapOf("Action" to "Open"),
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: GalleryCloseEvent) {
        track(
            "GalleryClose", mapOf("Action" to "Close"),
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: ReadMoreEvent) {
        track(
            "ReadMore", mutableMapOf<String, Any>().apply {
                // ReadMore sends fixed values: Link is always ReadMore, and More is the literal
                // text undefined rather than a missing value.
                put("Link", "ReadMore")
                put("More", "undefined")
            },
            ListingMetaData(event.origin, event.listing).toMap()
        )
    }

    override fun track(event: SearchEvent) {
        // Search passes an empty metadata map, so its properties carry only eventData. keys built
        // by SearchEventData. This is the only place the tracker's country is used.
        track(
            "Search",
            SearchEventData(
                event.origin,
                event.searchId,
                event.searchCriteriaParam,
                event.resultCount,
                event.mrtBtsStation,
                country,
                event.variantType).toMap(), emptyMap()
        )
    }

    override fun track(event: ListingDetailEvent) {
        // No origin is passed, so the metadata's origin stays null for listing detail views.
        track(
            "ListingDetailPage", mapOf("Action" to "PageViewed"),
            ListingMetaData(listing = event.listing).toMap()
        )
    }

    override fun trackEcommerceProductListViewed(
        listName: String,
        listingType: String,
        listing: List<Listing>
    ) {
        // An empty list returns before any call to Segment, so no product list event with zero
        // products is sent.
        if (listing.isEmpty()) return

        analytics.track(
            EventName.PRODUCT_LIST_VIEWED.value,
            Properties().apply {
                // The list name goes under listing_id and the listing type under category. The
                // mapper's output array is spread into putProducts as varargs.
                putValue("listing_id", listName)
                putValue("category", listingType)
                putProducts(*EcommerceMapper().mapProduct(listing))
            }
        )
    }
}
