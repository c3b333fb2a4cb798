/*
 * Converts app models (Listing, SearchResultItem, ListingDetailItem, IDeveloperProjectDetails)
 * into ECommerceListings for analytics, each tagged with the list name given at construction. List
 * and array inputs produce one entry per element, with positions based on the page. Single items
 * given a position get their page computed from it, while single items without a position carry no
 * position data. The private buildListing overloads hold the shared field mapping, and the
 * positioned variants add position and pagination on top.
 */
package com.dormefen.android.apps.analytics;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IDeveloperProjectDetails;
import com.dormefen.android.apps.models.ListingDetailItem;
import com.dormefen.android.apps.models.SearchResultItem;
import com.obrolio.android.analytics.ecommerce.ECommerceListing;
import com.obrolio.android.analytics.ecommerce.ECommerceListings;
import com.obrolio.android.core.entity.Listing;

import java.util.List;

public class ECommerceModelMapper {

    /**
     * May be null when the event builder was created without a list name. It is passed to every
     * ECommerceListings.Builder.
     */
    private final String listName;

    ECommerceModelMapper(String listName) {
        this.listName = listName;
    }

    /**
     * page is 1-based and index starts at 0 on each call: page 3 with 20 per page gives the first
     * element position 40, which is reported as 41. An empty list yields listings with no entries.
     */
    public ECommerceListings from(List<Listing> listing, int page, int itemPerPage) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        int index = 0;
        for (Listing l : listing) {
            builder.addListing(buildListing(l, ((page - 1) * itemPerPage) + index, page, itemPerPage).build());
            index += 1;
        }
        return builder.build();
    }

    public ECommerceListings from(Listing listing, int position, int itemPerPage) {
        // Integer division of the 0-based position, plus one: position 25 with 20 per page gives page 2. An
        // itemPerPage of 0 throws ArithmeticException.
        int page = position / itemPerPage + 1;
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(buildListing(listing, position, page, itemPerPage).build());
        return builder.build();
    }

    public ECommerceListings from(Listing listing) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(buildListing(listing).build());
        return builder.build();
    }

    /**
     * Uses the same numbering as the List overload, applied to the array in its order.
     */
    public ECommerceListings from(SearchResultItem[] items, int page, int itemPerPage) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        int index = 0;
        for (SearchResultItem l : items) {
            builder.addListing(buildListing(l, ((page - 1) * itemPerPage) + index, page, itemPerPage).build());
            index += 1;
        }
        return builder.build();
    }

    public ECommerceListings from(SearchResultItem item, int position, int itemPerPage) {
        int page = position / itemPerPage + 1;
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(buildListing(item, position, page, itemPerPage).build());
        return builder.build();
    }

    public ECommerceListings from(SearchResultItem item) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(buildListing(item).build());
        return builder.build();
    }

    /**
     * Maps the detail item directly rather than through buildListing, so no tracking reference
     * types or position are set. The developer name comes from the basic-info entry keyed by the
     * listing_developer_name resource id.
     */
    public ECommerceListings from(ListingDetailItem item) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(new ECommerceListing.Builder(item.getId(), item.getTitle())
                .setPrice(item.getRawPrice())
                .setPropertyType(item.getPropertySubType())
                .setDeveloperName(item.getBasicInfo(R.id.listing_developer_name))
                .setProductType(item.getType())
                .setStatusCode(item.getStatusCode())
                .setAgentId(item.getAgentInfo().getAgentId())
                .build());
        return builder.build();
    }

    /**
     * Developer projects are always reported with status code ACT, and the developer id goes in
     * the agent id field.
     */
    public ECommerceListings from(IDeveloperProjectDetails item) {
        ECommerceListings.Builder builder = new ECommerceListings.Builder(listName);
        builder.addListing(new ECommerceListing.Builder(item.getId(), item.getTitle())
                .setPrice(item.getPrice())
                .setPropertyType(item.getPropertyTypeLabel())
                .setDeveloperName(item.getDeveloperName())
                .setProductType(item.getListingTypeCode())
                .setStatusCode("ACT")
                .setAgentId(item.getDeveloperId())
                .build());
        return builder.build();
    }

    /**
     * setPosition gets the one-based position, while setListingPaginationNumber gets the raw
     * 0-based position along with the page and page size.
     */
    private ECommerceListing.Builder buildListing(final Listing item, final int position, int page, int itemPerPage) {
        return buildListing(item)
                .setPosition(position + 1)
                .setListingPaginationNumber(position, page, itemPerPage);
    }

    /**
     * The id is turned into a string with String.valueOf. A listing without an agent gets a null
     * agent id.
     */
    private ECommerceListing.Builder buildListing(final Listing item) {
        return new ECommerceListing.Builder(String.valueOf(item.getId()), item.getLocalizedTitle())
                .setDeveloperName(item.getPropertyDeveloper())
                .setPropertyType(item.getPropertyTypeText())
                .setProductType(item.getTypeCode())
                .setPrice(item.getRawPrice())
                .setTrackingReferenceTypes(item.getTrackingRefTypes())
                .setStatusCode(item.getStatusCode())
                .setAgentId(item.getAgent() == null ? null : String.valueOf(item.getAgent().getId()));
    }


    private ECommerceListing.Builder buildListing(final SearchResultItem item, final int position, int page, int itemPerPage) {
        return buildListing(item)
                .setPosition(position + 1)
                .setListingPaginationNumber(position, page, itemPerPage);
    }

    /**
     * Unlike the Listing mapping, the id and agent id are passed through exactly as returned, with
     * no conversion or null check.
     */
    private ECommerceListing.Builder buildListing(final SearchResultItem item) {
        return new ECommerceListing.Builder(item.getId(), item.getTitle())
                .setDeveloperName(item.getPropertyDeveloper())
                .setPropertyType(item.getPropertyType())
                .setProductType(item.getListingTypeCode())
                .setPrice(item.getRawPrice())
                .setTrackingReferenceTypes(item.getTrackingRefTypes())
                .setStatusCode(item.getStatusCode())
                .setAgentId(item.getAgentId());
    }

}
