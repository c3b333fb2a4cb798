/*
 * Builds the location and search items that a search criterion can hold, such as district or
 * estate lists, MRT lists, Malaysian geo data, coordinates, free text, a property, a station, a
 * point of interest or the location of a listing. Each static factory sets objectType and fills
 * only the fields that kind needs; the rest stay null. Instances cross process or screen
 * boundaries as Parcelables: the Parcel constructor must read fields in exactly the order
 * writeToParcel writes them. getLabel and getType, the ISearchCriteriaLocation side, return
 * displayText and displayType.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.ArrayMap;

import com.dormefen.android.apps.util.StringUtils;
import com.obrolio.android.core.entity.MalaysiaArea;
import com.obrolio.android.core.entity.MalaysiaDistrict;
import com.obrolio.android.core.entity.MalaysiaState;

import java.util.List;

public class AutoSuggestItem implements ISearchCriteriaLocation {

    /**
     * Rebuilds items through the protected Parcel constructor, so that constructor and
     * writeToParcel must stay in step.
     */
    public static final Parcelable.Creator<AutoSuggestItem> CREATOR = new Parcelable.Creator<AutoSuggestItem>() {
        @Override
        public AutoSuggestItem createFromParcel(Parcel in) {
            return new AutoSuggestItem(in);
        }

        @Override
        public AutoSuggestItem[] newArray(int size) {
            return new AutoSuggestItem[size];
        }
    };

    /**
     * objectType decides which other fields matter: LOCATION uses properties, the ANDROID_* kinds
     * use androidValues, and MALAYSIA_GEO_LOCATION uses malaysiaGeoData.
     */
    protected ObjectType objectType;
    protected String objectId;
    protected String displayText;
    protected String displayType;
    private String displayDescription;
    private Properties properties;
    /**
     * Search values returned by getValues; set only by the list and map factories and by the
     * district fallback of the listing factories.
     */
    private String[] androidValues;

    /**
     * Set only by fromMrt, to the list passed in, alongside the station names.
     */
    private List<String> trackingValues;

    public MalaysiaGeoData malaysiaGeoData;

    /**
     * Starting at NONE keeps objectType non-null for factories that never assign it, such as
     * fromPOI.
     */
    public AutoSuggestItem() {
        this.objectType = ObjectType.NONE;
    }

    protected AutoSuggestItem(Parcel in) {
        // The ordinal is used as an index into values(), so the enum constants must keep their
        // positions; adding new ones at the end leaves existing ordinals unchanged.
        this.objectType = ObjectType.values()[in.readInt()];
        this.objectId = in.readString();
        this.displayText = in.readString();
        this.displayType = in.readString();
        this.displayDescription = in.readString();
        // Either nested object may come back null, because writeParcelable records a null that
        // readParcelable restores.
        this.properties = in.readParcelable(Properties.class.getClassLoader());
        this.malaysiaGeoData = in.readParcelable(MalaysiaGeoData.class.getClassLoader());
        this.androidValues = in.createStringArray();
        this.trackingValues = in.createStringArrayList();
    }

    /**
     * Codes are joined with ", ", so ["D01","D02"] gives text "D01, D02" and values {"D01","D02"};
     * with a null or empty list both stay null, but displayType is still "Districts".
     */
    public static AutoSuggestItem fromDistricts(final List<String> districtCodes,
            final List<String> districtNames) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.ANDROID_DISTRICTS;

        if (districtCodes != null && !districtCodes.isEmpty()) {
            item.displayText = StringUtils.join(", ", districtCodes);
            item.androidValues = districtCodes.toArray(new String[0]);
        }

        item.displayType = DisplayType.DISTRICTS;

        return item;
    }

    public static AutoSuggestItem fromMalaysiaGeoData(final MalaysiaState state,
            final MalaysiaDistrict district, final List<MalaysiaArea> areas) {
        // Returns null only when all three inputs are null; if any one is given, the text and type
        // come from the built MalaysiaGeoData.
        if (state == null && district == null && areas == null) {
            return null;
        }
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.MALAYSIA_GEO_LOCATION;

        item.malaysiaGeoData = new MalaysiaGeoData(state, district, areas);

        item.displayText = item.malaysiaGeoData.getDisplayText();
        item.displayType = item.malaysiaGeoData.getDisplayType();

        return item;
    }

    /**
     * Both the text and the values come from the map's keys; this variant sets no displayType.
     */
    public static AutoSuggestItem fromDistricts(ArrayMap<String, String> districtNames) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.ANDROID_DISTRICTS;

        if (districtNames != null) {
            item.displayText = StringUtils.join(", ", districtNames.keySet());
            item.androidValues = districtNames.keySet().toArray(new String[districtNames.size()]);
        }
        return item;
    }

    /**
     * The text joins the map's values and androidValues holds its keys, so {"E1":"North"} gives
     * text "North" and values {"E1"}.
     */
    public static AutoSuggestItem fromHdbEstates(final ArrayMap<String, String> estateNames) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.ANDROID_HDB_ESTATES;

        if (estateNames != null) {
            item.displayText = StringUtils.join(", ", estateNames.values());
            item.androidValues = estateNames.keySet().toArray(new String[estateNames.size()]);
        }
        return item;
    }

    /**
     * Text and values are set only when both lists are non-null and non-empty; text joins
     * estateCodes and values come from estateNames, and displayType is "HDB Estates" in every
     * case.
     */
    public static AutoSuggestItem fromHdbEstates(final List<String> estateNames,
            final List<String> estateCodes) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.ANDROID_HDB_ESTATES;

        if (estateNames != null && estateCodes != null && !estateNames.isEmpty()
                && !estateCodes.isEmpty()) {
            item.displayText = StringUtils.join(", ", estateCodes);
            item.androidValues = estateNames.toArray(new String[0]);
        }

        item.displayType = DisplayType.HDB;

        return item;
    }

    /**
     * A null name list leaves text, values and tracking ids null; displayType is always "MRT".
     */
    public static AutoSuggestItem fromMrt(final List<String> mrtNames, List<String> mrtPoiIds) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.ANDROID_MRT_SEARCH;

        if (mrtNames != null) {
            item.displayText = StringUtils.join(", ", mrtNames);
            item.androidValues = mrtNames.toArray(new String[mrtNames.size()]);
            item.trackingValues = mrtPoiIds;
        }
        item.displayType = DisplayType.MRT;

        return item;
    }

    /**
     * The only factory that creates Properties, so getLatitude, getLongitude and getLocation
     * return non-null only for these items or for ones parcelled from them.
     */
    public static AutoSuggestItem fromLocation(final String address, final Double latitude,
            final Double longitude) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.LOCATION;
        item.displayText = address;
        item.properties = new Properties();
        item.properties.latitude = latitude;
        item.properties.longitude = longitude;

        return item;
    }

    /**
     * The same text serves as both the id and the label.
     */
    public static AutoSuggestItem fromFreeText(final String text) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.FREE_TEXT;
        item.objectId = text;
        item.displayText = text;

        return item;
    }

    /**
     * Only the id is set, so getLabel and toString return null for this item.
     */
    public static AutoSuggestItem fromProperty(final String propertyId) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.PROPERTY;
        item.objectId = propertyId;

        return item;
    }

    public static AutoSuggestItem fromMRT(final String mrtStationName, final String mrtStationId) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectType = ObjectType.MRT_STATION;
        item.objectId = mrtStationId;
        item.displayText = mrtStationName;

        return item;
    }

    /**
     * objectType is not assigned here, so getObjectType reports NONE.
     */
    public static AutoSuggestItem fromPOI(final String poiName, final String poiId) {
        AutoSuggestItem item = new AutoSuggestItem();
        item.objectId = poiId;
        item.displayText = poiName;

        return item;
    }

    /**
     * Groups "H" and "N" become a PROPERTY item keyed by property id; any other group becomes a
     * one-district item whose value is the listing's district code. The group must not be null,
     * because a switch on a null String throws NullPointerException.
     */
    public static AutoSuggestItem fromListingDetailItem(
            com.dormefen.android.apps.models.ListingDetailItem listingItem) {
        AutoSuggestItem item = new AutoSuggestItem();

        final String group = listingItem.getPropertyTypeGroup();
        switch (group) {
            case "H":
            case "N":
                item.objectType = ObjectType.PROPERTY;
                item.objectId = listingItem.getPropertyId();
                item.displayText = listingItem.getPropertyName();
                item.displayType = listingItem.getPropertySubType();
                break;
            default:
                item.objectType = ObjectType.ANDROID_DISTRICTS;
                item.displayText = listingItem.getDistrictText();
                item.androidValues = new String[] { listingItem.getDistrictCode() };
        }

        return item;
    }

    /**
     * Splits on group as fromListingDetailItem does; the numeric property id becomes a string
     * through concatenation, and the fallback uses the district code as both text and value.
     */
    public static AutoSuggestItem fromListing(com.obrolio.android.core.entity.Listing listing) {
        AutoSuggestItem item = new AutoSuggestItem();

        final String group = listing.getPropertyTypeGroup();
        switch (group) {
            case "H":
            case "N":
                item.objectType = ObjectType.PROPERTY;
                item.objectId = listing.getPropertyId() + "";
                item.displayText = listing.getLocalizedTitle();
                item.displayType = listing.getPropertyTypeText();
                break;
            default:
                item.objectType = ObjectType.ANDROID_DISTRICTS;
                item.displayText = listing.getDistrictCode();
                item.androidValues = new String[] { listing.getDistrictCode() };
        }

        return item;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null objectType is written as NONE so that the reader's values()[ordinal] lookup
        // always gets a valid index.
        dest.writeInt(objectType == null ? ObjectType.NONE.ordinal() : objectType.ordinal());
        dest.writeString(objectId);
        dest.writeString(displayText);
        dest.writeString(displayType);
        dest.writeString(displayDescription);
        dest.writeParcelable(properties, 1);
        dest.writeParcelable(malaysiaGeoData, 1);
        // Written in the same order the Parcel constructor reads, so any new field must be added
        // at the same position on both sides.
        dest.writeStringArray(androidValues);
        dest.writeStringList(trackingValues);
    }

    @Override
    public String getLabel() {
        return getDisplayText();
    }

    @Override
    public String getType(Context context) {
        return getDisplayType();
    }

    public ObjectType getObjectType() {
        // Falls back to NONE so callers can switch on the result without a null check.
        return objectType == null ? ObjectType.NONE : objectType;
    }

    public String getObjectId() {
        return objectId;
    }

    public String getDisplayText() {
        return displayText;
    }

    public String getDisplayType() {
        return displayType;
    }

    public String[] getValues() {
        return androidValues;
    }

    public Double getLatitude() {
        return properties == null ? null : properties.latitude;
    }

    public Double getLongitude() {
        return properties == null ? null : properties.longitude;
    }

    /**
     * Returns null when there are no coordinates; otherwise it builds a Location with provider "?"
     * and a fixed accuracy of 100 metres.
     */
    public Location getLocation() {
        if (this.properties == null) {
            return null;
        }
        Location location = new Location("?");
        location.setLatitude(properties.latitude);
        location.setLongitude(properties.longitude);
        location.setAccuracy(100);
        return location;
    }

    public String getDisplayDescription() {
        return displayDescription;
    }

    public List<String> getTrackingValues() {
        return trackingValues;
    }

    @Override
    public String toString() {
        return displayText;
    }

    public enum ObjectType {
        NONE, REGION, DISTRICT, HDB_ESTATE, AREA, NEIGHBOURHOOD, SUBNEIGHBOURHOOD, PROPERTY, STREET, MRT_STATION, SCHOOL, ANDROID_DISTRICTS, ANDROID_HDB_ESTATES, LOCATION, TRANSPORTATION, ANDROID_MRT_SEARCH, FREE_TEXT, MALAYSIA_GEO_LOCATION
    }

    /**
     * Coordinates are Double objects written with writeValue and read with readValue, so a null
     * value survives parcelling.
     */
    private static class Properties implements Parcelable {
        public static final Creator<Properties> CREATOR = new Creator<Properties>() {
            @Override
            public Properties createFromParcel(Parcel in) {
                return new Properties(in);
            }

            @Override
            public Properties[] newArray(int size) {
                return new Properties[size];
            }
        };

        private String propertyTypeGroup;
        private String district;
        Double latitude;
        Double longitude;

        public Properties() {
        }

        Properties(Parcel parcel) {
            this.propertyTypeGroup = parcel.readString();
            this.district = parcel.readString();
            this.latitude = (Double) parcel.readValue(Double.class.getClassLoader());
            this.longitude = (Double) parcel.readValue(Double.class.getClassLoader());
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.propertyTypeGroup);
            dest.writeString(this.district);
            dest.writeValue(this.latitude);
            dest.writeValue(this.longitude);
        }
    }

    /**
     * Fixed English labels that the list factories store as displayType.
     */
    private static class DisplayType {
        static final String HDB = "HDB Estates";
        static final String DISTRICTS = "Districts";
        static final String MRT = "MRT";
    }
}
