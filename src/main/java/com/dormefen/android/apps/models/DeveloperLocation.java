/*
 * Holds a development's address parts and coordinates and moves them through an Android Parcel;
 * the parcel constructor reads the fields in the order writeToParcel writes them.
 * getDisplayedAddress builds a single display line from the address, the country name and the
 * postal code.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.StringUtils;

import java.util.Locale;

public class DeveloperLocation implements Parcelable {

    private String address1;
    private String districtCode;
    protected String districtText;
    private String regionCode;
    private String regionText;
    private String postalCode;
    private Double longitude;
    private Double latitude;
    private String fullAddress;
    protected String countryCode;

    /**
     * This constructor is package-private, so code outside the package builds instances through
     * CREATOR.
     */
    DeveloperLocation(Parcel source) {
        address1 = source.readString();
        districtCode = source.readString();
        districtText = source.readString();
        regionCode = source.readString();
        regionText = source.readString();
        postalCode = source.readString();
        // readValue and writeValue keep a null coordinate as null, which the primitive readDouble
        // and writeDouble could not.
        longitude = (Double) source.readValue(Double.class.getClassLoader());
        latitude = (Double) source.readValue(Double.class.getClassLoader());
        fullAddress = source.readString();
    }

    /**
     * Joins three parts with spaces. The first is fullAddress when it is non-empty, otherwise
     * address1. The second is the display name of the upper-cased countryCode, or an empty string
     * when countryCode is empty. The third is postalCode. getDisplayCountry names the country in
     * the device's default locale, so the line can differ between devices.
     */
    public String getDisplayedAddress() {
        return StringUtils.join(" ", new String[]{
                !TextUtils.isEmpty(fullAddress) ? fullAddress : address1,
                !TextUtils.isEmpty(countryCode)
                        ? new Locale("", countryCode.toUpperCase()).getDisplayCountry() : "",
                postalCode});
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(address1);
        dest.writeString(districtCode);
        dest.writeString(districtText);
        dest.writeString(regionCode);
        dest.writeString(regionText);
        dest.writeString(postalCode);
        dest.writeValue(longitude);
        dest.writeValue(latitude);
        dest.writeString(fullAddress);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<DeveloperLocation> CREATOR = new Creator<DeveloperLocation>() {
        @Override
        public DeveloperLocation createFromParcel(Parcel parcel) {
            return new DeveloperLocation(parcel);
        }

        @Override
        public DeveloperLocation[] newArray(int size) {
            return new DeveloperLocation[size];
        }
    };

}
