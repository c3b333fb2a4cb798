/*
 * Holds the filter values of a property listing search as an abstract base for subclasses. Every
 * field is protected, so subclasses and same-package code use the fields directly, while other
 * callers go through the getters and setters. Bounds use wrapper types (Long, Integer, Double,
 * Boolean), so an unset bound stays null rather than zero. The copy constructor lets a subclass
 * start from another criteria object's values. The Gson annotation on the station list shows that
 * Gson maps the fields to and from JSON, where field names serve as keys under Gson's default
 * naming.
 */
package com.dormefen.android.apps.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public abstract class  BaseSearchCriteria {
    /**
     * The listing-type constants are the values compared against listing_type; isForSale matches
     * LISTING_TYPE_SALE ignoring case.
     */
    public static final String LISTING_TYPE_RENT = "rent";
    public static final String LISTING_TYPE_SALE = "sale";
    public static final String LISTING_SUB_TYPE_OPT = "opt";
    public static final String PROPERTY_TYPE_GROUP_ALL_RESIDENTIAL = "ALL_R";
    public static final String PROPERTY_TYPE_GROUP_ALL_COMMERCIAL = "ALL_C";

    /**
     * The alert id and name have getters but no setters in this class, so only subclasses,
     * same-package code, the copy constructor or reflective mapping can fill them.
     */
    protected String alert_id;
    protected String alert_name;
    protected String listing_type;
    protected String listing_sub_type;
    protected String property_id;
    protected String property_type;
    /**
     * property_type_code and propertyTypeCodeForTags are separate arrays with separate setters;
     * setting one leaves the other unchanged.
     */
    protected String[] property_type_code;
    protected String[] propertyTypeCodeForTags;
    protected String[] hdb_type;
    protected String[] district_code;
    protected String tracker;
    protected String[] area_code;
    protected String region_code;
    protected String agent_id;
    protected String interest;
    /**
     * A null bound means no bound, while zero is a real bound of zero. No setter here checks that
     * a minimum is at most its maximum, so a minprice of 500 with a maxprice of 300 is stored as
     * given.
     */
    protected Long minprice;
    protected Long maxprice;
    protected Long minPricePerArea;
    protected Long maxPricePerArea;
    protected Integer minbed;
    protected Integer maxbed;
    protected Integer minbath;
    protected Long minsize;
    protected Long maxsize;
    protected Long minsize_land;
    protected Long maxsize_land;
    /**
     * These are kept as strings and never parsed here, so no ordering between mintop and maxtop is
     * checked.
     */
    protected String mintop;
    protected String maxtop;
    protected String[] furnishing;
    protected String[] lease_term;
    protected String[] tenure;
    protected String freetext;
    protected String[] hdb_estate;
    protected String[] zone_ids;
    protected String market;
    /**
     * beds and baths are lists held alongside minbed, maxbed and minbath. Their setters store an
     * empty list as null, but direct field writes and the copy constructor bypass that rule.
     */
    protected List<String> beds;
    protected List<String> baths;
    /**
     * This is a primitive, so it defaults to false and can never be null, unlike the wrapper-typed
     * fields.
     */
    protected boolean include_featured;
    protected String similar_listing_id;
    /**
     * The centre coordinates and distance are nullable Doubles; unboxing a null one into a double
     * throws NullPointerException.
     */
    protected Double center_lat;
    protected Double center_long;
    protected Double distance;
    protected String[] floorLevel;
    protected String street;
    protected Boolean newProject;

    /**
     * Gson reads and writes this field under the JSON key mrt_stations instead of the Java name
     * mrtStations.
     */
    @SerializedName("mrt_stations")
    protected List<String> mrtStations;

    /**
     * Leaves every reference field null and include_featured false.
     */
    protected BaseSearchCriteria() {

    }

    /**
     * Each field is assigned by reference, so the arrays and lists are shared with other. Changing
     * an element, such as property_type_code[0], shows in both objects, while replacing a field
     * through a setter affects only one. A null other throws NullPointerException at the first
     * read. Any field added to the class must also be copied here, or copies silently lose it.
     */
    protected BaseSearchCriteria(BaseSearchCriteria other) {
        this.alert_id = other.alert_id;
        this.alert_name = other.alert_name;
        this.listing_type = other.listing_type;
        this.listing_sub_type = other.listing_sub_type;
        this.property_id = other.property_id;
        this.property_type = other.property_type;
        this.property_type_code = other.property_type_code;
        this.propertyTypeCodeForTags = other.propertyTypeCodeForTags;
        this.hdb_type = other.hdb_type;
        this.district_code = other.district_code;
        this.tracker = other.tracker;
        this.area_code = other.area_code;
        this.region_code = other.region_code;
        this.agent_id = other.agent_id;
        this.interest = other.interest;
        this.minprice = other.minprice;
        this.maxprice = other.maxprice;
        this.minPricePerArea = other.minPricePerArea;
        this.maxPricePerArea = other.maxPricePerArea;
        this.minbed = other.minbed;
        this.maxbed = other.maxbed;
        this.minbath = other.minbath;
        this.minsize = other.minsize;
        this.maxsize = other.maxsize;
        this.minsize_land = other.minsize_land;
        this.maxsize_land = other.maxsize_land;
        this.mintop = other.mintop;
        this.maxtop = other.maxtop;
        this.furnishing = other.furnishing;
        this.lease_term = other.lease_term;
        this.tenure = other.tenure;
        this.freetext = other.freetext;
        this.hdb_estate = other.hdb_estate;
        this.zone_ids = other.zone_ids;
        this.market = other.market;
        this.beds = other.beds;
        this.baths = other.baths;
        this.include_featured = other.include_featured;
        this.similar_listing_id = other.similar_listing_id;
        this.center_lat = other.center_lat;
        this.center_long = other.center_long;
        this.distance = other.distance;
        this.floorLevel = other.floorLevel;
        this.street = other.street;
        this.newProject = other.newProject;
        this.mrtStations = other.mrtStations;
    }

    public String getAlertId() {
        return alert_id;
    }

    public String getAlertName() {
        return alert_name;
    }

    public String getListingType() {
        return listing_type;
    }

    public void setListingType(String listing_type) {
        this.listing_type = listing_type;
    }

    public String getListingSubType() {
        return listing_sub_type;
    }

    public void setListingSubType(String listing_sub_type) {
        this.listing_sub_type = listing_sub_type;
    }

    public String getPropertyId() {
        return property_id;
    }

    public void setPropertyId(String property_id) {
        this.property_id = property_id;
    }

    public String getPropertyType() {
        return property_type;
    }

    public void setPropertyType(String property_type) {
        this.property_type = property_type;
    }

    /**
     * The caller's array is stored without copying, so later changes to it by the caller change
     * these criteria.
     */
    public void setPropertyTypeCode(String[] property_type_code) {
        this.property_type_code = property_type_code;
    }

    /**
     * This returns the internal array itself, so writing into it alters this object's criteria.
     */
    public String[] getPropertyTypeCode() {
        return this.property_type_code;
    }

    public void setPropertyTypeCodeForTags(String[] property_type_code) {
        this.propertyTypeCodeForTags = property_type_code;
    }

    public String[] getPropertyTypeCodeForTags() {
        return this.propertyTypeCodeForTags;
    }

    /**
     * Only subclasses and same-package code can set the HDB types, because this setter is
     * protected.
     */
    protected void setHdbType(String[] hdb_type) {
        this.hdb_type = hdb_type;
    }

    /**
     * The district and area code arrays are returned as stored and may be null when no codes were
     * set.
     */
    public String[] getDistrictCodes() {
        return district_code;
    }

    public String[] getAreaCodes() {
        return area_code;
    }

    public String getRegionCode() {
        return region_code;
    }

    public String getAgentId() {
        return agent_id;
    }

    public void setAgentId(String agent_id) {
        this.agent_id = agent_id;
    }

    public String getInterest() {
        return interest;
    }

    public void setInterest(String interest) {
        this.interest = interest;
    }

    public Long getMinPrice() {
        return minprice;
    }

    public void setMinPrice(Long minprice) {
        this.minprice = minprice;
    }

    public Long getMaxPrice() {
        return maxprice;
    }

    public void setMaxPrice(Long maxprice) {
        this.maxprice = maxprice;
    }

    public Long getMinPricePerArea() {
        return minPricePerArea;
    }

    public void setMinPricePerArea(Long minPricePerArea) {
        this.minPricePerArea = minPricePerArea;
    }

    public Long getMaxPricePerArea() {
        return maxPricePerArea;
    }

    public void setMaxPricePerArea(Long maxPricePerArea) {
        this.maxPricePerArea = maxPricePerArea;
    }

    public Integer getMinBed() {
        return minbed;
    }

    public void setMinBed(Integer minbed) {
        this.minbed = minbed;
    }

    public Integer getMaxBed() {
        return maxbed;
    }

    public void setMaxBed(Integer maxbed) {
        this.maxbed = maxbed;
    }

    public Integer getMinBathrooms() {
        return minbath;
    }

    /**
     * The value goes into minbath; there is no matching maximum for bathrooms.
     */
    public void setMinBathrooms(Integer bath) {
        this.minbath = bath;
    }

    public Long getMinSize() {
        return minsize;
    }

    public void setMinSize(Long minsize) {
        this.minsize = minsize;
    }

    public Long getMaxSize() {
        return maxsize;
    }

    public void setMaxSize(Long maxsize) {
        this.maxsize = maxsize;
    }

    public Long getMinSizeLand() {
        return minsize_land;
    }

    public void setMinSizeLand(Long minsize_land) {
        this.minsize_land = minsize_land;
    }

    public Long getMaxSizeLand() {
        return maxsize_land;
    }

    public void setMaxSizeLand(Long maxsize_land) {
        this.maxsize_land = maxsize_land;
    }

    public String getMinTop() {
        return mintop;
    }

    public void setMinTop(String mintop) {
        this.mintop = mintop;
    }

    public String getMaxTop() {
        return maxtop;
    }

    public void setMaxTop(String maxtop) {
        this.maxtop = maxtop;
    }

    public String[] getFurnishing() {
        return furnishing;
    }

    public void setFurnishing(String[] furnishing) {
        this.furnishing = furnishing;
    }

    public String[] getLeaseTerm() {
        return lease_term;
    }

    public void setLeaseTerm(String[] lease_term) {
        this.lease_term = lease_term;
    }

    /**
     * The setter is protected while the getter below is public, so outside code can read tenure
     * but not change it.
     */
    protected void setTenure(String[] tenure) {
        this.tenure = tenure;
    }

    public String[] getTenure() {
        return tenure;
    }

    public String getFreeText() {
        return freetext;
    }

    public void setFreeText(String freetext) {
        this.freetext = freetext;
    }

    public String[] getHdbEstates() {
        return hdb_estate;
    }

    public void setIncludeFeaturedListings(boolean includeFeatured) {
        this.include_featured = includeFeatured;
    }

    public boolean isIncludeFeaturedListings() {
        return include_featured;
    }

    /**
     * The comparison ignores case, so "SALE" or "Sale" also give true. A null listing type gives
     * false because equalsIgnoreCase returns false for null, and "rent" or any other value is
     * false too.
     */
    public boolean isForSale() {
        return LISTING_TYPE_SALE.equalsIgnoreCase(getListingType());
    }

    public List<String> getBeds() {
        return beds;
    }

    /**
     * An empty list is stored as null, so this setter never leaves an empty list and callers need
     * only a null check. With Gson's default settings a null field is also left out of the JSON. A
     * non-empty list is kept by reference, not copied.
     */
    public void setBeds(List<String> beds) {
        if (beds != null && beds.isEmpty()) {
            this.beds = null;
        } else {
            this.beds = beds;
        }
    }

    public List<String> getBaths() {
        return baths;
    }

    /**
     * This follows the same rule as setBeds: for example an empty ArrayList becomes null, while a
     * list holding "1" is kept as is.
     */
    public void setBaths(List<String> baths) {
        if (baths != null && baths.isEmpty()) {
            this.baths = null;
        } else {
            this.baths = baths;
        }
    }

    public String[] getFloorLevel() {
        return floorLevel;
    }

    public void setFloorLevel(String[] floorLevel) {
        this.floorLevel = floorLevel;
    }

    /**
     * This returns null when unset, so assigning it to a boolean throws NullPointerException;
     * compare with Boolean.TRUE.equals instead.
     */
    public Boolean getNewProject() {
        return newProject;
    }

    public void setNewProject(Boolean newProject) {
        this.newProject = newProject;
    }

    public String getMarket() {
        return this.market;
    }

    public Double getCenterLatitude() {
        return center_lat;
    }

    public Double getCenterLongitude() {
        return center_long;
    }

    public List<String> getMrtStations() {
        return mrtStations;
    }

    /**
     * Unlike setBeds and setBaths, an empty list is stored as is rather than turned into null.
     */
    public void setMrtStations(List<String> stations) {
        mrtStations = stations;
    }
}
