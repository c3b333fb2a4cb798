/*
 * Sends each analytics call to every registered tracker that implements the interface for that
 * kind of event. The constructor accepts trackers of any type. Each track method filters them by
 * interface with filterIsInstance and calls each match in constructor order, on the caller's
 * thread. Trackers that match nothing are skipped silently, so a call with no matching tracker
 * does nothing. The tracker list is the only state, so methods can be called in any order.
 */
package com.obrolio.android.analytics

import com.obrolio.android.analytics.models.CommuteAddEvent
import com.obrolio.android.analytics.models.CommuteAddEventTracker
import com.obrolio.android.analytics.models.CommuteMapViewEvent
import com.obrolio.android.analytics.models.CommuteMapViewEventTracker
import com.obrolio.android.analytics.models.CommuteRemoveEvent
import com.obrolio.android.analytics.models.CommuteRemoveEventTracker
import com.obrolio.android.analytics.models.EcommerceEventTracker
import com.obrolio.android.analytics.models.GalleryCloseEvent
import com.obrolio.android.analytics.models.GalleryCloseEventTracker
import com.obrolio.android.analytics.models.GalleryOpenEvent
import com.obrolio.android.analytics.models.GalleryOpenEventTracker
import com.obrolio.android.analytics.models.LeadEvent
import com.obrolio.android.analytics.models.LeadEventTracker
import com.obrolio.android.analytics.models.LeadType
import com.obrolio.android.analytics.models.ListingDetailEvent
import com.obrolio.android.analytics.models.ListingDetailEventTracker
import com.obrolio.android.analytics.models.LoginEvent
import com.obrolio.android.analytics.models.LoginEventTracker
import com.obrolio.android.analytics.models.LogoutEvent
import com.obrolio.android.analytics.models.LogoutEventTracker
import com.obrolio.android.analytics.models.MrtSearchScreenEvent
import com.obrolio.android.analytics.models.MrtSearchScreenEventTracker
import com.obrolio.android.analytics.models.MrtSearchStationSelectEvent
import com.obrolio.android.analytics.models.MrtSearchStationSelectEventTracker
import com.obrolio.android.analytics.models.Origin
import com.obrolio.android.analytics.models.ReadMoreEvent
import com.obrolio.android.analytics.models.ReadMoreEventTracker
import com.obrolio.android.analytics.models.SearchEvent
import com.obrolio.android.analytics.models.SearchEventTracker
import com.obrolio.android.analytics.models.ShortlistEvent
import com.obrolio.android.analytics.models.ShortlistEventTracker
import com.obrolio.android.analytics.models.UnShortlistEvent
import com.obrolio.android.analytics.models.UnShortlistEventTracker
import com.obrolio.android.core.entity.CommuteMode
import com.obrolio.android.core.entity.Listing
import com.obrolio.android.core.entity.SearchCriteriaParam
import com.obrolio.android.network.models.User
import java.util.UUID

/**
 * Because trackers are typed as Any, nothing is checked at compile time. An object implementing
 * several tracker interfaces receives every matching kind of event, and an object implementing
 * none is never called.
 */
class Analytics(vararg eventTracker: Any) {
    /**
     * The order of this list decides the order in which trackers receive each event.
     */
    private val eventTrackers = eventTracker.asList()

    fun trackLoginEvent(user: User?) {
        // A null user is passed into LoginEvent unchanged, so each login tracker must handle the
        // signed-out case itself.
        eventTrackers.filterIsInstance<LoginEventTracker>()
            .forEach { it.track(LoginEvent(user = user)) }
    }

    fun trackLogoutEvent() {
        // The event carries no data. Its only information is that the event happened.
        eventTrackers.filterIsInstance<LogoutEventTracker>().forEach { it.track(LogoutEvent()) }
    }

    fun trackLeadEvent(
        origin: Origin,
        leadType: LeadType,
        listing: Listing
    ) {
        // The event is built inside the loop, so each tracker gets its own LeadEvent instance with
        // identical fields.
        eventTrackers.filterIsInstance<LeadEventTracker>().forEach {
            it.track(
                LeadEvent(
                    origin = origin,
                    leadType = leadType,
                    listing = listing
                )
            )
        }
    }

    fun trackShortlistEvent(origin: Origin, listing: Listing) {
        // Shortlist, unshortlist, gallery and read-more tracking all follow this same
        // filter-then-track pattern with origin and listing.
        eventTrackers.filterIsInstance<ShortlistEventTracker>().forEach {
            it.track(
                ShortlistEvent(origin = origin, listing = listing)
            )
        }
    }

    fun trackUnShortlistEvent(origin: Origin, listing: Listing) {
        eventTrackers.filterIsInstance<UnShortlistEventTracker>().forEach {
            it.track(
                UnShortlistEvent(origin = origin, listing = listing)
            )
        }
    }

    fun trackGalleryOpenEvent(origin: Origin, listing: Listing) {
        eventTrackers.filterIsInstance<GalleryOpenEventTracker>().forEach {
            it.track(
                GalleryOpenEvent(origin = origin, listing= listing)
            )
        }
    }

    fun trackGalleryCloseEvent(origin: Origin, listing: Listing) {
        eventTrackers.filterIsInstance<GalleryCloseEventTracker>().forEach {
            it.track(
                GalleryCloseEvent(origin = origin, listing = listing)
            )
        }
    }

    fun trackReadMoreEvent(origin: Origin, listing: Listing) {
        eventTrackers.filterIsInstance<ReadMoreEventTracker>().forEach {
            it.track(
                ReadMoreEvent(origin = origin, listing = listing)
            )
        }
    }

    /**
     * Parameters are renamed on the way into SearchEvent: listingUid fills resultCount and
     * predefinedLayerId fills mrtBtsStation. A null predefinedLayerId is forwarded as null.
     */
    fun trackSearchEvent(
        origin: Origin,
        searchCriteriaParam: SearchCriteriaParam,
        listingUid: Long,
        predefinedLayerId: String?,
        variant: SearchVariantType
    ) {
        // One id shared by every tracker for this search
        val searchUuid = UUID.randomUUID().toString()
        // The UUID is generated even when no SearchEventTracker is registered. Every call creates
        // a new id, so separate searches are told apart while all trackers report the same one.
        eventTrackers.filterIsInstance<SearchEventTracker>().forEach {
            it.track(
                SearchEvent(
                    searchId = searchUuid,
                    origin = origin,
                    searchCriteriaParam = searchCriteriaParam,
                    resultCount = listingUid,
                    mrtBtsStation = predefinedLayerId,
                    variantType = variant

                )
            )
        }
    }

    /**
     * Takes no origin. The event records only the listing.
     */
    fun trackListingDetailEvent(listing: Listing) {
        eventTrackers.filterIsInstance<ListingDetailEventTracker>().forEach {
            it.track(
                ListingDetailEvent(
                    listing = listing
                )
            )
        }
    }

    /**
     * The modes list is passed by reference into each event, so changes the caller makes
     * afterwards could be seen by trackers that keep it.
     */
    fun trackCommuteAddEvent(
        origin: Origin,
        name: String,
        modes: List<CommuteMode>,
        listingType: String
    ) {
        eventTrackers.filterIsInstance<CommuteAddEventTracker>().forEach {
            it.track(
                CommuteAddEvent(
                    origin = origin,
                    name = name,
                    modes = modes,
                    listingType = listingType
                )
            )
        }
    }

    /**
     * Unlike trackCommuteAddEvent, removal records no origin.
     */
    fun trackCommuteRemoveEvent(
        name: String,
        modes: List<CommuteMode>,
        listingType: String
    ) {
        eventTrackers.filterIsInstance<CommuteRemoveEventTracker>().forEach {
            it.track(
                CommuteRemoveEvent(
                    name = name,
                    modes = modes,
                    listingType = listingType
                )
            )
        }
    }

    /**
     * Records only the commute name and listing type, with no modes or origin.
     */
    fun trackCommuteMapViewEvent(name: String, listingType: String) {
        eventTrackers.filterIsInstance<CommuteMapViewEventTracker>().forEach {
            it.track(
                CommuteMapViewEvent(
                    name = name,
                    listingType = listingType
                )
            )
        }
    }

    /**
     * The event has no fields. The call only signals that the station search screen was shown.
     */
    fun trackMrtSearchScreenEvent() {
        eventTrackers.filterIsInstance<MrtSearchScreenEventTracker>().forEach {
            it.track(
                MrtSearchScreenEvent()
            )
        }
    }

    /**
     * The station location is passed positionally as the event's only argument.
     */
    fun trackMrtSearchStationSelectEvent(location: String) {
        eventTrackers.filterIsInstance<MrtSearchStationSelectEventTracker>().forEach {
            it.track(
                MrtSearchStationSelectEvent(location)
            )
        }
    }

    /**
     * Unlike the other methods, this one builds no event object. It calls a dedicated method on
     * EcommerceEventTracker with the raw arguments.
     */
    fun trackEcommerceProductListViewedEvent(listName: String,
                                             listingType: String,
                                             listings: List<Listing>) {
        // The listings are forwarded as given. An empty list is still reported rather than
        // skipped.
        eventTrackers.filterIsInstance<EcommerceEventTracker>().forEach {
            it.trackEcommerceProductListViewed(
                listName,
                listingType,
                listings)
        }
    }
}
