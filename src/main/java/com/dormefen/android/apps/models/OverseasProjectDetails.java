/*
 * Detail model for an overseas project. It keeps the base class's parcelling and fields, caches an
 * HTML-unescaped displayed address, and prefers the sales logo over the developer logo for
 * display.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.util.StringUtils;

public class OverseasProjectDetails extends BaseDeveloperProjectDetails {

    public static final Creator<OverseasProjectDetails> CREATOR = new Creator<OverseasProjectDetails>() {
        @Override
        public OverseasProjectDetails createFromParcel(Parcel source) {
            return new OverseasProjectDetails(source);
        }

        @Override
        public OverseasProjectDetails[] newArray(int size) {
            return new OverseasProjectDetails[size];
        }
    };

    private String locationString;
    private StringUtils.StringRef unescapedLocationString = new StringUtils.StringRef();

    OverseasProjectDetails(Parcel parcel) {
        super(parcel);
    }

    @Override
    public String getDisplayedAddress() {
        // Cached after the first non-null result; the cache is not parcelled.
        if(locationString != null)
            return locationString;

        // Without a location the country from getCountry is shown instead; unlike the new-project
        // details there is no district fallback.
        if(location == null)
            locationString = getCountry();
        else
            locationString = location.getDisplayedAddress();

        locationString = StringUtils.unescapeHtml(locationString, unescapedLocationString);

        return locationString;
    }

    @Override public DeveloperProjectType getType() {
        return DeveloperProjectType.Overseas;
    }

    /**
     * Empty string when there are no developer images, the developer logo when the sales logo is
     * null, and null when both are null.
     */
    @Override
    public String getDeveloperDisplayLogo() {
        if(developerImages == null)
            return "";

        String logoSalesPageUrl = developerImages.getSalesLogo();
        if(logoSalesPageUrl == null)
            logoSalesPageUrl = developerImages.getDeveloperLogo();

        if(logoSalesPageUrl == null)
            return null;

        return logoSalesPageUrl;
    }

    @Override public boolean isNewProject() {
        return false;
    }
}
