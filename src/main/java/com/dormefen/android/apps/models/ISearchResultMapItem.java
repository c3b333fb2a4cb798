package com.dormefen.android.apps.models;

/**
 * Map search result that is both a marker and an image provider. It is tagged as a listing or a
 * property and carries display strings for title, subtitle, beds and baths, and size.
 */
public interface ISearchResultMapItem extends IMapMarker, ImageProvider {
    enum ItemType {
        LISTING,
        PROPERTY
    }

    ItemType getItemType();
    String getTitle();
    String getPropertyType();
    String getListingTypeCode();
    IMediaContent getHighQualityImage();
    String getSubtitle();
    String getBedsBaths();
    String getSizeInfo();
}
