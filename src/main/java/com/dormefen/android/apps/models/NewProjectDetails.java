/*
 * Detail model for a new-project listing. It keeps the base class's parcelling and fields, and
 * adds a displayed address that is built once from the location, HTML-unescaped and cached in
 * locationString. That cache is not parcelled, so an unparcelled copy rebuilds it on first use.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.StringUtils;

public class NewProjectDetails extends BaseDeveloperProjectDetails {

    public static final Creator<NewProjectDetails> CREATOR = new Creator<NewProjectDetails>() {
        @Override
        public NewProjectDetails createFromParcel(Parcel source) {
            return new NewProjectDetails(source);
        }

        @Override
        public NewProjectDetails[] newArray(int size) {
            return new NewProjectDetails[size];
        }
    };

    public static final String CUSTOM_FIELD_HOME_ADDRESS_KEY = "HOMEADDR";
    public static final String CUSTOM_FIELD_NRIC_KEY = "NRIC";

    private String locationString;
    private StringUtils.StringRef unescapedLocationString = new StringUtils.StringRef();

    NewProjectDetails(Parcel parcel) {
        super(parcel);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Gives an empty string, not null, when there are no developer images, and never falls back to
     * the plain developer logo.
     */
    @Override
    public String getDeveloperDisplayLogo() {
        if(developerImages == null)
            return "";

        return developerImages.getSalesLogo();
    }

    @Override
    public String getDisplayedAddress() {
        if(locationString != null)
            return locationString;
        if(location == null)
            return null;

        // Uses the location's displayed address, or its district text when that is null or empty;
        // a null result is not cached, so it is rebuilt on the next call.
        if(TextUtils.isEmpty(locationString = location.getDisplayedAddress())) {
            locationString = location.districtText;
        }
        locationString = StringUtils.unescapeHtml(locationString, unescapedLocationString);

        return locationString;
    }

    @Override public DeveloperProjectType getType() {
        return DeveloperProjectType.NewProject;
    }

    @Override public boolean isNewProject() {
        return true;
    }
}
