/*
 * Full contract for a developer project that joins the contact, media-gallery and listing-summary
 * contracts with descriptive text, location coordinates, pricing and developer branding. getId and
 * getListingTypeCode are declared again here and are the members ListingSummaryProvider needs to
 * identify the project. getBasicInfo, getLastPostDate and getListingType take a Context, so their
 * text can come from app resources rather than from stored fields alone.
 */
package com.dormefen.android.apps.models;

import android.content.Context;

public interface IDeveloperProjectDetails extends Contactable, ImageProvider, ListingSummaryProvider {
    /**
     * The two kinds that getType can return: an overseas development or a local new project.
     */
    enum DeveloperProjectType {
        Overseas,
        NewProject,
    }

    boolean isNewProject();
    @Override
    String getId();
    @Override
    String getListingTypeCode();
    int getPropertyId();
    String getDeveloperId();
    DeveloperProjectType getType();
    String getTitle();
    String getRegionCode();
    String getDescription();
    String getTenure();
    String getTopYear();
    String getCoverImageUrl();
    String getDisplayedAddress();
    int getLandArea();
    String getPrice();
    String getPriceInText();
    String getDeveloperPropertyType();
    String getPropertyTypeLabel();
    /**
     * Boxed coordinates, so a project without a position can report null instead of 0.0.
     */
    Double getLatitude();
    Double getLongitude();
    String getNearbyAmenities();
    String getFacilities();
    String getKeyFeatures();
    String getPrices();
    String getDistrictCode();
    int getPSF();
    String getCountry();
    String getCountryCode();
    String getDevelopmentName();
    String getDeveloperName();
    String getDeveloperDisplayLogo();
    String getCurrencyCode();
    String getBasicInfo(Context context, int property);
    String getLastPostDate(Context context);
    String getListingType(Context context);
    String getWebpageUrl();
}
