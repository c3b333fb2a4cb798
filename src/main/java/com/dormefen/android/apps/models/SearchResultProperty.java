/*
 * Wraps one search result item as a map entry of the PROPERTY type. The constructor copies the
 * cover image, id, coordinates and a sale flag from the item, while the title, property type and
 * listing type code are read from the wrapped item on each call. Several interface methods return
 * fixed null, false or empty values. The subtitle stays null until setCount stores a count and
 * formats a plural string whose resource is chosen by the sale flag.
 */
package com.dormefen.android.apps.models;

import android.content.Context;

import com.dormefen.android.apps.R;

public class SearchResultProperty implements ISearchResultMapItem {
    private static final String LISTING_TYPE_SALE = "SALE";

    private final SearchResultItem item;
    private final IMediaContent secureCoverImage;
    private final String id;
    private final Double latitude;
    private final Double longitude;
    private final boolean isForSale;
    private int count;
    private String countText;

    public SearchResultProperty(SearchResultItem listingItem) {
        // The item is rejected up front because every field below is read from it.
        if (listingItem == null) {
            throw new IllegalArgumentException("Parameter cannot be null.");
        }

        item = listingItem;
        secureCoverImage = listingItem.getPropertyCoverImage();
        id = listingItem.getPropertyId();
        latitude = listingItem.getLatitude();
        longitude = listingItem.getLongitude();
        // The match is exact and case-sensitive, and it is made on the constant, so a null listing
        // type code gives false (rent) rather than throwing.
        isForSale = LISTING_TYPE_SALE.equals(listingItem.getListingTypeCode());
    }

    @Override
    public ItemType getItemType() {
        return ItemType.PROPERTY;
    }

    @Override
    public String getTitle() {
        return item.getTitle();
    }

    @Override
    public String getPropertyType() {
        return item.getPropertyType();
    }

    @Override
    public String getSubtitle() {
        // This is null until setCount has run at least once.
        return countText;
    }

    @Override
    public String getBedsBaths() {
        return null;
    }

    @Override
    public IMediaContent getHighQualityImage() {
        return secureCoverImage;
    }

    @Override
    public IMediaContent[] getMediaContents() {
        return new IMediaContent[0];
    }

    @Override
    public String getListingTypeCode() {
        return item.getListingTypeCode();
    }

    @Override
    public boolean isFavourite() {
        return false;
    }

    @Override
    public String getSizeInfo() {
        return null;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getMarkerTitle() {
        return null;
    }

    public void setCount(Context context, int count) {
        this.count = count;
        // Android picks the plural form from the first count and uses the second count as the
        // format argument, so a count of 1 and a count of 3 can use different wording. Sale or
        // rent wording follows the flag fixed in the constructor.
        countText = context.getResources().getQuantityString(
                isForSale ? R.plurals.property_listing_count_info_sale
                        : R.plurals.property_listing_count_info_rent, count, count);
    }
}
