/*
 * Builds an immutable, parcelable snapshot of one property listing for the detail screen from a
 * ListingDetails response. The caller wraps the response in a Mapper and passes it, with a
 * Context, to the constructor. The constructor calls the Mapper's getters once each. Those getters
 * null-check nested objects, unescape HTML, pick media, and format prices, sizes and dates into
 * display strings, and the results are stored in final fields. The inner AgentInfo holds the
 * contact details the same way. writeToParcel and the Parcel constructor write and read the same
 * fields in one fixed order, so any field added to one must be added at the same position in the
 * other.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.models.ListingDetails.Agency;
import com.dormefen.android.apps.models.ListingDetails.Agent;
import com.dormefen.android.apps.models.ListingDetails.AreaSize;
import com.dormefen.android.apps.models.ListingDetails.CodeDescription;
import com.dormefen.android.apps.models.ListingDetails.Date;
import com.dormefen.android.apps.models.ListingDetails.Dates;
import com.dormefen.android.apps.models.ListingDetails.EmbedMedia;
import com.dormefen.android.apps.models.ListingDetails.ImageMedia;
import com.dormefen.android.apps.models.ListingDetails.ListingUrl;
import com.dormefen.android.apps.models.ListingDetails.Location;
import com.dormefen.android.apps.models.ListingDetails.Media;
import com.dormefen.android.apps.models.ListingDetails.Price;
import com.dormefen.android.apps.models.ListingDetails.PricePerArea;
import com.dormefen.android.apps.models.ListingDetails.PropertyInfo;
import com.dormefen.android.apps.models.ListingDetails.PropertyUnit;
import com.dormefen.android.apps.models.ListingDetails.Size;
import com.dormefen.android.apps.models.ListingDetails.Sizes;
import com.dormefen.android.apps.util.AgentInfoUtils;
import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Immutable Item for Listing Details screen.
 */
public class ListingDetailItem implements ImageProvider, Contactable, ListingSummaryProvider {
    /**
     * Bedroom value that Mapper.getBedrooms shows as the "room" label instead of a number.
     * Package-visible so other model code can compare against it.
     */
    static final int ROOM_RENTAL_BEDROOMS = -1;
    /**
     * Bedroom value of 0, which Mapper.getBedrooms shows as the studio label; getBedroomCount
     * still reports it as "0".
     */
    static final int STUDIO_BEDROOMS = 0;

    private final String id;
    private final String statusCode;
    private final String type;   // human readable text
    private final String typeCode;  // machine readable constant, e.g. "SALE" used in logic
    private final String subTypeCode;  // machine readable constant
    private final boolean isCommercial;
    private final String title;
    private final String description;
    private final String headline;
    /**
     * Ordered media list built by Mapper.getMediaContents. The Mapper only puts MediaContent
     * instances in it, which matches the Parcel constructor reading it back with
     * MediaContent.CREATOR.
     */
    private final IMediaContent[] mediaContents;
    private final String address;

    private final String districtCode;
    /**
     * Display text in the form "name (code)", or null when the location has no district text.
     */
    private final String districtText;
    private final String hdbEstateText;
    private final String postalCode;
    /**
     * Human-readable price type; the Mapper gives an empty string rather than null when it is
     * missing.
     */
    private final String priceType;

    /**
     * Pretty-printed price; an empty string, not null, when the price or its type is missing.
     */
    private final String price;
    private final String pricePerArea;
    /**
     * Unformatted price value from the response, or an empty string when there is no price object.
     */
    private final String rawPrice;
    private final String currency;
    /**
     * Built-up and land areas, each followed by its localized label and joined with " / ".
     */
    private final String size;
    private final String bedrooms; // for display label
    private final String bedroomCount; // numeric count
    private final String bathrooms;
    /**
     * Set only for listings whose type code is exactly "RENT", otherwise null.
     */
    private final String leaseTerm;

    private final String propertyId;
    private final String propertyName;
    private final String propertyType;
    private final String propertySubType;
    private final String propertyDeveloper;
    private final String propertyTenure;
    /**
     * Completion year, set only for listings whose type code is exactly "SALE".
     */
    private final String propertyCompletion;
    /**
     * Already formatted for display from the Context at construction time, so it will not follow a
     * later locale change.
     */
    private final String lastPostedDate;
    private final String availableMoveInDate;
    private final String electricitySupply;
    /**
     * Feature descriptions in response order. The Mapper returns an empty array, never null, when
     * there are no features.
     */
    private final String[] facilities;
    private final String unitFurnishing;

    private final String url;

    /**
     * Boxed so a missing location stays null; writeValue and readValue carry that null through a
     * Parcel.
     */
    private final Double latitude;
    private final Double longitude;
    /**
     * Derived from the property type group code: hdb is true only for "H", and condo only for "N".
     */
    private final boolean hdb;
    private final boolean condo;
    /**
     * The Mapper always creates this, with empty strings for missing agent or agency data, which
     * is what lets getContactInfo promise a non-null result.
     */
    private final IAgentInfo agentInfo;
    private final int tier;
    /**
     * A sentence built from a resource, holding a future end date of the tenancy. It is null when
     * there is no date or the date is today or earlier.
     */
    private final String tenantedUntilDate;
    private final String maintenanceFees;
    private final String propertyTypeGroup;
    private final String furnishingCode;
    private final String floorLevelText;
    private final boolean newProject;
    private final boolean isCorporateListing;
    private final String regionCode;
    private final String areaCode;
    private final String hdbEstateCode;

    /**
     * Copies every field from the mapper in one pass. The Context is needed only by the getters
     * that build localized or formatted text, such as estate, price per area, size, bedrooms,
     * property type, dates, electricity and maintenance fees. The mapper must wrap a non-null
     * ListingDetails. Some getters return an empty string and others return null when data is
     * absent, and callers rely on that difference.
     */
    public ListingDetailItem(@NonNull Context context, @NonNull Mapper mapper) {
        this.id = mapper.getId();
        this.statusCode = mapper.getStatusCode();
        this.type = mapper.getType();
        this.typeCode = mapper.getTypeCode();
        this.subTypeCode = mapper.getSubTypeCode();
        this.isCommercial = mapper.isCommercial();
        this.title = mapper.getTitle();
        this.description = mapper.getDescription();
        this.headline = mapper.getHeadline();
        this.mediaContents = mapper.getMediaContents();
        this.address = mapper.getAddress();

        this.districtCode = mapper.getDistrictCode();
        this.districtText = mapper.getDistrictText();
        this.hdbEstateText = mapper.getHdbEstateText(context);
        this.postalCode = mapper.getPostalCode();
        this.priceType = mapper.getPriceType();

        this.price = mapper.getPrice();
        this.pricePerArea = mapper.getPricePerArea(context);
        this.rawPrice = mapper.getRawPrice();
        this.currency = mapper.getCurrency();
        this.size = mapper.getSize(context);
        this.bedrooms = mapper.getBedrooms(context);
        this.bedroomCount =  mapper.getBedroomCount();
        this.bathrooms = mapper.getBathrooms();
        this.leaseTerm = mapper.getLeaseTerm();

        this.propertyId = mapper.getPropertyId();
        this.propertyName = mapper.getPropertyName();
        this.propertyType = mapper.getPropertyType(context);
        this.propertySubType = mapper.getPropertySubType();
        this.propertyDeveloper =  mapper.getPropertyDeveloper();
        this.propertyTenure =  mapper.getPropertyTenure();
        this.propertyCompletion = mapper.getPropertyCompletion();
        this.lastPostedDate = mapper.getLastPostedDate(context);
        this.availableMoveInDate = mapper.getAvailableMoveInDate(context);
        this.electricitySupply = mapper.getElectricitySupply(context);
        this.facilities = mapper.getUnitFeatures();
        this.unitFurnishing = mapper.getUnitFurnishing();

        this.url = mapper.getUrl();

        this.latitude = mapper.getLatitude();
        this.longitude = mapper.getLongitude();
        this.hdb = mapper.isHdb();
        this.condo = mapper.isCondo();
        this.agentInfo = mapper.getAgentInfo();
        // Read straight from the mapper's package-visible ListingDetails field, since the Mapper
        // has no getter for it.
        this.tier = mapper.listingDetails.tier;
        this.tenantedUntilDate = mapper.getTenantedUntilDate(context);
        this.maintenanceFees = mapper.getMaintenanceFees(context);
        this.propertyTypeGroup = mapper.getPropertyTypeGroup();
        this.furnishingCode = mapper.getFurnishingCode();
        this.floorLevelText = mapper.getFloorLevelText();
        this.newProject = mapper.isNewProject();
        this.isCorporateListing = mapper.isCorporateListing();
        this.regionCode = mapper.getRegionCode();
        this.areaCode = mapper.getAreaCode();
        this.hdbEstateCode = mapper.getHdbEstate();
    }

    @NonNull
    @Override
    public String getId() {
        return id;
    }

    @NonNull
    public String getStatusCode() {
        return statusCode;
    }

    public String getType() {
        return type;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getSubTypeCode() {
        return subTypeCode;
    }

    public boolean isCommercial() {
        return isCommercial;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getHeadline() {
        return headline;
    }

    public String getAddress() {
        return address;
    }

    public String getDistrictCode() {
        return districtCode;
    }

    public String getDistrictText() {
        return districtText;
    }

    public String getHdbEstateText() {
        return hdbEstateText;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getPriceType() {
        return priceType;
    }

    /**
     * Empty string rather than null when there is no displayable price.
     */
    public String getPrice() {
        return price;
    }

    public String getPricePerArea() {
        return pricePerArea;
    }

    public String getRawPrice() {
        return rawPrice;
    }

    public String getCurrency() {
        return currency;
    }

    /**
     * Display label: a value of 0 gives the studio text, -1 gives the room text, and 3.0 gives
     * "3".
     */
    public String getBedrooms() {
        return bedrooms;
    }

    /**
     * Plain truncated number without special labels, so a studio is "0" and a room rental is "-1".
     */
    public String getBedroomCount() {
        return bedroomCount;
    }

    public String getBathrooms() {
        return bathrooms;
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyName() {
        return propertyName;
    }

    public String getPropertyType() {
        return propertyType;
    }

    public String getPropertySubType() {
        return propertySubType;
    }

    public int getTier() {
        return tier;
    }

    public String getFurnishingCode() {
        return furnishingCode;
    }

    public String getPropertyTypeGroup() {
        return propertyTypeGroup;
    }

    public boolean isNewProject() {
        return newProject;
    }

    public boolean isCorporateListing() {
        return isCorporateListing;
    }

    public String getRegionCode() {
        return regionCode;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public String getHdbEstateCode() {
        return hdbEstateCode;
    }

    public IAgentInfo getAgentInfo() {
        return agentInfo;
    }

    /**
     * Maps the view id of a detail row to the matching preformatted field. Ids not listed, and
     * fields the Mapper left null, both give null, so a caller can hide the row in either case.
     * The listing id row shows the raw id; the other rows show values the Mapper already
     * formatted.
     */
    public String getBasicInfo(int viewResourceId) {
        String value = null;
        switch (viewResourceId) {
            case com.eldelor.android.consumer.sg.R.id.listing_property_type:
                value = propertyType;
                break;
            case R.id.listing_sub_type:
                value = propertySubType;
                break;
            case R.id.listing_type:
                value = type;
                break;
            case R.id.listing_furnishing:
                value = unitFurnishing;
                break;
            case R.id.listing_available_move_in_date:
                value = availableMoveInDate;
                break;
            case R.id.listing_build_in:
                value = propertyCompletion;
                break;
            case R.id.listing_lease_term:
                value = leaseTerm;
                break;
            case R.id.listing_developer_name:
                value = propertyDeveloper;
                break;
            case R.id.listing_posted:
                value = lastPostedDate;
                break;
            case R.id.listing_listing_id:
                value = id;
                break;
            case com.eldelor.android.consumer.sg.R.id.listing_size:
                value = size;
                break;
            case R.id.listing_electricity_voltage:
                value = electricitySupply;
                break;
            case R.id.listing_tenure:
                value = propertyTenure;
                break;
            case R.id.listing_tenanted_until:
                value = tenantedUntilDate;
                break;
            case R.id.listing_maintenance_fees:
                value = maintenanceFees;
                break;
            case R.id.listing_floor_level:
                value = floorLevelText;
        }
        return value;
    }

    public String[] getFacilities() {
        return facilities;
    }

    public String getUrl() {
        return url;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public boolean isCondo() {
        return condo;
    }

    public boolean isHdb() {
        return hdb;
    }

    /**
     * getting contact info object
     *
     * @return return corresponding info object
     */
    @Override
    @NonNull
    public IContactInfo getContactInfo() {
        // Returns the agent info built by the Mapper, which is never null for an item built from a
        // Mapper.
        return getAgentInfo();
    }

    @NonNull
    @Override
    public String getListingTypeCode() {
        // Gives the machine-readable type code, not the human text that getType returns.
        return typeCode;
    }

    @NonNull
    @Override
    public IMediaContent[] getMediaContents() {
        return mediaContents;
    }

    /**
     * Turns one ListingDetails response into display-ready values for the outer constructor.
     * Getters check each nested object (location, price, sizes, property, propertyUnit, media,
     * dates) for null before reading it. Each field that is HTML-unescaped passes its own
     * StringRef to StringUtils.unescapeHtml, so no ref is shared between fields.
     */
    public static class Mapper {
        /**
         * Package-visible so the outer constructor can read tier directly.
         */
        ListingDetails listingDetails;

        private final StringUtils.StringRef unescapedTitle = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedDescription = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedAddress = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedFurnishingText = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedPropertyName = new StringUtils.StringRef();

        public Mapper(@NonNull ListingDetails listingDetails) {
            this.listingDetails = listingDetails;
        }

        @NonNull
        String getId() {
            return listingDetails.id;
        }

        String getStatusCode() {
            return listingDetails.statusCode;
        }

        String getType() {
            return listingDetails.typeText;
        }

        String getTypeCode() {
            return listingDetails.typeCode;
        }

        String getSubTypeCode() {
            return listingDetails.subTypeCode;
        }

        boolean isCommercial() {
            return listingDetails.isCommercial;
        }

        String getTitle() {
           return StringUtils.unescapeHtml(listingDetails.localizedTitle, unescapedTitle);
        }

        String getDescription() {
            return StringUtils.unescapeHtml(listingDetails.localizedDescription, unescapedDescription);
        }

        String getHeadline() {
            return listingDetails.localizedHeadline;
        }

        /**
         * Collects media in a fixed order: listing images, property images, listing floor plans,
         * videos, then virtual tours. Images count only when they have a V550 URL, and tours only
         * when they have embed HTML. For example, two listing images, one with an empty V550, plus
         * one video with embed HTML give [image, video]. The result may be an empty array when
         * nothing qualifies and there is no cover.
         */
        IMediaContent[] getMediaContents() {
            List<IMediaContent> mediaContents = new ArrayList<>();
            Media media = listingDetails.media;

            if (media != null) {
                if (media.listing != null && media.listing.length > 0) {
                    for (ImageMedia image : media.listing) {
                        if (!TextUtils.isEmpty(image.V550)) {
                            mediaContents.add(new MediaContent(image.V550, image.caption, IMediaContent.Type.IMAGE));
                        }
                    }
                }

                if (media.property != null && media.property.length > 0) {
                    for (ImageMedia image : media.property) {
                        if (!TextUtils.isEmpty(image.V550)) {
                            mediaContents.add(new MediaContent(image.V550, image.caption, IMediaContent.Type.IMAGE));
                        }
                    }
                }

                if (media.listingFloorplans != null && media.listingFloorplans.length > 0) {
                    for (ImageMedia image : media.listingFloorplans) {
                        if (!TextUtils.isEmpty(image.V550)) {
                            mediaContents.add(new MediaContent(image.V550, image.caption, IMediaContent.Type.IMAGE));
                        }
                    }
                }

                if (media.listingVideos != null && media.listingVideos.length > 0) {
                    for (EmbedMedia video : media.listingVideos) {
                        // Computed for every video, but used only when the video has no embed
                        // HTML.
                        String convertedVideo = getVideoUrl(video);

                        // embedded html takes precedence over a converted video url
                        if (!TextUtils.isEmpty(video.embed_html)) {
                            mediaContents.add(new MediaContent(video.embed_html, video.caption, IMediaContent.Type.VIDEO));
                        }
                        else if (video.isConverted && !TextUtils.isEmpty(convertedVideo)) {
                            mediaContents.add(new MediaContent(convertedVideo, video.caption, IMediaContent.Type.VIDEO));
                        }
                    }
                }

                if (media.listingVirtualTours != null && media.listingVirtualTours.length > 0) {
                    for (EmbedMedia tour : media.listingVirtualTours) {
                        if (!TextUtils.isEmpty(tour.embed_html)) {
                            mediaContents.add(new MediaContent(tour.embed_html, tour.caption, IMediaContent.Type.TOUR));
                        }
                    }
                }

            }
            // Runs both when media is absent and when every entry above was skipped, so a listing
            // whose images all lack V550 still shows its cover if one exists.
            if (media == null || mediaContents.isEmpty()) {
                IMediaContent mediaContent = getHighQualityImage();
                if (mediaContent != null) {
                    mediaContents.add(mediaContent);
                }
            }
            // Presized toArray fills and returns the given array in list order.
            return mediaContents.toArray(new IMediaContent[mediaContents.size()]);
        }

        /**
         * Returns the first converted URL whose text contains "webm", else null. For example,
         * [a.mp4, b.webm, c.webm] gives b.webm. Non-converted videos and empty URL arrays give
         * null.
         */
        private String getVideoUrl(EmbedMedia video) {
            String url = null;
            if (video != null && video.isConverted && video.convertedVideoUrls != null && video.convertedVideoUrls.length > 0) {
                for (String item : video.convertedVideoUrls) {
                    if (item.contains("webm")) {
                        url = item;
                        break;
                    }
                }
            }
            return url;
        }

        // falls back to the cover image
        private IMediaContent getHighQualityImage() {
            Media media = listingDetails.media;
            IMediaContent mediaContent = null;
            // Uses the two-argument MediaContent constructor, so the cover carries no caption.
            if (media != null && media.cover != null) {
                mediaContent = new MediaContent(media.cover.V550, IMediaContent.Type.IMAGE);
            }
            return mediaContent;
        }

        /**
         * Null when there is no location; otherwise the full address with HTML entities unescaped.
         */
        String getAddress() {
            Location location = listingDetails.location;
            if (location != null) {
                return StringUtils.unescapeHtml(location.fullAddress, unescapedAddress);
            }
            return null;
        }

        String getDistrictCode() {
            Location location = listingDetails.location;
            return location != null ? location.districtCode : null;
        }

        /**
         * Combines text and code. For example, text "Central" and code "D01" give "Central (D01)".
         * The result is null when the location or its text is missing, even if a code exists.
         */
        String getDistrictText() {
            Location location = listingDetails.location;

            String districtText = null;
            if (location != null && !TextUtils.isEmpty(location.districtText)) {
                districtText = location.districtText + " (" + location.districtCode + ")";
            }
            return districtText;
        }

        /**
         * Wraps the estate name in the hdb_estate_format resource, and returns null when there is
         * no location or the name is empty.
         */
        String getHdbEstateText(Context context) {
            Location location = listingDetails.location;
            return location == null || TextUtils.isEmpty(location.hdbEstateText)
                    ? null : context.getString(R.string.hdb_estate_format, location.hdbEstateText);
        }

        String getPostalCode() {
            Location location = listingDetails.location;
            if (location != null) {
                return location.postalCode;
            }
             return null;
        }

        /**
         * Empty string when there is no price object. If the object exists, its value is returned
         * as is, which may itself be null.
         */
        String getRawPrice() {
            Price price = listingDetails.price;
            if (price != null) {
                return price.value;
            }
            return "";
        }

        String getCurrency() {
            Price price = listingDetails.price;
            if (price != null) {
                return price.currency;
            }
            return "";
        }

        /**
         * Requires the price type object to exist as well as non-empty pretty text, even though
         * only the pretty text is returned.
         */
        String getPrice() {
            Price price = listingDetails.price;
            if (price != null && price.type != null && !TextUtils.isEmpty(price.pretty)) {
                return listingDetails.price.pretty;
            }
            return "";
        }

        /**
         * Empty string unless both the type object and its pretty text are present.
         */
        String getPriceType() {
            Price price = listingDetails.price;
            if (price != null && price.type != null && !TextUtils.isEmpty(price.type.pretty)) {
                return listingDetails.price.type.pretty;
            }
            return "";
        }

        /**
         * Needs both price and pricePerArea, else returns null. Land area is tried first; floor
         * area replaces it when the land list is null, empty or its first entry has empty text.
         * The first entry whose lowercased unit is contained in the lowercased
         * APPLICATION_AREA_UNIT resource supplies the text. For example, a resource "sqft" with
         * entries in "sqm" then "sqft" returns the second entry's text.
         */
        String getPricePerArea(Context context) {
            Price price = listingDetails.price;
            PricePerArea pricePerArea = listingDetails.pricePerArea;

            String pricePerAreaText = null;
            if (price != null && pricePerArea != null) {
                Size[] areas = pricePerArea.landArea;
                // use built up area if land area is not available
                if (areas == null || areas.length <= 0 || TextUtils.isEmpty(areas[0].text)) {
                    areas = pricePerArea.floorArea;
                }

                // Lowercased on both sides, so the unit match ignores case.
                String areaUnit = context.getResources().getString(R.string.APPLICATION_AREA_UNIT).toLowerCase();

                if (areas != null) {
                    for (Size area : areas) {
                        if (area != null && !TextUtils.isEmpty(area.unit) && areaUnit.contains(area.unit.toLowerCase())) {
                            pricePerAreaText = area.text;
                            break;
                        }
                    }
                }
            }

            return pricePerAreaText;
        }

        /**
         * Built-up area comes first, then land area, each followed by its localized label in
         * parentheses. Either part is left out when getArea finds nothing.
         */
        String getSize(Context context) {
            List<String> areaArray = new ArrayList<>();
            String areaText;

            areaText = getArea(context, true);
            if (!TextUtils.isEmpty(areaText)) {
                areaArray.add(areaText + " (" + context.getString(R.string.listing_area_built_up) + ")");
            }

            areaText = getArea(context, false);
            if (!TextUtils.isEmpty(areaText)) {
                areaArray.add(areaText + " (" + context.getString(R.string.listing_area_land_area) + ")");
            }

            return StringUtils.join(" / ", areaArray);
        }

        /**
         * Looks up the unit from a per-kind resource and compares it with equals, so the match
         * here is exact and case-sensitive, unlike getPricePerArea. The first entry with a
         * matching unit and non-empty text wins. A matching entry with empty text is skipped and
         * the search goes on.
         */
        private String getArea(Context context, boolean isFloorArea) {
            String areaUnit = context.getString(isFloorArea
                    ? R.string.API_FLOOR_AREA_UNIT_PARA
                    : R.string.API_LAND_AREA_UNIT_PARA);

            Sizes sizes = listingDetails.sizes;
            if (sizes != null) {
                AreaSize[] areas = isFloorArea
                        ? sizes.floorArea : sizes.landArea;
                if (areas != null) {
                    for (AreaSize area : areas) {
                        if (areaUnit.equals(area.unit)) {
                            // floor area or land area
                            if (!TextUtils.isEmpty(area.text)) {
                                return area.text;
                            }
                        }
                    }
                }
            }
            return null;
        }

        /**
         * Truncates the value to an int before choosing the label, so 0.9 counts as a studio. The
         * result is null when sizes, bedrooms or the value is missing.
         */
        String getBedrooms(Context context) {
            Sizes sizes = listingDetails.sizes;

            String bedroomsStr = null;
            if (sizes != null && sizes.bedrooms != null) {
                Size bedrooms = sizes.bedrooms;
                Double bedroomsCount = bedrooms.value;
                if (bedroomsCount == null) {
                    return null;
                }

                // Each constant case uses its own resource string; any other count, including
                // negatives below -1, is shown as its number.
                int bedroomCount = bedroomsCount.intValue();
                switch (bedroomCount) {
                    case STUDIO_BEDROOMS:
                        bedroomsStr = context.getString(R.string.bedrooms_filter_studio);
                        break;
                    case ROOM_RENTAL_BEDROOMS:
                        bedroomsStr = context.getString(R.string.room);
                        break;
                    default:
                        bedroomsStr = String.valueOf(bedroomsCount.intValue());
                }
            }
            return bedroomsStr;
        }

        /**
         * Uses the same truncation as getBedrooms but without the studio or room labels, so
         * callers get a count they can parse.
         */
        String getBedroomCount() {
            Sizes sizes = listingDetails.sizes;
            String bedroomsStr = null;
            if (sizes != null && sizes.bedrooms != null) {
                Size bedrooms = sizes.bedrooms;
                Double bedroomsCount = bedrooms.value;
                if (bedroomsCount == null) {
                    return null;
                }
                bedroomsStr = String.valueOf(bedroomsCount.intValue());
            }
            return bedroomsStr;
        }

        /**
         * A count of zero is treated like missing data and gives null. Fractions are truncated, so
         * 1.5 shows as "1".
         */
        String getBathrooms() {
            Sizes sizes = listingDetails.sizes;

            String bathroomsStr = null;
            if (sizes != null && sizes.bathrooms != null) {
                Size bathrooms = sizes.bathrooms;
                Double bathroomsCount = bathrooms.value;
                if (bathroomsCount != null && bathroomsCount.intValue() != 0) {
                    bathroomsStr = String.valueOf(sizes.bathrooms.value.intValue());
                }
            }
            return bathroomsStr;
        }

        /**
         * Exact, case-sensitive match on the type code; null typeCode counts as not rent.
         */
        String getLeaseTerm() {
            boolean isRent = TextUtils.equals("RENT", listingDetails.typeCode);
            return isRent ? listingDetails.leaseTermText : null;
        }

        /**
         * Null property or id gives null; otherwise the id is turned into its string form.
         */
        String getPropertyId() {
            PropertyInfo property = listingDetails.property;
            if (property != null && property.id != null) {
                return String.valueOf(property.id);
            }
            return null;
        }

        String getPropertyName() {
            PropertyInfo property = listingDetails.property;
            return property != null
                    ? StringUtils.unescapeHtml(property.name, unescapedPropertyName)
                    : null;
        }

        /**
         * Resolves the type group code to a localized label through ReferenceDataUtil; null when
         * there is no property.
         */
        String getPropertyType(Context context) {
            PropertyInfo property = listingDetails.property;
            String propertyTypeGroupLabel = null;
            if (property != null) {
                String propertyTypeGroup = property.typeGroup;
                propertyTypeGroupLabel = ReferenceDataUtil.getPropertyGroupLabel(context, propertyTypeGroup);
            }
            return propertyTypeGroupLabel;
        }

        /**
         * For HDB listings the unit's HDB type code is used. The property's type text is the
         * fallback when the listing is not HDB or that code is missing.
         */
        String getPropertySubType() {
            String subType = null;
            if (isHdb()) {
                PropertyUnit hdb = listingDetails.propertyUnit;
                subType = (hdb == null) ? null : hdb.hdbTypeCode;
            }
            if (subType == null) {
                PropertyInfo property = listingDetails.property;
                subType = (property == null) ? null : property.typeText;
            }
            return subType;
        }

        String getPropertyDeveloper() {
            PropertyInfo property = listingDetails.property;
            return property != null ? property.developer : null;
        }

        String getPropertyTenure() {
            PropertyInfo property = listingDetails.property;
            return property != null ? property.tenureText : null;
        }

        /**
         * Completion year is shown only for sale listings; rentals get null.
         */
        String getPropertyCompletion() {
            PropertyInfo property = listingDetails.property;
            boolean isSale = TextUtils.equals("SALE", listingDetails.typeCode);
            return isSale && property != null ? property.topYear : null;
        }

        /**
         * Formats the last-posted date string with BaseDateUtil; null when the date is absent or
         * empty.
         */
        String getLastPostedDate(Context context) {
            Dates dates = listingDetails.dates;
            String lastPostedDate = null;
            if (dates != null && dates.lastPosted !=null && !TextUtils.isEmpty(dates.lastPosted.date)) {
                lastPostedDate = BaseDateUtil.toHumanReadableDate(dates.lastPosted.date, context);
            }
            return lastPostedDate;
        }

        /**
         * Compares the current time from BaseDateUtil with the available timestamp, so both are
         * taken in the same unit. If that moment has already come, the ready-to-move label is
         * shown; otherwise the formatted future date is shown.
         */
        String getAvailableMoveInDate(Context context) {
            Dates dates = listingDetails.dates;

            String availableMoveInDate = null;
            if (dates != null && dates.available != null && dates.available.unix != null) {
                if (BaseDateUtil.getUnixTime() >= dates.available.unix) {
                    availableMoveInDate = context.getString(R.string.availability_ready_to_move);
                } else {
                    availableMoveInDate = BaseDateUtil.toHumanReadableDate(dates.available.unix.longValue(), context);
                }
            }
            return availableMoveInDate;
        }

        /**
         * Only a date after today is shown, wrapped in the tenanted_until resource; past or
         * current dates give null.
         */
        String getTenantedUntilDate(Context context) {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            String tenantedUntilDateString = null;

            if (propertyUnit != null && propertyUnit.tenancy != null) {
                Date tenantedUntilDate = propertyUnit.tenancy.tenantedUntilDate;
                if (tenantedUntilDate != null && !BaseDateUtil.isTodayOrEarlier(tenantedUntilDate.unix)) {
                    tenantedUntilDateString =
                            context.getString(R.string.tenanted_until, BaseDateUtil.toHumanReadableDate(tenantedUntilDate.unix.longValue(), context));
                }
            }
            return tenantedUntilDateString;
        }

        /**
         * Prefers the server's pretty text. Without it, a positive raw value is formatted with the
         * app's currency sign through maintenance_fee_per_month. A value of zero or less gives
         * null.
         */
        String getMaintenanceFees(Context context) {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            String maintenanceFees = null;

            if (propertyUnit != null && propertyUnit.maintenanceFee != null) {
                if (!TextUtils.isEmpty(propertyUnit.maintenanceFee.pretty)) {
                    maintenanceFees = listingDetails.propertyUnit.maintenanceFee.pretty;
                } else if (listingDetails.propertyUnit.maintenanceFee.value > 0) {
                    maintenanceFees = context.getString(R.string.maintenance_fee_per_month,
                            PGConfigApplication.getCurrencySign(context),
                            String.valueOf(listingDetails.propertyUnit.maintenanceFee.value));
                }
            }
            return maintenanceFees;
        }

        /**
         * Shown only when the display_electricity_voltage boolean resource is true, so a build can
         * hide the row even when data exists.
         */
        String getElectricitySupply(Context context) {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            String electricity = null;
            if (propertyUnit != null && !TextUtils.isEmpty(propertyUnit.electricitySupply)) {
                if (context.getResources().getBoolean(R.bool.display_electricity_voltage)) {
                    electricity = context.getString(R.string.electricity_unit, listingDetails.propertyUnit.electricitySupply);
                }
            }
            return electricity;
        }

        /**
         * Copies each feature's description in order into an array sized to the list. With no unit
         * or no features the array is empty, not null.
         */
        String [] getUnitFeatures() {
            List<String> features = new ArrayList<>();
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            if (propertyUnit != null && propertyUnit.features != null) {
                for (CodeDescription feature : propertyUnit.features) {
                    features.add(feature.description);
                }
            }
            String[] result = new String[features.size()];
            features.toArray(result);
            return result;
        }

        /**
         * Null without a unit; otherwise the furnishing text with HTML entities unescaped.
         */
        String getUnitFurnishing() {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            return propertyUnit != null
                    ? StringUtils.unescapeHtml(propertyUnit.furnishingText, unescapedFurnishingText)
                    : null;
        }

        /**
         * Returns the desktop URL of the listing, or null when the urls or listing entry is
         * missing.
         */
        String getUrl() {
            ListingUrl urls = listingDetails.urls;

            if (urls != null && urls.listing != null) {
                return urls.listing.desktop;
            }
            return null;
        }

        Double getLatitude() {
            Location location = listingDetails.location;
            return location != null ? location.latitude : null;
        }

        Double getLongitude() {
            Location location = listingDetails.location;
            return location != null ? location.longitude : null;
        }

        /**
         * True only when the property type group is exactly "N"; false when there is no property.
         */
        boolean isCondo() {
            PropertyInfo property = listingDetails.property;
            return property != null && TextUtils.equals("N", property.typeGroup);
        }

        /**
         * True only for type group "H". getPropertySubType depends on this to choose its source.
         */
        boolean isHdb() {
            PropertyInfo property = listingDetails.property;
            return property != null && TextUtils.equals("H", property.typeGroup);
        }

        /**
         * The first agency logo's V120 URL, or an empty string when media or logos are missing.
         */
        private String getAgencyLogo() {
            Media media = listingDetails.media;
            if (media == null) return "";

            ImageMedia[] agencyLogo = media.agencyLogo;

            if (agencyLogo == null || agencyLogo.length == 0) {
                return "";
            }

            return agencyLogo[0].V120;
        }

        private boolean isNewProject() {
            PropertyInfo property = listingDetails.property;
            return property != null ? property.newProject : false;
        }

        /**
         * Collects agent, agency, agent photo (an empty string when media is missing) and agency
         * logo, then builds AgentInfo through its own Mapper. The result is never null, even when
         * agent and agency are both missing.
         */
        IAgentInfo getAgentInfo() {
            final Agency agency = listingDetails.agency;
            final Agent agent = listingDetails.agent;
            final String agentphoto = listingDetails.media == null ? "" : listingDetails.media.agent;
            final String agencyLogo = getAgencyLogo();

            AgentInfo.Mapper mapper = new AgentInfo.Mapper(agent, agency, agentphoto, agencyLogo);

            return new AgentInfo(mapper);
        }

        String getPropertyTypeGroup() {
            PropertyInfo propertyInfo = listingDetails.property;
            return propertyInfo != null ? propertyInfo.typeGroup : null;
        }

        String getFurnishingCode() {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            return propertyUnit != null ? propertyUnit.furnishingCode : null;
        }

        String getFloorLevelText() {
            PropertyUnit propertyUnit = listingDetails.propertyUnit;
            return propertyUnit != null ? propertyUnit.floorLevelText : null;
        }

        /**
         * Comparing from the constant side makes a null account type count as not corporate.
         */
        boolean isCorporateListing() {
            return "CORPORATE".equals(listingDetails.accountTypeCode);
        }

        String getRegionCode() {
            Location location = listingDetails.location;
            return location != null ? location.regionCode : null;
        }

        String getAreaCode() {
            Location location = listingDetails.location;
            return location != null ? location.areaCode : null;
        }

        /**
         * Returns the raw estate code, unlike getHdbEstateText, which returns formatted display
         * text.
         */
        String getHdbEstate() {
            Location location = listingDetails.location;
            return location != null ? location.hdbEstateCode : null;
        }
    }

    /**
     * Flat, immutable contact details for the listing's agent, built once from the AgentInfo
     * Mapper or restored from a Parcel. Fields not carried by this model are answered with null.
     */
    private static class AgentInfo implements IAgentInfo {
        private final String agentPhoto;
        private final String companyLogo;
        private final String companyName;
        private final String licenseNumber;
        private final String agentId;
        private final String agentName;
        private final String phoneNumber;

        AgentInfo(@NonNull Mapper mapper) {
            this.agentPhoto = mapper.getAgentPhoto();
            this.companyLogo = mapper.getAgencyLogo();
            this.companyName = mapper.getCompanyName();
            this.licenseNumber = mapper.getLicenseNumber();
            this.agentId = mapper.getAgentId();
            this.agentName = mapper.getAgentName();
            this.phoneNumber = mapper.getPhoneNumber();
        }

        /**
         * Reads in exactly the order writeToParcel writes; changing one without the other swaps
         * values between fields.
         */
        AgentInfo(@NonNull Parcel in) {
            agentPhoto = in.readString();
            companyLogo = in.readString();
            companyName = in.readString();
            licenseNumber = in.readString();
            agentId = in.readString();
            agentName = in.readString();
            phoneNumber = in.readString();
        }

        /**
         * Used by the outer Parcel constructor through readParcelable to rebuild the nested agent
         * info.
         */
        public static final Parcelable.Creator<AgentInfo> CREATOR = new Parcelable.Creator<AgentInfo>() {
            @Override
            public AgentInfo createFromParcel(@NonNull Parcel source) {
                return new AgentInfo(source);
            }

            @NonNull
            @Override
            public AgentInfo[] newArray(int size) {
                return new AgentInfo[size];
            }
        };

        @Nullable
        @Override
        public String getCompanyName() {
            return companyName;
        }

        @Nullable
        @Override
        public String getPhotoUrl() {
            return agentPhoto;
        }

        @Nullable
        @Override
        public String getCompanyLogo() {
            return companyLogo;
        }

        @Nullable
        @Override
        public String getLicenseNumber() {
            return licenseNumber;
        }

        @Nullable
        @Override
        public String getAgentId() {
            return agentId;
        }

        @Nullable
        @Override
        public String getName() {
            return agentName;
        }

        @Nullable
        @Override
        public String getPhoneNumber() {
            return phoneNumber;
        }

        /**
         * The same mobile number serves both calls and SMS.
         */
        @Nullable
        @Override
        public String getSmsNumber() {
            return phoneNumber;
        }

        /**
         * This model carries no description, website or extra license numbers, so these getters
         * always return null.
         */
        @Nullable
        @Override
        public String getDescription() {
            return null;
        }

        @Nullable
        @Override
        public String getAgentLicenseNumber() {
            return null;
        }

        @Nullable
        @Override
        public String getWebsite() {
            return null;
        }

        @Nullable
        @Override
        public String getAgencyLicenseNumber() {
            return null;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull Parcel dest, int flags) {
            dest.writeString(agentPhoto);
            dest.writeString(companyLogo);
            dest.writeString(companyName);
            dest.writeString(licenseNumber);
            dest.writeString(agentId);
            dest.writeString(agentName);
            dest.writeString(phoneNumber);
        }

        /**
         * Turns possibly-null Agent and Agency objects into strings, returning empty strings when
         * the object a value comes from is missing.
         */
        static class Mapper {
            private final String agencyLogo;
            private final String agentPhoto;
            private final Agency agency;
            private final Agent agent;
            private final StringUtils.StringRef unescapedAgentName = new StringUtils.StringRef();

            public Mapper(Agent agent, Agency agency, String agentPhoto, String agencyLogo) {
                this.agent = agent;
                this.agency = agency;
                this.agentPhoto = agentPhoto;
                this.agencyLogo = agencyLogo;
            }

            @NonNull
            String getCompanyName() {
                if (agency == null) {
                    return "";
                }
                return agency.name;
            }

            @NonNull
            String getAgentPhoto() {
                return agentPhoto;
            }

            @NonNull
            String getAgencyLogo() {
                return agencyLogo;
            }

            /**
             * Needs both agent and agency; AgentInfoUtils combines the agent's license number with
             * the agency's CEA license number.
             */
            @NonNull
            String getLicenseNumber () {
                if (agent == null || agency == null) {
                    return "";
                }
                return AgentInfoUtils.getLicenseNumber(agent.licenseNumber, agency.ceaLicenseNumber);
            }

            @NonNull
            String getAgentId() {
                if (agent == null) {
                    return "";
                }
                return agent.id;
            }

            /**
             * Unescapes HTML in the agent name using this mapper's own StringRef.
             */
            @NonNull
            String getAgentName() {
                if (agent == null) {
                    return "";
                }
                return StringUtils.unescapeHtml(agent.name, unescapedAgentName);
            }

            @NonNull
            String getPhoneNumber() {
                if (agent == null) {
                    return "";
                }
                return agent.mobile;
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes fields in a fixed order that the Parcel constructor mirrors one for one. Booleans go
     * out as bytes 1 or 0. bedroomCount is written near the end, after floorLevelText, not next to
     * bedrooms, and the reader follows the same position.
     */
    @Override
    public void writeToParcel(@NonNull Parcel dest, int flags) {
        dest.writeString(this.id);
        dest.writeString(this.statusCode);
        dest.writeString(this.type);
        dest.writeString(this.typeCode);
        dest.writeString(this.subTypeCode);
        dest.writeByte((byte) (this.isCommercial ? 1 : 0));
        dest.writeString(this.title);
        dest.writeString(this.description);
        dest.writeString(this.headline);
        // Each element is written through its own writeToParcel and read back as MediaContent.
        dest.writeTypedArray(this.mediaContents, flags);
        dest.writeString(this.address);
        dest.writeString(this.districtCode);
        dest.writeString(this.districtText);
        dest.writeString(this.hdbEstateText);
        dest.writeString(this.postalCode);
        dest.writeString(this.priceType);
        dest.writeString(this.price);
        dest.writeString(this.pricePerArea);
        dest.writeString(this.rawPrice);
        dest.writeString(this.currency);
        dest.writeString(this.size);
        dest.writeString(this.bedrooms);
        dest.writeString(this.bathrooms);
        dest.writeString(this.leaseTerm);
        dest.writeString(this.propertyId);
        dest.writeString(this.propertyName);
        dest.writeString(this.propertyType);
        dest.writeString(this.propertySubType);
        dest.writeString(this.propertyDeveloper);
        dest.writeString(this.propertyTenure);
        dest.writeString(this.propertyCompletion);
        dest.writeString(this.lastPostedDate);
        dest.writeString(this.availableMoveInDate);
        dest.writeString(this.electricitySupply);
        dest.writeStringArray(this.facilities);
        dest.writeString(this.unitFurnishing);
        dest.writeString(this.url);
        // writeValue tags the type, so a null coordinate survives the round trip.
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeByte((byte) (this.hdb ? 1 : 0));
        dest.writeByte((byte) (this.condo ? 1 : 0));
        // Nests the agent info as a parcelable; the reader restores it with AgentInfo's class
        // loader.
        dest.writeParcelable(this.agentInfo, flags);
        dest.writeInt(this.tier);
        dest.writeString(this.tenantedUntilDate);
        dest.writeString(this.maintenanceFees);
        dest.writeString(this.propertyTypeGroup);
        dest.writeString(this.furnishingCode);
        dest.writeString(this.floorLevelText);
        dest.writeString(this.bedroomCount);
        dest.writeByte((byte) (this.newProject ? 1 : 0));
        dest.writeByte((byte) (this.isCorporateListing ? 1 : 0));
        dest.writeString(this.regionCode);
        dest.writeString(this.areaCode);
        dest.writeString(this.hdbEstateCode);
    }

    /**
     * Rebuilds items through the package-private Parcel constructor.
     */
    public static final Parcelable.Creator<ListingDetailItem> CREATOR = new Parcelable.Creator<ListingDetailItem>() {
        @Override
        public ListingDetailItem createFromParcel(@NonNull Parcel source) {
            return new ListingDetailItem(source);
        }

        @NonNull
        @Override
        public ListingDetailItem[] newArray(int size) {
            return new ListingDetailItem[size];
        }
    };

    /**
     * Restores every field in the same order writeToParcel wrote them; each boolean is true only
     * when its byte is 1.
     */
    ListingDetailItem(@NonNull Parcel in) {
        this.id = in.readString();
        this.statusCode = in.readString();
        this.type = in.readString();
        this.typeCode = in.readString();
        this.subTypeCode = in.readString();
        this.isCommercial = in.readByte() == 1;
        this.title = in.readString();
        this.description = in.readString();
        this.headline = in.readString();
        // Builds MediaContent elements with MediaContent.CREATOR, which matches what the Mapper
        // puts in the array.
        this.mediaContents = in.createTypedArray(MediaContent.CREATOR);
        this.address = in.readString();
        this.districtCode = in.readString();
        this.districtText = in.readString();
        this.hdbEstateText = in.readString();
        this.postalCode = in.readString();
        this.priceType = in.readString();
        this.price = in.readString();
        this.pricePerArea = in.readString();
        this.rawPrice = in.readString();
        this.currency = in.readString();
        this.size = in.readString();
        this.bedrooms = in.readString();
        this.bathrooms = in.readString();
        this.leaseTerm = in.readString();
        this.propertyId = in.readString();
        this.propertyName = in.readString();
        this.propertyType = in.readString();
        this.propertySubType = in.readString();
        this.propertyDeveloper = in.readString();
        this.propertyTenure = in.readString();
        this.propertyCompletion = in.readString();
        this.lastPostedDate = in.readString();
        this.availableMoveInDate = in.readString();
        this.electricitySupply = in.readString();
        this.facilities = in.createStringArray();
        this.unitFurnishing = in.readString();
        this.url = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.hdb = in.readByte() == 1;
        this.condo = in.readByte() == 1;
        this.agentInfo = in.readParcelable(AgentInfo.class.getClassLoader());
        this.tier = in.readInt();
        this.tenantedUntilDate = in.readString();
        this.maintenanceFees = in.readString();
        this.propertyTypeGroup = in.readString();
        this.furnishingCode = in.readString();
        this.floorLevelText = in.readString();
        // Read here and not next to bedrooms, to match where writeToParcel places it.
        this.bedroomCount = in.readString();
        this.newProject = in.readByte() == 1;
        this.isCorporateListing = in.readByte() == 1;
        this.regionCode = in.readString();
        this.areaCode = in.readString();
        this.hdbEstateCode = in.readString();
    }
}
