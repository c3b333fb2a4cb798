/*
 * Search filter for project listings that pairs each selectable code (country, region, district,
 * property type, minimum price, top year) with the label shown for it, plus an id to exclude and a
 * developer code. Setters return this so filters can be chained, and the whole object can be
 * written to and read from a Parcel.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.R;

import java.util.Locale;

public class ProjectCriteria implements Parcelable {

    public static final Creator<ProjectCriteria> CREATOR = new Creator<ProjectCriteria>() {
        @Override
        public ProjectCriteria createFromParcel(Parcel in) {
            return new ProjectCriteria(in);
        }

        @Override
        public ProjectCriteria[] newArray(int size) {
            return new ProjectCriteria[size];
        }
    };

    private String excludeId;

    private String countryCode;
    private String countryCodeLabel;

    private String regionCode;
    private String regionCodeLabel;

    private String districtCode;
    private String districtCodeLabel;

    private String propertyType;
    private String propertyTypeLabel;

    private String minPrice;
    private String priceRangeLabel;

    private String topYear;
    private String topyearLabel;

    private String developerCode;

    /**
     * Only the labels get defaults: country, region and district show the "show all" resource
     * string, while price range, property type and top year show the "any" string; every code
     * stays null until its setter is called.
     */
    public ProjectCriteria(Context context) {
        countryCodeLabel = regionCodeLabel = districtCodeLabel = context.getString(R.string.OVERSEAS_FILTERS_SHOW_ALL);
        priceRangeLabel = propertyTypeLabel = topyearLabel = context.getString(R.string.ANDROID_ANY);
    }

    /**
     * Fields are read positionally in the same sequence writeToParcel uses, with district code and
     * label last rather than next to region; reordering either side alone shifts every later
     * value.
     */
    ProjectCriteria(Parcel in) {
        excludeId = in.readString();

        countryCode = in.readString();
        countryCodeLabel = in.readString();

        regionCode = in.readString();
        regionCodeLabel = in.readString();

        propertyType = in.readString();
        propertyTypeLabel = in.readString();

        minPrice = in.readString();
        priceRangeLabel = in.readString();

        topYear = in.readString();
        topyearLabel = in.readString();

        developerCode = in.readString();

        districtCode = in.readString();
        districtCodeLabel = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Any new field must be added at the same position both here and in the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(excludeId);

        dest.writeString(countryCode);
        dest.writeString(countryCodeLabel);

        dest.writeString(regionCode);
        dest.writeString(regionCodeLabel);

        dest.writeString(propertyType);
        dest.writeString(propertyTypeLabel);

        dest.writeString(minPrice);
        dest.writeString(priceRangeLabel);

        dest.writeString(topYear);
        dest.writeString(topyearLabel);

        dest.writeString(developerCode);

        dest.writeString(districtCode);
        dest.writeString(districtCodeLabel);
    }

    public String getExcludeId() {
        return excludeId;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getCountryCodeLabel() {
        return countryCodeLabel;
    }

    public String getRegionCodeLabel() {
        return regionCodeLabel;
    }

    public String getDistrictCodeLabel() {
        return districtCodeLabel;
    }

    public String getPropertyTypeLabel() {
        return propertyTypeLabel;
    }

    public String getPriceRangeLabel() {
        return priceRangeLabel;
    }

    public String getTopyearLabel() {
        return topyearLabel;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getMinPrice() {
        return minPrice;
    }

    public String getTopYear() {
        return topYear;
    }

    public String getDeveloperCode() {
        return developerCode;
    }

    /**
     * Setters return this so calls can be chained, e.g. new
     * ProjectCriteria(ctx).setCountryCode(...).setMinPrice(...).
     */
    public ProjectCriteria setExcludeId(String excludeId) {
        this.excludeId = excludeId;
        return this;
    }

    /**
     * The code is lower-cased with Locale.US so the result does not depend on the device locale,
     * for example "SG" becomes "sg"; a null code stays null. The label is stored unchanged.
     */
    public ProjectCriteria setCountryCode(String countryCode, String countryCodeLabel) {
        this.countryCode = countryCode != null ? countryCode.toLowerCase(Locale.US) : null;
        this.countryCodeLabel = countryCodeLabel;
        return this;
    }

    /**
     * Unlike setCountryCode, the region, property type, price, top year and district codes are
     * stored exactly as given, with no case change.
     */
    public ProjectCriteria setRegionCode(String regionCode, String locationLabel) {
        this.regionCode = regionCode;
        this.regionCodeLabel = locationLabel;
        return this;
    }


    public ProjectCriteria setPropertyType(String propertyType, String label) {
        this.propertyType = propertyType;
        this.propertyTypeLabel = label;
        return this;
    }

    /**
     * minPrice is kept as a string, not parsed, so whatever format the caller passes is stored as
     * is.
     */
    public ProjectCriteria setMinPrice(String minPrice, String label) {
        this.minPrice = minPrice;
        this.priceRangeLabel = label;
        return this;
    }

    public ProjectCriteria setTopYear(String topYear, String label) {
        this.topYear = topYear;
        this.topyearLabel = label;
        return this;
    }

    /**
     * excludeId and developerCode have no label pair, so they carry no display text.
     */
    public ProjectCriteria setDeveloperCode(String developerCode) {
        this.developerCode = developerCode;
        return this;
    }

    public ProjectCriteria setDistrictCode(String districtCode, String label) {
        this.districtCode = districtCode;
        this.districtCodeLabel = label;
        return this;
    }

}
