/*
 * Holds the filters of one property-listing search, on top of the fields inherited from
 * BaseSearchCriteria, along with cached display labels, the chosen location objects and sort
 * settings. Instances come from the factory methods (a deep-link URI, a SearchParams object,
 * residential/commercial/similar-listing presets), the copy constructor or a Parcel, and
 * writeToParcel and the Parcel constructor must walk the fields in exactly the same order. UI
 * handlers such as onListingTypeChanged, setMinMaxValue, setSelection, setLocation and trim change
 * the shared fields in place. The label and filter-text methods read those fields for display, and
 * toSearchCriteriaParam flattens them into a SearchCriteriaParam request, turning null arrays into
 * empty lists.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Pair;

import androidx.collection.ArrayMap;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.extensions.SearchCriteriaExtKt;
import com.dormefen.android.apps.ui.search.PGConfigSearchFilter;
import com.dormefen.android.apps.util.MapUtils;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.StringUtils;
import com.google.android.gms.maps.model.LatLngBounds;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.core.SessionHandler;
import com.obrolio.android.core.entity.SearchCriteriaParam;
import com.obrolio.android.network.models.SearchParams;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Fields such as listing_type, minprice or district_code are inherited from BaseSearchCriteria.
 * clone() delegates to the superclass, while copy() goes through the private copy constructor
 * instead.
 */
public class SearchCriteria extends BaseSearchCriteria implements Parcelable, Cloneable {

    /**
     * Radius text that setAutoSuggestItem passes to setGeoSearchRange for transport, MRT station,
     * location and school suggestions that carry coordinates. It is parsed with Double.valueOf, so
     * it must stay numeric text.
     */
    private static final String DEFAULT_DISTANCE_KM = "1";

    /**
     * Sent as searchRadius by toSearchCriteriaParam only when mrtStations is non-null; otherwise
     * that argument is null.
     */
    private static final Double DEFAULT_MRT_RADIUS_KM = 0.75;
    private static final String DEFAULT_DISTANCE_MRT_KM = "1";
    /**
     * Joins the listing-type text and the property-type label in getTitle, so "A" and "B" become
     * "A, B".
     */
    private static final String TITLE_FORMAT = "%s, %s";

    /**
     * Text form of distance, kept in step with the Double by setGeoSearchRange and setDistance;
     * getDistance returns this text and getDistanceValue returns the Double. setLocation(location,
     * distance) and fromSearchParams set only the Double, so there this can be null while a
     * distance exists.
     */
    private String distanceStr = null;

    /**
     * Parcelled as an int, 1 for true and 0 for false.
     */
    public boolean usePropertySubTypeAny = false;

    /**
     * Passed as the propertyid argument of SearchCriteriaParam. The copy constructor assigns the
     * same list reference to the copy.
     */
    public List<Long> listing_id = null;

    /**
     * UI choices that map onto only two listing_type strings: sale and optionToBuy store "sale"
     * (option to buy adds sub type "opt"), while rent and room store "rent". A room rental is
     * recognised only by minbed and maxbed both being -1.
     */
    public enum ListingType {
        sale,
        rent,
        room,
        optionToBuy
    }

    /**
     * Filter options that a configuration may offer. trim clears a field when the combination from
     * PGConfigSearchFilter lacks its option; paired residential and commercial options guard the
     * same field, which is cleared only when both are missing. trim does not check listedon,
     * floorLevel or newLaunch.
     */
    public enum OptionType {
        propertysubtype,
        price,
        floorsize,
        floorsizecommercial,
        landsizecommercial,
        psf,
        psm,
        bedrooms,
        bathrooms,
        landsize,
        constructed,
        hdbtype,
        tenure,
        tenurecommercial,
        furnishing,
        leasetermresidential,
        leasetermcommercial,
        listedon,
        floorLevel,
        newLaunch
    }

    /**
     * Keys for getSelection and setSelection; the residential and commercial variants of tenure
     * and of lease term read and write the same array.
     */
    public enum MultiChoiceCriteriaType {
        propertysubtype,
        hdbtype,
        tenure,
        tenurecommercial,
        furnishing,
        leasetermresidential,
        leasetermcommercial
    }

    /**
     * Keys for getMinMaxValue, setMinMaxValue and getMinMaxLabel; psf and psm share
     * minPricePerArea, maxPricePerArea and psfLabel.
     */
    public enum MinMaxCriteriaType {
        price,
        size,
        landSize,
        psf,
        psm,
        constructed
    }

    public enum GroupType {
        Residential,
        Commercial,
        All
    }

    /**
     * Cached display text, set next to the matching values by setMinMaxValue, fromSearchParams,
     * onPropertyGroupSelected and updateLocation. The display getters return these as stored and
     * never recompute them from the values.
     */
    String priceLabel;
    String floorSizeLabel;
    String landSizeLabel;
    String psfLabel;
    String constructedLabel;
    String propertyTypeLabel;
    /**
     * When set by updateLocation, each entry is the label of the area_code entry at the same
     * index; the same holds for districtLabels and district_code.
     */
    String[] areaLabels;
    String[] districtLabels;
    String regionLabel;

    /**
     * Passed to PGConfigSearchFilter.getOptionCombination in trim, so it changes which filters
     * survive. newCommercial sets it to true, and it is parcelled as a byte.
     */
    private boolean mIsMoreOptions;

    /**
     * The picked suggestion. setAutoSuggestItem also writes the location fields derived from it,
     * and clearLocation nulls it together with them.
     */
    private AutoSuggestItem mAutoSuggestItem;

    /**
     * Set only through updateLocation. isPOISearch treats a search that has neither this nor a
     * suggestion as non-POI.
     */
    SearchCriteriaLocation mCriteriaLocation;

    /**
     * Passed unchanged to SearchCriteriaParam in toSearchCriteriaParam.
     */
    public String sortKey;
    public String sortOrder;

    /**
     * Package-private; code outside the package gets instances through the static factories,
     * copy() or CREATOR.
     */
    SearchCriteria() {
        super();
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; a field added to one method
     * must go at the same position in the other, or every later read shifts and gets the wrong
     * value. Numeric bounds travel as strings, where "" means null.
     */
    SearchCriteria(Parcel source) {
        listing_type = source.readString();
        listing_sub_type = source.readString();
        property_id = source.readString();
        property_type = source.readString();
        hdb_type = source.createStringArray();
        district_code = source.createStringArray();
        area_code = source.createStringArray();
        region_code = source.readString();
        agent_id = source.readString();
        interest = source.readString();
        // For example, a null minprice was written as "" and comes back as null, while 500000 was
        // written as "500000" and is parsed back to 500000L.
        String mMinPrice =  source.readString();
        this.minprice = TextUtils.isEmpty(mMinPrice) ? null : Long.parseLong(mMinPrice);
        String mMaxPrice = source.readString();
        this.maxprice = TextUtils.isEmpty(mMaxPrice) ? null : Long.parseLong(mMaxPrice);
        String mMinPricePerArea = source.readString();
        this.minPricePerArea = TextUtils.isEmpty(mMinPricePerArea) ? null : Long.parseLong(mMinPricePerArea);
        String mMaxPricePerArea = source.readString();
        this.maxPricePerArea = TextUtils.isEmpty(mMaxPricePerArea) ? null : Long.parseLong(mMaxPricePerArea);
        String mMinBed = source.readString();
        this.minbed = TextUtils.isEmpty(mMinBed) ? null : Integer.parseInt(mMinBed);
        String mMaxBed = source.readString();
        this.maxbed = TextUtils.isEmpty(mMaxBed) ? null : Integer.parseInt(mMaxBed);
        String mMinBath = source.readString();
        this.minbath = TextUtils.isEmpty(mMinBath) ? null : Integer.parseInt(mMinBath);
        String mMinSize = source.readString();
        this.minsize = TextUtils.isEmpty(mMinSize) ? null : Long.parseLong(mMinSize);
        String mMaxSize = source.readString();
        this.maxsize = TextUtils.isEmpty(mMaxSize) ? null : Long.parseLong(mMaxSize);
        String mMinSizeLand = source.readString();
        this.minsize_land = TextUtils.isEmpty(mMinSizeLand) ? null : Long.parseLong(mMinSizeLand);
        String mMaxSizeLand = source.readString();
        this.maxsize_land = TextUtils.isEmpty(mMaxSizeLand) ? null : Long.parseLong(mMaxSizeLand);
        mintop = source.readString();
        maxtop = source.readString();
        furnishing = source.createStringArray();
        lease_term = source.createStringArray();
        tenure = source.createStringArray();
        tracker = source.readString();
        freetext = source.readString();
        property_type_code = source.createStringArray();
        propertyTypeCodeForTags = source.createStringArray();
        // Written as 1 or 0 by writeToParcel; any positive value reads back as true.
        include_featured = source.readInt() > 0;
        // The nested Parcelables need their class loader to be unmarshalled.
        mAutoSuggestItem = source.readParcelable(AutoSuggestItem.class.getClassLoader());
        mCriteriaLocation = source.readParcelable(SearchCriteriaLocation.class.getClassLoader());
        hdb_estate = source.createStringArray();
        zone_ids = source.createStringArray();
        distanceStr = source.readString();
        market = source.readString();
        priceLabel = source.readString();
        floorSizeLabel = source.readString();
        landSizeLabel = source.readString();
        psfLabel = source.readString();
        constructedLabel = source.readString();
        propertyTypeLabel = source.readString();
        beds = source.createStringArrayList();
        baths = source.createStringArrayList();
        areaLabels = source.createStringArray();
        districtLabels = source.createStringArray();
        regionLabel = source.readString();
        similar_listing_id = source.readString();
        // writeValue/readValue keep null, so a missing geo range stays null instead of becoming
        // 0.0; the result is cast back to Double.
        center_lat = (Double) source.readValue(Double.class.getClassLoader());
        center_long = (Double) source.readValue(Double.class.getClassLoader());
        distance = (Double) source.readValue(Double.class.getClassLoader());
        // Matches the single byte written for mIsMoreOptions.
        mIsMoreOptions = source.readByte() == 1;
        sortKey = source.readString();
        sortOrder = source.readString();
        floorLevel = source.createStringArray();
        street = source.readString();
        newProject = (Boolean) source.readValue(Boolean.class.getClassLoader());
        usePropertySubTypeAny = source.readInt() == 1;
        mrtStations = source.createStringArrayList();

    }

    /**
     * The base fields are copied by super(copyObject). The fields below are assigned by reference,
     * so the copy and the source share the same label arrays, suggestion, location object and
     * listing_id list: changing an element shows in both, while assigning a new value to a field
     * affects only one.
     */
    private SearchCriteria(SearchCriteria copyObject) {
        super(copyObject);
        distanceStr = copyObject.distanceStr;
        priceLabel = copyObject.priceLabel;
        floorSizeLabel = copyObject.floorSizeLabel;
        landSizeLabel = copyObject.landSizeLabel;
        psfLabel = copyObject.psfLabel;
        constructedLabel = copyObject.constructedLabel;
        propertyTypeLabel = copyObject.propertyTypeLabel;
        areaLabels = copyObject.areaLabels;
        districtLabels = copyObject.districtLabels;
        regionLabel = copyObject.regionLabel;
        mIsMoreOptions = copyObject.mIsMoreOptions;
        mAutoSuggestItem = copyObject.mAutoSuggestItem;
        mCriteriaLocation = copyObject.mCriteriaLocation;
        sortKey = copyObject.sortKey;
        sortOrder = copyObject.sortOrder;
        listing_id = copyObject.listing_id;
    }

    /**
     * Each non-empty query parameter sets one field, and single values for sub type, district and
     * area are wrapped in one-element arrays; missing or empty parameters leave the defaults of
     * the no-arg constructor. For example, "?listingType=rent&district=X" gives listing_type
     * "rent" and district_code ["X"], with market left unset.
     */
    public static SearchCriteria fromDeepLink(Uri parameters) {
        SearchCriteria searchCriteria = new SearchCriteria();

        String listingType = parameters.getQueryParameter("listingType");
        if (!TextUtils.isEmpty(listingType)) {
            searchCriteria.listing_type = listingType;
        }

        String propertyType = parameters.getQueryParameter("propertyType");
        if (!TextUtils.isEmpty(propertyType)) {
            searchCriteria.property_type = propertyType;
        }

        String propertySubType = parameters.getQueryParameter("propertySubType");
        if (!TextUtils.isEmpty(propertySubType)) {
            searchCriteria.property_type_code = new String[]{propertySubType};
        }

        String region = parameters.getQueryParameter("region");
        if (!TextUtils.isEmpty(region)) {
            searchCriteria.region_code = region;
        }

        String district = parameters.getQueryParameter("district");
        if (!TextUtils.isEmpty(district)) {
            searchCriteria.district_code = new String[]{district};
        }

        String area = parameters.getQueryParameter("area");
        if (!TextUtils.isEmpty(area)) {
            searchCriteria.area_code = new String[]{area};
        }

        String market = parameters.getQueryParameter("market");
        if (!TextUtils.isEmpty(market)) {
            searchCriteria.market = market;
        }

        return searchCriteria;
    }

    /**
     * Starts with market "all" and nothing else set.
     */
    public static SearchCriteria newInstance() {
        SearchCriteria searchCriteria = new SearchCriteria();
                searchCriteria.market = "all";
        return searchCriteria;
    }

    /**
     * "ALL_R" is the all-residential group; toSearchCriteriaParam sends it as market "residential"
     * with a null property type.
     */
    public static SearchCriteria newResidential() {
        SearchCriteria residentialInstance = new SearchCriteria();
            residentialInstance.property_type = "ALL_R";
            residentialInstance.market = "residential";
            residentialInstance.listing_type = "sale";
        return residentialInstance;
    }

    /**
     * The default commercial type comes from a string resource. More options is set to true, which
     * is what trim passes to the option-combination lookup.
     */
    public static SearchCriteria newCommercial(Context context) {
        SearchCriteria commercialInstance = new SearchCriteria();
            commercialInstance.property_type = context.getString(R.string.SEARCHFILTER_DEFAULT_COMMERCIAL_TYPE);
            commercialInstance.market = "commercial";
            commercialInstance.listing_type = "sale";
            commercialInstance.setIsMoreOptions(true);
        return commercialInstance;
    }

    /**
     * Sets only the listing to match and its listing type; every other filter stays unset.
     */
    public static SearchCriteria newSimilarListings(String listingId, String listingType) {
        SearchCriteria similarListings = new SearchCriteria();
            similarListings.similar_listing_id = listingId;
            similarListings.listing_type = listingType;
        return similarListings;
    }

    /**
     * A null searchParams gives an empty criteria. Otherwise each string is copied or parsed
     * through the getValueAs helpers, so unparseable numbers become null instead of throwing, and
     * market is always forced to "residential". Labels are built from the raw strings with
     * ReferenceDataUtil.generateRange.
     */
    public static SearchCriteria fromSearchParams(Context context, SearchParams searchParams) {
        SearchCriteria searchCriteria = new SearchCriteria();
        if (searchParams == null) {
            return searchCriteria;
        }

        searchCriteria.listing_type = searchParams.getListing_type();
        searchCriteria.area_code = getValueAsStringArray(searchParams.getArea_code());
        searchCriteria.district_code = getValueAsStringArray(searchParams.getDistrict_code());
        searchCriteria.region_code = searchParams.getRegion_code();

        searchCriteria.hdb_estate = getValueAsStringArray(searchParams.getHdb_estate());

        // A comma list such as "2,3" becomes ["2","3"], but the list built below from minbed and
        // maxbed replaces it when either of those is present.
        if (!TextUtils.isEmpty(searchParams.getBeds())) {
            searchCriteria.beds = Arrays.asList(searchParams.getBeds().split(","));
        }

        searchCriteria.market = "residential";

        searchCriteria.maxbed = getValueAsInteger(searchParams.getMaxbed());
        searchCriteria.minbed = getValueAsInteger(searchParams.getMinbed());


        // Builds beds from the min and max values when given, e.g. minbed "2" and maxbed "4" give
        // ["2","4"]; with only one of them the list holds one entry.
        final ArrayList<String> beds = new ArrayList<>();
        if (!TextUtils.isEmpty(searchParams.getMinbed())) {
            beds.add(searchParams.getMinbed());
        }

        if (!TextUtils.isEmpty(searchParams.getMaxbed())) {
            beds.add(searchParams.getMaxbed());
        }

        if (beds.size() > 0) {
            searchCriteria.setBeds(beds);
        }

        searchCriteria.setMinPrice(getValueAsLong(searchParams.getMinprice()));
        searchCriteria.setMaxPrice(getValueAsLong(searchParams.getMaxprice()));
        searchCriteria.priceLabel = ReferenceDataUtil.generateRange(context, searchParams.getMinprice(), searchParams.getMaxprice(), null);

        searchCriteria.minbath = getValueAsInteger(searchParams.getMinbath());

        // Only minbath has its own field here; the max bath value reaches the criteria only
        // through this list.
        final ArrayList<String> baths = new ArrayList<>();
        if (!TextUtils.isEmpty(searchParams.getMinbath())) {
            baths.add(searchParams.getMinbath());
        }

        if (!TextUtils.isEmpty(searchParams.getMaxbath())) {
            baths.add(searchParams.getMaxbath());
        }

        if (baths.size() > 0) {
            searchCriteria.setBaths(baths);
        }

        // A null or empty property_type_code string gives a null array, so the default applies
        // only when neither a type nor codes were sent.
        String property_type = searchParams.getProperty_type();
        String[] propertyCodes = getValueAsStringArray(searchParams.getProperty_type_code());

        // no property type given: default to all residential
        if (TextUtils.isEmpty(property_type) && propertyCodes == null) {
            searchCriteria.property_type = "ALL_R";
        } else {
            // property_type can still be empty here when only codes were sent; the label is looked
            // up for whatever value it has.
            searchCriteria.property_type_code = propertyCodes;
            searchCriteria.property_type = property_type;

            searchCriteria.propertyTypeLabel = ReferenceDataUtil.getPropertyGroupLabel(context, property_type);
        }


        // Only the Double is set; distanceStr stays null, so getDistance() returns null even when
        // getDistanceValue() does not.
        searchCriteria.distance =  getValueAsDouble(searchParams.getDistance());

        searchCriteria.floorLevel = getValueAsStringArray(searchParams.getFloor_level());

        searchCriteria.furnishing = getValueAsStringArray(searchParams.getFurnishing());

        // The centre coordinates are copied only when present, leaving them null otherwise.
        if (searchParams.getCenter_lat() != null) {
            searchCriteria.center_lat = searchParams.getCenter_lat();
        }

        if (searchParams.getCenter_long() != null) {
            searchCriteria.center_long = searchParams.getCenter_long();
        }

        searchCriteria.lease_term = getValueAsStringArray(searchParams.getLease_term());

        // The default branch is written first, but a Java switch still tests the named cases
        // first, so only types other than HDB, MRT and DISTRICT use fromPOI.
        AutoSuggestItem mItem = null;
        if (!TextUtils.isEmpty(searchParams.getLocation_type())) {
            switch (searchParams.getLocation_type()) {
                default:
                    mItem = AutoSuggestItem.fromPOI(searchParams.getLocation_display_text(), searchParams.getPoi());
                    break;
                case "HDB": {
                    // The estate code is the key and the display text the value, matching the map
                    // that fromHdbEstates takes; the DISTRICT case below does the same with the
                    // district code.
                    ArrayMap<String, String> items = new ArrayMap<>();
                    items.put(searchParams.getHdb_estate(), searchParams.getLocation_display_text());
                    mItem = AutoSuggestItem.fromHdbEstates(items);
                }
                break;
                case "MRT":
                    mItem = AutoSuggestItem.fromMRT(searchParams.getLocation_display_text(), searchParams.getPoi());
                    break;
                case "DISTRICT": {
                    ArrayMap<String, String> districtList = new ArrayMap<>();
                    districtList.put(searchParams.getDistrict_code(), searchParams.getLocation_display_text());
                    mItem = AutoSuggestItem.fromDistricts(districtList);
                }
                break;
            }
        }

        // setAutoSuggestItem also writes location fields by the item's object type, and this can
        // overwrite the area, district or estate codes assigned above.
        if (mItem != null) {
            searchCriteria.setAutoSuggestItem(mItem);
        }

        searchCriteria.maxPricePerArea = getValueAsLong(searchParams.getMaxPricePerArea());
        searchCriteria.minPricePerArea = getValueAsLong(searchParams.getMinPricePerArea());
        // psfLabel serves both the psf and psm price-per-area options.
        searchCriteria.psfLabel = ReferenceDataUtil.generateRange(context, searchParams.getMinPricePerArea(), searchParams.getMaxPricePerArea(), null);

        searchCriteria.maxsize = getValueAsLong(searchParams.getMaxsize());
        searchCriteria.minsize = getValueAsLong(searchParams.getMinsize());
        searchCriteria.floorSizeLabel = ReferenceDataUtil.generateRange(context, searchParams.getMinsize(), searchParams.getMaxsize(), null);

        searchCriteria.mintop = getValueAsString(searchParams.getMintop());
        searchCriteria.maxtop = getValueAsString(searchParams.getMaxtop());
        searchCriteria.constructedLabel = ReferenceDataUtil.generateRange(context, searchParams.getMintop(), searchParams.getMaxtop(), null);

        searchCriteria.property_id = getValueAsString(searchParams.getProperty_id());
        return searchCriteria;
    }

    /**
     * Returns null for null or empty text, otherwise a one-element array; no splitting is done, so
     * "a,b" stays a single entry.
     */
    private static String[] getValueAsStringArray(String value) {
        if (!TextUtils.isEmpty(value)) {
            return new String[]{value};
        }
        return null;
    }

    /**
     * Parse failures give null instead of throwing: "1.5" gives 1.5 and "abc" gives null.
     */
    private static Double getValueAsDouble(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Double.parseDouble(value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Long.parseLong rejects decimals, so "1.5" gives null just as "abc" does.
     */
    private static Long getValueAsLong(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Long.parseLong(value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    private static String getValueAsString(String value) {
        return TextUtils.isEmpty(value) ? null : value;
    }

    /**
     * Values outside the int range, such as "3000000000", also throw NumberFormatException and so
     * give null.
     */
    private static Integer getValueAsInteger(String value) {
        if (!TextUtils.isEmpty(value)) {
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException ignored) {
                return null;
            }
        }
        return null;
    }

    /**
     * Uses the copy constructor, so reference fields are shared with object1 as described there.
     */
    public static SearchCriteria copy(SearchCriteria object1) {
        return new SearchCriteria(object1);
    }

    /**
     * No file descriptors are written, so the flags are 0.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order here must match the Parcel constructor field for field. Numeric bounds are written
     * as strings, with null as "", and the nested Parcelables get the same flags.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(listing_type);
        dest.writeString(listing_sub_type);
        dest.writeString(property_id);
        dest.writeString(property_type);
        dest.writeStringArray(hdb_type);
        dest.writeStringArray(district_code);
        dest.writeStringArray(area_code);
        dest.writeString(region_code);
        dest.writeString(agent_id);
        dest.writeString(interest);
        // A null minprice is written as "" and 500000 as "500000"; the reader turns "" back into
        // null.
        dest.writeString(minprice == null ? "" : String.valueOf(minprice));
        dest.writeString(maxprice == null ? "" : String.valueOf(maxprice));
        dest.writeString(minPricePerArea == null ? "" : String.valueOf(minPricePerArea));
        dest.writeString(maxPricePerArea == null ? "" : String.valueOf(maxPricePerArea));
        dest.writeString(minbed == null ? "" : String.valueOf(minbed));
        dest.writeString(maxbed == null ? "" : String.valueOf(maxbed));
        dest.writeString(minbath == null ? "" : String.valueOf(minbath));
        dest.writeString(minsize == null ? "" : String.valueOf(minsize));
        dest.writeString(maxsize == null ? "" : String.valueOf(maxsize));
        dest.writeString(minsize_land == null ? "" : String.valueOf(minsize_land));
        dest.writeString(maxsize_land == null ? "" : String.valueOf(maxsize_land));
        dest.writeString(mintop);
        dest.writeString(maxtop);
        dest.writeStringArray(furnishing);
        dest.writeStringArray(lease_term);
        dest.writeStringArray(tenure);
        dest.writeString(tracker);
        dest.writeString(freetext);
        dest.writeStringArray(property_type_code);
        dest.writeStringArray(propertyTypeCodeForTags);
        dest.writeInt(include_featured ? 1 : 0);
        dest.writeParcelable(mAutoSuggestItem, flags);
        dest.writeParcelable(mCriteriaLocation, flags);
        dest.writeStringArray(hdb_estate);
        dest.writeStringArray(zone_ids);
        dest.writeString(distanceStr);
        dest.writeString(market);
        dest.writeString(priceLabel);
        dest.writeString(floorSizeLabel);
        dest.writeString(landSizeLabel);
        dest.writeString(psfLabel);
        dest.writeString(constructedLabel);
        dest.writeString(propertyTypeLabel);
        dest.writeStringList(beds);
        dest.writeStringList(baths);
        dest.writeStringArray(areaLabels);
        dest.writeStringArray(districtLabels);
        dest.writeString(regionLabel);
        dest.writeString(similar_listing_id);
        // writeValue writes a type tag before the value, so null Doubles survive the round trip.
        dest.writeValue(center_lat);
        dest.writeValue(center_long);
        dest.writeValue(distance);
        dest.writeByte((byte) (mIsMoreOptions ? 1 : 0));
        dest.writeString(sortKey);
        dest.writeString(sortOrder);
        dest.writeStringArray(floorLevel);
        dest.writeString(street);
        dest.writeValue(newProject);
        dest.writeInt(usePropertySubTypeAny ? 1 : 0);
        dest.writeStringList(mrtStations);
    }

    /**
     * Android uses this to rebuild instances from a Parcel through the Parcel constructor.
     */
    public static final Creator<SearchCriteria> CREATOR = new Creator<SearchCriteria>() {
        @Override
        public SearchCriteria createFromParcel(Parcel source) {
            return new SearchCriteria(source);
        }

        @Override
        public SearchCriteria[] newArray(int size) {
            return new SearchCriteria[size];
        }
    };

    /**
     * Delegates to the superclass clone instead of the copy constructor used by copy().
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }

    /**
     * Sets only the string: sale and optionToBuy both store "sale", and rent and room both store
     * "rent". The sub type, beds and prices are left unchanged; onListingTypeChanged is the method
     * that adjusts them.
     */
    public void setListingType(ListingType type) {
        setListingType(type == ListingType.sale || type == ListingType.optionToBuy ? "sale" : "rent");
    }

    public boolean isMoreOptions() {
        return mIsMoreOptions;
    }

    public void setIsMoreOptions(boolean status) {
        mIsMoreOptions = status;
    }

    /**
     * Uses the centre of the bounds and the radius from MapUtils.getRadius, passed on as text. A
     * null bounds clears all four geo fields, which is how clearLocation drops a geo range.
     */
    public void setGeoSearchRange(LatLngBounds searchLatLngBounds) {
        if (searchLatLngBounds != null) {
            setGeoSearchRange(searchLatLngBounds.getCenter().latitude, searchLatLngBounds.getCenter().longitude, String.valueOf(MapUtils.getRadius(searchLatLngBounds)));
        } else {
            center_lat = null;
            center_long = null;
            distance = null;
            distanceStr = null;
        }
    }

    /**
     * A null distance returns before anything changes, keeping any earlier range; non-numeric text
     * makes Double.valueOf throw NumberFormatException after the centre has already been set.
     */
    public void setGeoSearchRange(double centerLatitude, double centerLongitude, String distance) {
            if (distance == null) {
                return;
            }

            center_lat = centerLatitude;
            center_long = centerLongitude;
            this.distance = Double.valueOf(distance);
            this.distanceStr = distance;
    }

    /**
     * All three parts must be present; a centre without a distance does not count.
     */
    public boolean hasGeoSearchRange() {
        return center_lat != null && center_long != null && distance != null;
    }

    public Double getDistanceValue() {
        return distance;
    }

    public String getDistance() {
        return distanceStr;
    }

    /**
     * Keeps the Double and its text in step; null or non-numeric text makes Double.valueOf throw.
     */
    public void setDistance(String distance) {
        this.distance = Double.valueOf(distance);
        this.distanceStr = distance;
    }

    /**
     * The checks of isForSale and isRoomRental read the listing type before setListingType
     * replaces it, so the steps inside each case must stay in this order. Prices are cleared when
     * moving between the sale side and the rent side: for example, a rent search with a price of
     * 2000 switched to sale has its prices cleared, while sale switched to option to buy keeps
     * them.
     */
    public void onListingTypeChanged(ListingType type) {
        // A criteria with no listing type yet starts with no bed filter.
        if (getListingType() == null) {
            clearBeds();
        }

        switch (type) {
            case sale:
                // Must run before setListingType, because isRoomRental needs the old "rent" value
                // together with the -1/-1 bed marker.
                resetBedroomsIfSwitchFromRoom();
                if (!isForSale()) {
                    setMinPrice(null);
                    setMaxPrice(null);
                }
                setListingType("sale");
                setListingSubType(null);
                break;
            case rent:
                resetBedroomsIfSwitchFromRoom();
                if (isForSale()) {
                    setMinPrice(null);
                    setMaxPrice(null);
                }
                // Clears the room marker: maxbed null and minbed 0. getFilterTexts does not count
                // a minbed of 0 as a bedroom filter.
                setMaxBed(null);
                setMinBed(0);
                setListingType("rent");
                setListingSubType(null);
                break;
            case room:
                if (isForSale()) {
                    setMinPrice(null);
                    setMaxPrice(null);
                }
                setListingType("rent");
                setListingSubType(null);
                clearBeds();
                // minbed and maxbed of -1 is the marker that isRoomRental checks for; trim leaves
                // beds alone while it is set.
                setMinBed(-1);
                setMaxBed(-1);
                clearBaths();
                break;
            case optionToBuy:
                resetBedroomsIfSwitchFromRoom();
                if (!isForSale()) {
                    setMinPrice(null);
                    setMaxPrice(null);
                }
                setListingType("sale");
                // Sub type "opt" is what makes isOptionToBuy true; furnishing is cleared for
                // option to buy.
                setListingSubType("opt");
                setFurnishing(null);
                break;
        }

    }

    /**
     * Sub-type codes are cleared before the group changes, so codes from the previous group are
     * not kept; the label is stored as given.
     */
    public void onPropertyGroupSelected(String groupCode, String groupName) {
        setPropertyTypeCode(null);

        setPropertyType(groupCode);
        propertyTypeLabel = groupName;
    }

    /**
     * Empty text clears freetext. The suggestion is replaced or removed only when it is itself
     * free text, so a picked place stays selected while the keyword changes.
     */
    public void onKeywordChanged(final String text) {
        boolean isEmpty = TextUtils.isEmpty(text);
        freetext = isEmpty ? null : text;
        if (isAutoSuggestItemFreeText()) {
            mAutoSuggestItem = isEmpty ? null : AutoSuggestItem.fromFreeText(text);
        }
    }

    public boolean isAutoSuggestItemFreeText() {
        return mAutoSuggestItem != null && mAutoSuggestItem.getObjectType() == AutoSuggestItem.ObjectType.FREE_TEXT;
    }

    /**
     * Syncs in both directions. With freetext "pool" and no suggestion, the suggestion becomes
     * free text "pool". With empty freetext and a free-text suggestion, freetext takes the
     * suggestion's display text. The first branch needs non-empty freetext and the second empty
     * freetext, so at most one of them acts.
     */
    public void syncLocationAndFreeText() {
        if (!TextUtils.isEmpty(freetext) && (mAutoSuggestItem == null || isAutoSuggestItemFreeText())) {
            mAutoSuggestItem = AutoSuggestItem.fromFreeText(freetext);
        }

        if (TextUtils.isEmpty(freetext) && isAutoSuggestItemFreeText()) {
            freetext = mAutoSuggestItem.displayText;
        }
    }

    /**
     * Numeric bounds are turned into strings and null stays null, while constructed returns its
     * stored strings. The final null return is reached only if a new enum constant gets no case.
     */
    public Pair<String, String> getMinMaxValue(MinMaxCriteriaType type) {
        switch (type) {
            case price:
                return new Pair<>(
                        getMinPrice() != null ? String.valueOf(getMinPrice()) : null,
                        getMaxPrice() != null ? String.valueOf(getMaxPrice()) : null
                );
            case size:
                return new Pair<>(
                        getMinSize() != null ? String.valueOf(getMinSize()) : null,
                        getMaxSize() != null ? String.valueOf(getMaxSize()) : null
                );
            case landSize:
                return new Pair<>(
                        getMinSizeLand() != null ? String.valueOf(getMinSizeLand()) : null,
                        getMaxSizeLand() != null ? String.valueOf(getMaxSizeLand()) : null
                );
            case psf:
            case psm:
                return new Pair<>(
                        getMinPricePerArea() != null ? String.valueOf(getMinPricePerArea()) : null,
                        getMaxPricePerArea() != null ? String.valueOf(getMaxPricePerArea()) : null
                );
            case constructed:
                return new Pair<>(
                        getMinTop(),
                        getMaxTop()
                );
        }
        return null;
    }

    /**
     * value itself must not be null, though either side may be. A key that StringUtils.isNumeric
     * rejects clears that bound. For constructed the keys are stored as text without checking, and
     * the label is generated with an extra type argument.
     */
    public void setMinMaxValue(Context context, MinMaxCriteriaType type, Pair<ReferenceData, ReferenceData> value) {
        String min = value.first != null ? value.first.key : null;
        String max = value.second != null ? value.second.key : null;
        switch (type) {
            case price:
                setMinPrice(StringUtils.isNumeric(min) ? Long.parseLong(min) : null);
                setMaxPrice(StringUtils.isNumeric(max) ? Long.parseLong(max) : null);
                priceLabel = ReferenceDataUtil.generateRange(context, value.first, value.second, null);
                break;
            case size:
                setMinSize(StringUtils.isNumeric(min) ? Long.parseLong(min) : null);
                setMaxSize(StringUtils.isNumeric(max) ? Long.parseLong(max) : null);
                floorSizeLabel = ReferenceDataUtil.generateRange(context, value.first, value.second, null);
                break;
            case landSize:
                setMinSizeLand(StringUtils.isNumeric(min) ? Long.parseLong(min) : null);
                setMaxSizeLand(StringUtils.isNumeric(max) ? Long.parseLong(max) : null);
                landSizeLabel = ReferenceDataUtil.generateRange(context, value.first, value.second, null);
                break;
            case psf:
            case psm:
                setMinPricePerArea(StringUtils.isNumeric(min) ? Long.parseLong(min) : null);
                setMaxPricePerArea(StringUtils.isNumeric(max) ? Long.parseLong(max) : null);
                psfLabel = ReferenceDataUtil.generateRange(context, value.first, value.second, null);
                break;
            case constructed:
                setMinTop(min);
                setMaxTop(max);
                constructedLabel = ReferenceDataUtil.generateRange(context, value.first, value.second, "search_form_type_constructed");
                break;
        }
    }

    /**
     * psf and psm return the same label, and a null label means none was set.
     */
    public String getMinMaxLabel(MinMaxCriteriaType type) {
        switch (type) {
            case price:
                return priceLabel;
            case size:
                return floorSizeLabel;
            case landSize:
                return landSizeLabel;
            case psf:
            case psm:
                return psfLabel;
            case constructed:
                return constructedLabel;
        }
        return null;
    }

    /**
     * Builds a new set on every call, so changing it does not change the criteria; a null array
     * gives an empty set and repeated codes collapse into one entry.
     */
    public Set<String> getSelection(MultiChoiceCriteriaType type) {
        String[] source = null;
        switch (type) {
            case propertysubtype:
                source = property_type_code;
                break;
            case hdbtype:
                source = hdb_type;
                break;
            case tenure:
            case tenurecommercial:
                source = tenure;
                break;
            case furnishing:
                source = furnishing;
                break;
            case leasetermresidential:
            case leasetermcommercial:
                source = lease_term;
                break;
        }

        if (source == null) {
            source = new String[]{};
        }

        return new HashSet<>(Arrays.asList(source));
    }

    /**
     * source must not be null. An empty set stores an empty array rather than null, and the
     * element order follows the set's iteration order.
     */
    public void setSelection(MultiChoiceCriteriaType type, Set<String> source) {
        String[] rawData = source.toArray(new String[source.size()]);
        switch (type) {
            case propertysubtype:
                property_type_code = rawData;
                break;
            case hdbtype:
                hdb_type = rawData;
                break;
            case tenure:
            case tenurecommercial:
                tenure = rawData;
                break;
            case furnishing:
                furnishing = rawData;
                break;
            case leasetermresidential:
            case leasetermcommercial:
                lease_term = rawData;
                break;
        }
    }

    /**
     * Fetches the options offered for the current listing type, property type, more-options flag
     * and room rental, then clears each filter whose option is missing. When the combination is
     * null every checked filter is cleared. newProject is cleared for rent searches whatever the
     * configuration says.
     */
    public void trim(Context context) {
        OptionType[] optionTypes = PGConfigSearchFilter.getOptionCombination(context, getListingType(), getPropertyType(), isMoreOptions(), isRoomRental());
        if (shouldResetSearchCriteria(OptionType.propertysubtype, optionTypes)) {
            setPropertyTypeCode(null);
        }

        if (shouldResetSearchCriteria(OptionType.price, optionTypes)) {
            setMinPrice(null);
            setMaxPrice(null);
        }
        if (shouldResetSearchCriteria(OptionType.floorsize, optionTypes) && shouldResetSearchCriteria(OptionType.floorsizecommercial, optionTypes)) {
            setMinSize(null);
            setMaxSize(null);
        }
        if (shouldResetSearchCriteria(OptionType.psf, optionTypes) && shouldResetSearchCriteria(OptionType.psm, optionTypes)) {
            setMinPricePerArea(null);
            setMaxPricePerArea(null);
        }
        // Beds are kept for room rentals so the -1/-1 marker survives, and beds and baths are kept
        // while no listing type is set.
        if (!isRoomRental() && shouldResetSearchCriteria(OptionType.bedrooms, optionTypes) && !TextUtils.isEmpty(getListingType())) {
            clearBeds();
        }
        if (shouldResetSearchCriteria(OptionType.bathrooms, optionTypes) && !TextUtils.isEmpty(getListingType())) {
            clearBaths();
        }
        if (shouldResetSearchCriteria(OptionType.landsize, optionTypes) && shouldResetSearchCriteria(OptionType.landsizecommercial, optionTypes)) {
            setMinSizeLand(null);
            setMaxSizeLand(null);
        }
        if (shouldResetSearchCriteria(OptionType.constructed, optionTypes)) {
            setMinTop(null);
            setMaxTop(null);
        }
        if (shouldResetSearchCriteria(OptionType.hdbtype, optionTypes)) {
            setHdbType(null);
        }
        if (shouldResetSearchCriteria(OptionType.tenure, optionTypes) && shouldResetSearchCriteria(OptionType.tenurecommercial, optionTypes)) {
            setTenure(null);
        }
        if (shouldResetSearchCriteria(OptionType.furnishing, optionTypes)) {
            setFurnishing(null);
        }
        if (shouldResetSearchCriteria(OptionType.leasetermresidential, optionTypes) && shouldResetSearchCriteria(OptionType.leasetermcommercial, optionTypes)) {
            setLeaseTerm(null);
        }

        if (isForRent()) {
            setNewProject(null);
        }
    }

    /**
     * Case-insensitive, so "RENT" also counts; room rentals are rent searches as well.
     */
    public boolean isForRent() {
        return "rent".equalsIgnoreCase(listing_type);
    }

    /**
     * For example, "rent" with minbed -1 and maxbed -1 is a room rental, while "rent" with minbed
     * 0 and maxbed null is not.
     */
    public boolean isRoomRental() {
        return isForRent()
                && getMinBed() != null && getMinBed().equals(-1)
                && getMaxBed() != null && getMaxBed().equals(-1);
    }

    /**
     * Any non-empty sub type on a sale counts, not only "opt".
     */
    public boolean isOptionToBuy() {
        return !TextUtils.isEmpty(getListingSubType()) && "sale".equalsIgnoreCase(listing_type);
    }

    /**
     * Every location field is cleared first, so a null location simply clears the location. A
     * location that is neither of the two handled types also leaves the criteria cleared.
     */
    public void setLocation(ISearchCriteriaLocation location) {
        clearLocation();

        if (location == null) {
            return;
        }

        if (location instanceof SearchCriteriaLocation) {
            updateLocation((SearchCriteriaLocation) location);
        } else if (location instanceof AutoSuggestItem) {
            setAutoSuggestItem((AutoSuggestItem) location);
        }
    }

    /**
     * MRT-list and street suggestions count as POI searches on their own; otherwise a full geo
     * range is required, and even that is ignored when neither location object is set.
     */
    public boolean isPOISearch() {
        if (mAutoSuggestItem == null && mCriteriaLocation == null) {
            return false;
        }

        if (mAutoSuggestItem != null && mAutoSuggestItem.objectType == AutoSuggestItem.ObjectType.ANDROID_MRT_SEARCH) {
            return true;
        }

        if (mAutoSuggestItem != null && mAutoSuggestItem.objectType == AutoSuggestItem.ObjectType.STREET) {
            return true;
        }

        return hasGeoSearchRange();
    }

    /**
     * The distance is written after setLocation, so it replaces any radius the suggestion set;
     * distanceStr is not updated and keeps the value from setGeoSearchRange, or null after
     * clearing.
     */
    public void setLocation(ISearchCriteriaLocation location, Double distance) {
        setLocation(location);
        this.distance = distance;
    }


    public SearchCriteriaLocation getCriteriaLocation() {
        return mCriteriaLocation;
    }

    public AutoSuggestItem getAutoSuggestItem() {
        return mAutoSuggestItem;
    }

    /**
     * True when any property, district, region, area or estate code is set. Zone ids, street, MRT
     * stations and a geo range do not count.
     */
    public boolean isBoundToLocation() {
        if (!TextUtils.isEmpty(property_id)) {
            return true;
        }
        if (district_code != null && district_code.length > 0) {
            return true;
        }
        if (!TextUtils.isEmpty(region_code)) {
            return true;
        }
        if (area_code != null && area_code.length > 0) {
            return true;
        }
        if (hdb_estate != null && hdb_estate.length > 0) {
            return true;
        }
        return false;
    }

    /**
     * One line each for the listing type, the property type and priceLabel, joined with newlines.
     */
    public String getAlertDescription(Context context) {
        List<String> descrList = new ArrayList<>();
        descrList.add(getAlertListingType(context));

        descrList.add(getPropertyTypeLabel(context));

        descrList.add(priceLabel);

        return StringUtils.join("\n", descrList);
    }

    /**
     * Precedence is option to buy, room rental, rent, then sale, so a criteria with no listing
     * type is titled as a sale. With a property-type label "X" the result is the listing text
     * followed by ", X".
     */
    public String getTitle(Context context) {
        int resId;
        if (isOptionToBuy()) {
            resId = R.string.ListingResults_OptionToBuy;
        } else if (isRoomRental()) {
            resId = R.string.ListingResults_RoomRental;
        } else if (isForRent()) {
            resId = R.string.ListingResults_ForRent;

        } else {
            resId = R.string.ListingResults_ForSale;
        }

        String propertyTypeLabel = getPropertyTypeLabel(context);
        if (!TextUtils.isEmpty(propertyTypeLabel)) {
            return String.format(TITLE_FORMAT, context.getString(resId), propertyTypeLabel);
        }

        return context.getString(resId);
    }

    /**
     * Falls back from the stored label to the market's "any" text, then to "all property types"
     * only when no property type is set. A set type with no label in another market gives "".
     */
    public String getPropertyTypeLabel(Context context) {
        if (!TextUtils.isEmpty(propertyTypeLabel)) {
            return propertyTypeLabel;
        }
        if ("residential".equalsIgnoreCase(market)) {
            return context.getString(R.string.SavedSearches_AnyResidential);
        }
        if ("commercial".equalsIgnoreCase(market)) {
            return context.getString(R.string.SearchFilterPropertyType_AllCommercial);
        }
        return TextUtils.isEmpty(property_type) ? context.getString(R.string.all_property_types) : "";
    }

    /**
     * The first non-empty source wins: the suggestion's text, then freetext (even when empty),
     * then the area labels, district labels and region label; "" when none is set.
     */
    public String getLocationLabel() {
        if (mAutoSuggestItem != null) {
            return mAutoSuggestItem.getDisplayText();
        }

        if (freetext != null) {
            return freetext;
        }

        if (areaLabels != null && areaLabels.length > 0) {
            return StringUtils.join(", ", areaLabels);
        }

        if (districtLabels != null && districtLabels.length > 0) {
            return StringUtils.join(", ", districtLabels);
        }

        if (!TextUtils.isEmpty(regionLabel)) {
            return regionLabel;
        }

        return "";
    }

    /**
     * Title, location, price, size and land size are joined with a bullet separator.
     */
    public String toString(Context context) {
        String[] labels = new String[]{
                getTitle(context),
                getLocationLabel(),
                getMinMaxLabel(MinMaxCriteriaType.price),
                getMinMaxLabel(MinMaxCriteriaType.size),
                getMinMaxLabel(MinMaxCriteriaType.landSize)
        };
        return StringUtils.join(" \u2022 ", labels);
    }

    /**
     * Only the first code is checked, so a leading empty entry counts as no area; hasDistrict
     * works the same way.
     */
    boolean hasArea() {
        return area_code != null && area_code.length > 0 && !TextUtils.isEmpty(area_code[0]);
    }

    boolean hasDistrict() {
        return district_code != null && district_code.length > 0 && !TextUtils.isEmpty(district_code[0]);
    }

    boolean hasRegion() {
        return !TextUtils.isEmpty(region_code);
    }

    /**
     * Keys go into the code arrays and values into the label arrays at matching indexes; the
     * region label is the first region value, or null when there is none. tracker is the
     * comma-joined district codes, e.g. ["a","b"] gives "a,b".
     */
    private void updateLocation(SearchCriteriaLocation city) {
        mCriteriaLocation = city;

        region_code = city.getRegion();
        regionLabel = city.getRegions().isEmpty() ? null : city.getRegions().valueAt(0);

        district_code = new String[city.getDistricts().size()];
        districtLabels = new String[district_code.length];
        for (int i = 0; i < city.getDistricts().size(); i++) {
            district_code[i] = city.getDistricts().keyAt(i);
            districtLabels[i] = city.getDistricts().valueAt(i);
        }
        tracker = StringUtils.join(",", district_code);

        area_code = new String[city.getAreas().size()];
        areaLabels = new String[area_code.length];
        for (int i = 0; i < city.getAreas().size(); i++) {
            area_code[i] = city.getAreas().keyAt(i);
            areaLabels[i] = city.getAreas().valueAt(i);
        }
    }

    /**
     * Stores the item, then writes the fields that match its object type. Earlier location fields
     * are not cleared here; setLocation clears them first, but direct callers such as
     * fromSearchParams do not. The item must not be null, and types without a case set nothing
     * else.
     */
    public void setAutoSuggestItem(AutoSuggestItem autoSuggestItem) {
        mAutoSuggestItem = autoSuggestItem;

        switch (autoSuggestItem.getObjectType()) {
            case ANDROID_DISTRICTS:
                district_code = autoSuggestItem.getValues();
                tracker = StringUtils.join(",", district_code);
                break;
            case ANDROID_HDB_ESTATES:
                hdb_estate = autoSuggestItem.getValues();
                break;
            case TRANSPORTATION:
            case MRT_STATION:
                if (autoSuggestItem.getLatitude() != null && autoSuggestItem.getLongitude() != null) {
                    // Suggestions that have coordinates get the default radius around them;
                    // without coordinates no geo range is set.
                    setGeoSearchRange(autoSuggestItem.getLatitude(), autoSuggestItem.getLongitude(), DEFAULT_DISTANCE_KM);
                }
                break;
            case NEIGHBOURHOOD:
                zone_ids = new String[]{autoSuggestItem.getObjectId()};
                break;
            case PROPERTY:
                property_id = autoSuggestItem.getObjectId();
                break;
            case AREA:
                area_code = new String[]{autoSuggestItem.getObjectId()};
                break;
            case DISTRICT:
                district_code = new String[]{autoSuggestItem.getObjectId()};
                tracker = autoSuggestItem.getObjectId();
                break;
            case REGION:
                region_code = autoSuggestItem.getObjectId();
                break;
            // mAutoSuggestItem is the item assigned above, so this reads the same coordinates as
            // the other geo cases.
            case LOCATION:
                if (mAutoSuggestItem.getLongitude() != null && mAutoSuggestItem.getLatitude() != null) {
                    setGeoSearchRange(mAutoSuggestItem.getLatitude(), mAutoSuggestItem.getLongitude(), DEFAULT_DISTANCE_KM);
                }
                break;
            case SCHOOL:
                if (autoSuggestItem.getLatitude() != null && autoSuggestItem.getLongitude() != null) {
                    setGeoSearchRange(autoSuggestItem.getLatitude(), autoSuggestItem.getLongitude(), DEFAULT_DISTANCE_KM);
                }
                break;
            // State, district and area keys all come from the Malaysian geo data, which must be
            // present for this type.
            case MALAYSIA_GEO_LOCATION:
                region_code = autoSuggestItem.malaysiaGeoData.getStateKey();
                district_code = new String[]{autoSuggestItem.malaysiaGeoData.getDistrictKey()};
                area_code = autoSuggestItem.malaysiaGeoData.getAreaKeys();
                break;
            case ANDROID_MRT_SEARCH:
                // Arrays.asList returns a fixed-size list backed by the item's array.
                mrtStations = Arrays.asList(autoSuggestItem.getValues());
                break;
            // Street suggestions fill both freetext and street, which is why clearLocation also
            // drops freetext for them.
            case STREET:
                freetext = autoSuggestItem.displayText;
                street = autoSuggestItem.objectId;
                break;
            case FREE_TEXT:
                freetext = autoSuggestItem.getObjectId();
                break;
        }
    }

    /**
     * For free-text and street suggestions freetext came from the suggestion, so it goes away with
     * it; keywords typed next to other suggestion types are kept.
     */
    private boolean shouldClearFreeText() {
        return (mAutoSuggestItem != null) && (mAutoSuggestItem.getObjectType() == AutoSuggestItem.ObjectType.FREE_TEXT || mAutoSuggestItem.getObjectType() == AutoSuggestItem.ObjectType.STREET);
    }

    /**
     * Clears every field that setAutoSuggestItem or updateLocation can write, plus the geo range.
     * shouldClearFreeText must run before mAutoSuggestItem is nulled, because it inspects that
     * suggestion.
     */
    private void clearLocation() {
        if (shouldClearFreeText()) {
            freetext = null;
        }

        mAutoSuggestItem = null;
        mCriteriaLocation = null;
        region_code = null;
        district_code = null;
        tracker = null;
        area_code = null;

        regionLabel = null;
        districtLabels = null;
        areaLabels = null;
        hdb_estate = null;
        zone_ids = null;

        property_id = null;
        street = null;

        mrtStations = null;

        setGeoSearchRange(null);
    }

    /**
     * Only a room rental's -1/-1 marker is cleared; normal bed filters carry over.
     */
    private void resetBedroomsIfSwitchFromRoom() {
        if (isRoomRental()) {
            clearBeds();
        }
    }

    /**
     * Clears both bounds and the list, so no bed filter remains, including the room marker.
     */
    private void clearBeds() {
        setMinBed(null);
        setMaxBed(null);
        beds = null;
    }

    /**
     * Baths have only a minimum bound in this class, so the min value and the list are cleared.
     */
    private void clearBaths() {
        setMinBathrooms(null);
        baths = null;
    }

    /**
     * True when the option is not offered. For example, with [price, bedrooms], psf gives true and
     * price gives false; a null combination gives true for every option.
     */
    private boolean shouldResetSearchCriteria(final OptionType optionType, final OptionType[] optionTypes) {
        if (optionTypes == null) {
            return true;
        }

        for (int i = 0; i < optionTypes.length; i++) {
            if (optionType.equals(optionTypes[i])) {
                return false;
            }
        }
        return true;
    }

    /**
     * Unlike getTitle, room rental is checked before option to buy, and with no listing type the
     * result is "" instead of the sale text.
     */
    private String getAlertListingType(Context context) {
        if (isRoomRental()) {
            return context.getString(R.string.ListingResults_RoomRental);
        } else if (isOptionToBuy()) {
            return context.getString(R.string.ListingResults_OptionToBuy);
        } else if (isForSale()) {
            return context.getString(R.string.ListingResults_ForSale);
        } else if (isForRent()) {
            return context.getString(R.string.ListingResults_ForRent);
        } else {
            return "";
        }

    }

    public String getSimilarListingId() {
        return similar_listing_id;
    }

    /**
     * Names of the filters that are currently active, added in a fixed order, with each name added
     * at most once.
     */
    public List<String> getFilterTexts(Context context) {
        List<String> searchParamList = new ArrayList<>();

        final String[] specialPropertyType = context.getResources().getStringArray(R.array.SEARCHFILTER_PROPERTYTYPE_ROOMRENTALALLOWED);
        // The property-type name is added unless the type equals the first room-rental-allowed
        // entry or the default commercial type; an empty resource array means it is never added.
        if (specialPropertyType.length > 0 && !specialPropertyType[0].equals(getPropertyType()) && !context.getString(R.string.SEARCHFILTER_DEFAULT_COMMERCIAL_TYPE).equals(getPropertyType())) {
            searchParamList.add(context.getString(R.string.lst_property_type));
        }

        // Either HDB types or sub-type codes count as a sub-type filter.
        if (hdb_type == null || hdb_type.length == 0) {
            if (property_type_code != null && property_type_code.length != 0) {
                searchParamList.add(context.getString(R.string.ANDROID_LABEL_SUB_TYPE));
            }
        } else {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_SUB_TYPE));
        }

        AutoSuggestItem mAutoSuggestItem = getAutoSuggestItem();
        // A non-free-text suggestion counts as a location. Without a suggestion, a non-empty
        // location label counts, but a free-text suggestion does not, because it shows under
        // keywords instead.
        if (mAutoSuggestItem != null && mAutoSuggestItem.getObjectType() != AutoSuggestItem.ObjectType.FREE_TEXT) {
            searchParamList.add(context.getString(R.string.location));
        } else {
            if (!isAutoSuggestItemFreeText() && !TextUtils.isEmpty(getLocationLabel())) {
                searchParamList.add(context.getString(R.string.location));
            }
        }

        if (minprice != null || maxprice != null) {
            searchParamList.add(context.getString(R.string.lst_price));
        }

        if (minsize != null || maxsize != null) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_FLOOR_SIZE));
        }

        if (minsize_land != null || maxsize_land != null) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_LAND_SIZE));
        }

        if (minPricePerArea != null || maxPricePerArea != null) {
            searchParamList.add(context.getString(R.string.listing_psf));
        }

        // A beds list counts even when empty. Without it only a positive bound counts, so the room
        // marker -1 and the rent default minbed 0 are not listed.
        if (beds == null) {
            if (minbed != null && minbed > 0) {
                searchParamList.add(context.getString(R.string.SearchFilter_Bedrooms));
            } else if (maxbed != null && maxbed > 0) {
                searchParamList.add(context.getString(R.string.SearchFilter_Bedrooms));
            }
        } else {
            searchParamList.add(context.getString(R.string.SearchFilter_Bedrooms));
        }

        if (!(baths == null && minbath == null)) {
            searchParamList.add(context.getString(R.string.SearchFilter_Bathrooms));
        }

        if (!TextUtils.isEmpty(mintop) || !TextUtils.isEmpty(maxtop)) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_CONSTRUCTED));
        }

        if (tenure != null && tenure.length > 0) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_TENURE));
        }

        if (furnishing != null && furnishing.length > 0) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_FURNISHING));
        }

        if (lease_term != null && lease_term.length > 0) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_LEASE_TERM));
        }

        if (floorLevel != null && floorLevel.length != 0) {
            searchParamList.add(context.getString(R.string.ANDROID_LABEL_FLOOR_LEVEL));
        }

        if (!TextUtils.isEmpty(freetext)) {
            searchParamList.add(context.getString(R.string.SearchFilter_Keywords));
        }


        return searchParamList;
    }

    /**
     * Builds the request from the current fields. ALL_R and ALL_C are sent as a market with a null
     * property type, null arrays become empty lists, and draw, include_featured and
     * includeRecommendations are fixed. The user id is sent only when logged in, and the unit
     * parameters come from string resources.
     */
    public SearchCriteriaParam toSearchCriteriaParam(Context context, SessionHandler sessionHandler) {

        String property_type = this.property_type;
        // the "all" property groups are sent as a market instead of a property type
        if ("ALL_R".equals(property_type)) {
            // This writes the object's own market, so the change persists after the call, not only
            // in the request.
            this.market = "residential";
            property_type = null;
        } else if ("ALL_C".equals(this.property_type)) {
            this.market = "commercial";
            property_type = null;
        }
        String market = this.market;
        String listing_type = this.listing_type;
        String listing_sub_type = this.listing_sub_type;
        String property_id = this.property_id;
        // Arrays.asList returns fixed-size lists backed by the field arrays.
        List<String> propertyTypeCodeList = Arrays.asList(property_type_code == null ? new String[0] : property_type_code);
        List<String> hdbTypeList = Arrays.asList(hdb_type == null ? new String[0] : hdb_type);
        List<String> districtList = Arrays.asList(district_code == null ? new String[0] : district_code);
        String tracker = this.tracker;
        List<String> areaList = Arrays.asList(area_code == null ? new String[0] : area_code);
        String region_code = this.region_code;
        String agent_id = this.agent_id;
        String interest = this.interest;
        Long minprice = this.minprice;
        Long maxprice = this.maxprice;
        Long minPricePerArea = this.minPricePerArea;
        Long maxPricePerArea = this.maxPricePerArea;
        Integer minbed = this.minbed;
        Integer maxbed = this.maxbed;
        Integer minbath = this.minbath;
        Long minsize = this.minsize;
        Long maxsize = this.maxsize;
        Long minsize_land = this.minsize_land;
        Long maxsize_land = this.maxsize_land;
        String mintop = this.mintop;
        String maxtop = this.maxtop;
        List<String> furnishingList = Arrays.asList(furnishing != null ? furnishing : new String[]{});
        List<String> leaseTermList = Arrays.asList(lease_term == null ? new String[0] : lease_term);
        List<String> tenureList = Arrays.asList(tenure == null ? new String[0] : tenure);
        String freetext = this.freetext;
        List<String> hdbEstateList = Arrays.asList(hdb_estate != null ? hdb_estate : new String[0]);
        List<String> zoneIdsList = Arrays.asList(zone_ids == null ? new String[0] : zone_ids);
        Double center_lat = this.center_lat;
        Double center_long = this.center_long;
        Double distance = this.distance;
        String similar_listing_id = this.similar_listing_id;
        String deviceUid = Gurulytics.getInstance(context).getDeviceUid();
        List<Integer> bedList = SearchCriteriaExtKt.getIntegerList(beds);
        List<Integer> bathList = SearchCriteriaExtKt.getIntegerList(baths);
        String sortKey = this.sortKey;
        String sortOrder = this.sortOrder;
        String draw = "ACT";
        String userId = sessionHandler.isUserLoggedIn() ? sessionHandler.getUserId() : null;
        Boolean include_featured = true;
        String uom_floor_area = context.getString(R.string.API_FLOOR_AREA_UNIT_PARA);
        String uom_land_area = context.getString(R.string.API_LAND_AREA_UNIT_PARA);
        String uom_floor_length = context.getString(R.string.API_FLOOR_LENGTH_UNIT_PARA);
        String uom_land_length = context.getString(R.string.API_LAND_LENGTH_UNIT_PARA);
        String alert_id = this.alert_id;
        String alert_name = this.alert_name;
        List<String> floorLevelsList = Arrays.asList(floorLevel == null ? new String[0] : floorLevel);
        String street = this.street;
        Boolean newProject = this.newProject;
        Boolean includeRecommendations = true;
        // For example, stations ["A","B"] give "A,B" with the default MRT radius; with no station
        // list both values are null.
        String poiStationNames = mrtStations != null ? StringUtils.join(",", mrtStations) : null;
        Double searchRadius = mrtStations != null ? DEFAULT_MRT_RADIUS_KM : null;

        List<Long> propertyid = this.listing_id;

        // Arguments are positional, so this order must match the SearchCriteriaParam constructor
        // exactly; the last argument is always null.
        return new SearchCriteriaParam(
                uom_floor_area,
                uom_land_area,
                uom_floor_length,
                uom_land_length,
                draw,
                userId,
                sortKey,
                sortOrder,
                deviceUid,
                alert_id,
                alert_name,
                listing_type,
                listing_sub_type,
                property_id,
                property_type,
                propertyTypeCodeList,
                hdbTypeList,
                districtList,
                tracker,
                areaList,
                region_code,
                agent_id,
                interest,
                minprice,
                maxprice,
                minPricePerArea,
                maxPricePerArea,
                minbed,
                maxbed,
                minbath,
                minsize,
                maxsize,
                minsize_land,
                maxsize_land,
                mintop,
                maxtop,
                furnishingList,
                leaseTermList,
                tenureList,
                freetext,
                hdbEstateList,
                zoneIdsList,
                market,
                bedList,
                bathList,
                includeRecommendations,
                similar_listing_id,
                center_lat,
                center_long,
                distance,
                include_featured,
                floorLevelsList,
                street,
                newProject,
                poiStationNames,
                searchRadius,
                propertyid,
                null
        );
    }

    /**
     * Case-insensitive match on market only; the property type is not consulted.
     */
    public boolean isCommercial() {
        return "commercial".equalsIgnoreCase(market);
    }

}
