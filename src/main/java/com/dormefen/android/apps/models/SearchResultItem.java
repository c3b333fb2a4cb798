/*
 * Turns one Listing into a parcelable summary that search result lists and map markers display.
 * The public constructor hands the listing to a Helper, which caches the listing and its media.
 * The constructor then calls one Helper method per field, and each derives display text, images,
 * flags or coordinates from the listing and from labels the Helper read once from a Context. After
 * construction no field refers back to the listing. The object moves between Android components
 * through writeToParcel and the Parcel constructor, which must handle the fields in the same
 * order.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.StringUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Every field is set exactly once, either by the Helper-driven constructor or by the Parcel
 * constructor. Price is exposed through getSubtitle rather than a getter of its own.
 */
public class SearchResultItem extends Viewable implements ISearchResultMapItem {

    /**
     * Images in insertion order: the cover first, then listing images, then property images. The
     * Helper returns an empty array, not null, when there are none.
     */
    private final IMediaContent[] mediaContents;
    private final IMediaContent propertyCoverImage;
    /**
     * Card text for bedrooms: the studio label for 0, the room label for -1, and the number
     * otherwise. It is null for developer projects or when bedrooms are missing.
     */
    private final String beds;
    /**
     * Raw bathroom count truncated to an int. Unlike bedsBaths, it keeps null and 0 as they are.
     */
    private final Integer baths;
    private final String bedsBaths;
    private final String rawPrice;
    private final String price;
    private final String sizeInfo;
    private final String propertyType;
    private final String title;
    private final String address;
    private final IMediaContent highQualityImage;
    private final String id;
    private final String propertyId;
    private final String propertyDeveloper;
    private final String listingTypeCode;
    private final Double latitude;
    private final Double longitude;
    private boolean isFavorite;
    private final boolean hasFloorplans;
    private final boolean hasPropertyReport;
    /**
     * Label picked by createSticker's priority order, or null when no flag applies.
     */
    private final CharSequence sticker;
    /**
     * Drawable resource id for the sticker; createStickerBackground returns it even when sticker
     * is null.
     */
    private final int stickerBackground;
    private final int tier;
    private final boolean shouldShowAgentProfile;
    private final String agentId;
    private final String agentPhotoUrl;
    private final String statusCode;
    /**
     * Parts of the listing's tracking reference split on hyphens. It is never null when built by
     * the Helper.
     */
    private final String[] trackingRefTypes;
    /**
     * Display text, either the ready-to-move label or a formatted future date, not a date value.
     */
    private final String availabilityDate;
    private final boolean isCommercial;
    private final boolean isRoomOrStudio;
    private final boolean isNewProject;
    private final boolean isCorporateListing;
    private final Integer propertyTopYear;

    /**
     * Resolves localized labels once per Context, then derives values for whichever Listing was
     * last passed to setListing. Every create method reads that listing, so setListing must come
     * first. One Helper can serve many listings one after another, because each setListing call
     * replaces the previous state.
     */
    public static class Helper {

        /**
         * Joins the parts of the size and beds/baths strings: a bullet with a space on each side.
         */
        private static final String BULLET_DELIMITER = " " + (char) 0x2022 + " ";
        private Listing listing;
        /**
         * Cached result of listing.getMedia(), refreshed on every setListing call. It may be null,
         * which the media methods check for.
         */
        private Listing.Media media;

        private final String STRING_BEDS_STUDIO;
        private final String STRING_BEDS_RENTAL;
        private final String STRING_PRICE_ON_ASK;
        private final String STRING_FLOOR_AREA_UNIT;
        private final String STRING_LAND_AREA_UNIT;
        private final String STRING_APP_AREA_UNIT;

        private final String STRING_FLAG_FEATURED;
        private final String STRING_FLAG_COMPANY;
        private final String STRING_FLAG_FEATURED_AGENT;
        private final String STRING_FLAG_AUCTION;
        /**
         * Used when no branch of createStickerBackground matches, which includes auction-only
         * listings. It is the same red drawable used for featured listings.
         */
        private int STICKER_BACKGROUND_DEFAULT = R.drawable.search_result_featured_label_red;

        public Helper(Context context) {
            STRING_BEDS_STUDIO = context.getString(R.string.bedrooms_filter_studio);
            STRING_BEDS_RENTAL = context.getString(R.string.room);
            STRING_PRICE_ON_ASK = context.getString(R.string.price_on_ask);
            STRING_FLOOR_AREA_UNIT = context.getString(R.string.API_FLOOR_AREA_UNIT_PARA);
            STRING_LAND_AREA_UNIT = context.getString(R.string.API_LAND_AREA_UNIT_PARA);
            STRING_APP_AREA_UNIT = context.getString(R.string.APPLICATION_AREA_UNIT);
            STRING_FLAG_FEATURED = context.getString(R.string.flags_listing_featured);
            STRING_FLAG_COMPANY = context.getString(R.string.flags_listing_company);
            STRING_FLAG_FEATURED_AGENT = context.getString(R.string.flags_listing_featuredagent);
            STRING_FLAG_AUCTION = context.getString(R.string.flags_listing_auction);
        }

        /**
         * The listing must be non-null, since getMedia is called on it at once.
         */
        void setListing(Listing listing) {
            this.listing = listing;
            media = listing.getMedia();
        }

        String createTitle() {
            return listing.getTitle();
        }

        /**
         * Prefers the floor area in the floor unit and falls back to the land area in the land
         * unit. Developer projects get neither the area nor the price per area. Example: area "850
         * sqft" and price per area "1,200 psf" are joined with BULLET_DELIMITER into one line.
         */
        String createSizeInfo() {
            List<String> sizeInfoParams = new ArrayList<String>();
            String floorArea = getArea(true);

            if (TextUtils.isEmpty(floorArea)) {
                floorArea = getArea(false);
            }

            if (!TextUtils.isEmpty(floorArea) && !listing.isDeveloperProject()) {
                sizeInfoParams.add(floorArea);
            }

            String pricePerArea = createPricePerArea();
            if (!TextUtils.isEmpty(pricePerArea) && !listing.isDeveloperProject()) {
                sizeInfoParams.add(pricePerArea);
            }
            return StringUtils.join(BULLET_DELIMITER, sizeInfoParams);
        }

        String createRawPrice() {
            return listing.getRawPrice();
        }

        /**
         * Developer projects always get null. Other listings use the pretty price first, then the
         * price type's pretty label, and finally the price-on-ask label, so they never get null.
         */
        String createPrice() {
            if (!listing.isDeveloperProject()) {
                String price = listing.getPrettyPrice();
                if (!TextUtils.isEmpty(price)) {
                    return price;
                }

                Listing.Price listingPrice = listing.getPrice();
                if (listingPrice != null && listingPrice.getType() != null
                    && !TextUtils.isEmpty(listingPrice.getType().getPretty())) {
                    price = listingPrice.getType().getPretty();
                } else {
                    price = STRING_PRICE_ON_ASK;
                }
                return price;
            } else {
                return null;
            }
        }

        /**
         * Builds up to two parts joined by BULLET_DELIMITER. The bedroom part is skipped only when
         * the count is null. The bathroom part is skipped when the count is null or 0.
         */
        String createBedsBaths(Context context) {
            List<String> bedsBaths = new ArrayList<String>();
            Integer bedrooms = getBedrooms();
            if (bedrooms != null) {
                // 0 and -1 are special bedroom values (studio and room). Any other value, for
                // example 3, selects the count_beds plural form for 3.
                switch (bedrooms) {
                    case 0:
                        bedsBaths.add(STRING_BEDS_STUDIO);
                        break;
                    case -1:
                        bedsBaths.add(STRING_BEDS_RENTAL);
                        break;
                    default:
                        bedsBaths.add(context.getResources().getQuantityString(R.plurals.count_beds, bedrooms, bedrooms));
                }
            }

            Integer bathrooms = getBathrooms();
            if (bathrooms != null && bathrooms != 0) {
                bedsBaths.add(context.getResources().getQuantityString(R.plurals.count_baths, bathrooms, bathrooms));
            }
            return StringUtils.join(BULLET_DELIMITER, bedsBaths);
        }

        /**
         * Looks only at the first property image. If its v550 URL is empty the result is null,
         * even when later property images have URLs.
         */
        IMediaContent createPropertyCoverImage() {
            if (media == null) {
                return null;
            }

            MediaContent mediaContent = null;
            if (media.getProperty() != null && media.getProperty().length != 0) {
                String v550 = media.getProperty()[0].getV550();
                if (!TextUtils.isEmpty(v550)) {
                    mediaContent = new MediaContent(v550, IMediaContent.Type.IMAGE);
                }
            }
            return mediaContent;
        }

        /**
         * The LinkedHashSet keeps the order cover, listing images, property images, and adds an
         * image only once if it equals one already present. Images with an empty v550 URL are left
         * out.
         */
        IMediaContent[] createMediaContents() {
            Set<IMediaContent> mediaContents = new LinkedHashSet<IMediaContent>();
            IMediaContent highQualityImage = createHighQualityImage();
            if (highQualityImage != null) {
                mediaContents.add(highQualityImage);
            }

            if (media != null && media.getListing() != null && media.getListing().length > 0) {
                for (Listing.ImageMedia listingMedia : media.getListing()) {
                    if (!TextUtils.isEmpty(listingMedia.getV550())) {
                        mediaContents.add(new MediaContent(listingMedia.getV550(), IMediaContent.Type.IMAGE));
                    }
                }
            }

            if (media != null && media.getProperty() != null && media.getProperty().length > 0) {
                for (Listing.ImageMedia propertyMedia : media.getProperty()) {
                    if (!TextUtils.isEmpty(propertyMedia.getV550())) {
                        mediaContents.add(new MediaContent(propertyMedia.getV550(), IMediaContent.Type.IMAGE));
                    }
                }
            }
            // Returns an empty array when the media or every URL is missing.
            return mediaContents.toArray(new IMediaContent[mediaContents.size()]);
        }

        /**
         * Matches the unit by exact, case-sensitive equality with the configured floor or land
         * unit, and returns the first area in that unit with non-empty text.
         */
        private String getArea(boolean isFloor) {
            String areaUnitParams = isFloor ? STRING_FLOOR_AREA_UNIT : STRING_LAND_AREA_UNIT;

            Listing.Sizes sizes = listing.getSizes();
            if (sizes != null) {
                Listing.AreaSize[] areas = isFloor ? sizes.getFloorArea() : sizes.getLandArea();
                if (areas != null) {
                    for (Listing.AreaSize areaSize : areas) {
                        if (areaUnitParams.equals(areaSize.getUnit()) && !TextUtils.isEmpty(areaSize.getText())) {
                            return areaSize.getText();
                        }
                    }
                }
            }
            return null;
        }

        public String createAddress() {
            Listing.Location location = listing.getLocation();
            if (location == null) {
                return null;
            }
            return location.getFullAddress();
        }

        /**
         * Returns null unless both a price and a price-per-area block exist. The price is only
         * used in that check.
         */
        String createPricePerArea() {
            Listing.Price price = listing.getPrice();
            Listing.PricePerArea pricePerArea = listing.getPricePerArea();

            if (price == null || pricePerArea == null) {
                return null;
            }

            // Land-area entries are used only when the first one has text; otherwise the
            // floor-area entries replace them, even if those are null.
            Listing.Size[] areas = pricePerArea.getLandArea();
            if (areas == null || areas.length <= 0 || TextUtils.isEmpty(areas[0].getText())) {
                areas = pricePerArea.getFloorArea();
            }

            String unit = STRING_APP_AREA_UNIT.toLowerCase();
            if (areas != null) {
                for (Listing.Size size : areas) {
                    // Case-insensitive containment rather than equality. Example: an app unit of
                    // "sqft" accepts entry units "SQFT", "sq" or "ft". The first matching entry
                    // wins, even if its text is empty.
                    if (size != null && !TextUtils.isEmpty(size.getUnit()) && unit.contains(size.getUnit().toLowerCase())) {
                        return size.getText();
                    }
                }
            }
            return null;
        }

        /**
         * Reads the media from the listing, not the cached field. It wraps the cover's v550 URL
         * whenever a cover object exists, and createMediaContents puts that result first.
         */
        IMediaContent createHighQualityImage() {
            Listing.Media media = listing.getMedia();
            if (media == null || media.getCover() == null) {
                return null;
            }

            Listing.ImageMedia cover = media.getCover();
            return new MediaContent(cover.getV550(), IMediaContent.Type.IMAGE);
        }

        public String createId() {
            return listing.getId();
        }

        public String createPropertyId() {
            return listing.getPropertyId();
        }

        public String createPropertyDeveloper() {
            return listing.getPropertyDeveloper();
        }

        public String createListingTypeCode() {
            return listing.getTypeCode();
        }

        /**
         * Looks up a display label for the property type code through ReferenceDataUtil. It
         * returns null when the application instance is missing or the code is empty.
         */
        String createPropertyTypeAsync() {
            String propertyCode = listing.getPropertyTypeCode();
            BaseObroLioApplication application = BaseObroLioApplication.getInstance();
            if (application == null || TextUtils.isEmpty(propertyCode)) {
                return null;
            }
            return ReferenceDataUtil.getPropertyType(application, propertyCode);
        }

        /**
         * Uses the same special values as createBedsBaths but plain digits instead of plural text.
         * Example: 2 becomes "2". Developer projects always get null.
         */
        private String getBedroomsText() {
            if (!listing.isDeveloperProject()) {
                Integer bedroom = getBedrooms();
                if (bedroom != null) {
                    switch (bedroom) {
                        case 0:
                            return STRING_BEDS_STUDIO;
                        case -1:
                            return STRING_BEDS_RENTAL;
                        default:
                            return String.valueOf(bedroom);
                    }
                }
            }
            return null;
        }

        /**
         * Unlike getBedroomsText, this does not exclude developer projects.
         */
        public boolean isRoomOrStudio() {
            Integer bedroom = getBedrooms();
            return bedroom != null && (bedroom == -1 || bedroom == 0);
        }

        /**
         * Truncates the Double through intValue, so 2.5 becomes 2. It returns null when the sizes,
         * the bedroom entry or its value is missing.
         */
        private Integer getBedrooms() {
            Listing.Sizes sizes = listing.getSizes();
            Integer bedroom = null;
            if (sizes != null && sizes.getBedrooms() != null) {
                Double bedroomC = sizes.getBedrooms().getValue();
                if (bedroomC != null) {
                    bedroom = bedroomC.intValue();
                }
            }
            return bedroom;
        }

        private Integer getBathrooms() {
            Listing.Sizes sizes = listing.getSizes();
            Integer bathroom = null;
            if (sizes != null && sizes.getBathrooms() != null) {
                Double bathroomC = sizes.getBathrooms().getValue();
                if (bathroomC != null) {
                    bathroom = bathroomC.intValue();
                }
            }
            return bathroom;
        }

        Double createLatitude() {
            Listing.Location location = listing.getLocation();
            if (location == null) {
                return null;
            }
            return location.getLatitude();
        }

        Double createLongitude() {
            Listing.Location location = listing.getLocation();
            if (location == null) {
                return null;
            }
            return location.getLongitude();
        }

        boolean createFavorite() {
            return listing.isShortlisted();
        }

        /**
         * Priority order: featured, then corporate account, then property specialist, then
         * auction. Only the first match is used.
         */
        CharSequence createSticker() {
            if (listing.isFeaturedListing()) {
                return STRING_FLAG_FEATURED;
            } else if (isCompanyListing()) {
                return STRING_FLAG_COMPANY;
            } else if (isFeaturedAgentListing()) {
                return STRING_FLAG_FEATURED_AGENT;
            } else if (listing.isAccountTypeAuction()) {
                return STRING_FLAG_AUCTION;
            } else {
                return null;
            }
        }

        /**
         * Follows createSticker's order for the first three cases. There is no auction branch, so
         * an auction sticker gets the default background.
         */
        int createStickerBackground() {
            if (listing.isFeaturedListing()) {
                return R.drawable.search_result_featured_label_red;
            } else if (isCompanyListing()) {
                return R.drawable.search_result_featured_label_teal;
            } else if (isFeaturedAgentListing()) {
                return R.drawable.search_result_featured_label_orange;
            } else {
                return STICKER_BACKGROUND_DEFAULT;
            }
        }

        int createListingTier() {
            return listing.getTier();
        }

        /**
         * True if any one of the three listing flags is set; featured listings always show the
         * agent profile.
         */
        boolean shouldShowAgentProfile() {
            return listing.getShowAgentProfile() || listing.isRankedSpotlight() || listing.isFeaturedListing();
        }

        String createAgentPhotoUrl() {
            if (media == null) {
                return null;
            }
            return media.getAgent();
        }

        private boolean isCompanyListing() {
            return listing.isAccountTypeCorporate();
        }

        private boolean isFeaturedAgentListing() {
            return listing.isPropertySpecialistListing();
        }

        boolean hasFloorplans() {
            return listing.isWithFloorPlans();
        }

        boolean hasPropertyReport() {
            return listing.isTransactorListing();
        }

        String createAgentId() {
            return listing.getAgentId();
        }

        String createStatusCode() {
            return listing.getStatusCode();
        }

        /**
         * Splits on "-", so "a-b-c" becomes three entries. A null reference becomes an empty
         * array.
         */
        String[] createTrackingRefTypes() {
            String trackingRefType = listing.getTrackingRefType();
            if (trackingRefType == null) {
                return new String[0];
            }
            return trackingRefType.split("-");
        }

        /**
         * Starts with the ready-to-move label. It is replaced only when a unix availability time
         * exists and lies after the current time from BaseDateUtil.
         */
        public String createAvailability(Context context) {
            String availability = context.getString(R.string.availability_ready_to_move);
            if (listing.getAvailabilityDate() != null && listing.getAvailabilityDate().getUnix() != null) {
                Listing.Date availabilityDate = listing.getAvailabilityDate();
                if (BaseDateUtil.getUnixTime() < availabilityDate.getUnix()) { // upcoming date
                    availability = formatDate(context, availabilityDate.getUnix());
                }
            }
            return availability;
        }

        /**
         * Wraps the formatted date in the available-from string. If formatting yields an empty or
         * null value, that value is returned as it is and replaces the ready-to-move label.
         */
        private static String formatDate(Context context, Long dateUnix) {
            String date = BaseDateUtil.formatListingAvailability(dateUnix);
            return !TextUtils.isEmpty(date) ? context.getString(R.string.unit_available_from, date) : date;
        }

        public boolean isCommercial() {
            return listing.isCommercial();
        }

        public boolean isNewProject() {
            return listing.isNewProject();
        }

        public Integer getPropertyTopYear() {
            return listing.getPropertyTopYear();
        }
    }

    /**
     * setListing must run before any create call because the Helper methods read the listing it
     * stores. Every field is computed here once, and none changes while this object exists.
     */
    public SearchResultItem(Context context, Helper helper, Listing listing) {
        super();
        helper.setListing(listing);

        this.mediaContents = helper.createMediaContents();
        this.propertyCoverImage = helper.createPropertyCoverImage();
        this.beds = helper.getBedroomsText();
        this.baths = helper.getBathrooms();
        this.bedsBaths = helper.createBedsBaths(context);
        this.rawPrice = helper.createRawPrice();
        this.price = helper.createPrice();
        this.sizeInfo = helper.createSizeInfo();
        this.propertyType = helper.createPropertyTypeAsync();
        this.title = helper.createTitle();
        this.address = helper.createAddress();
        this.highQualityImage = helper.createHighQualityImage();
        this.id = helper.createId();
        this.propertyId = helper.createPropertyId();
        this.propertyDeveloper = helper.createPropertyDeveloper();
        this.listingTypeCode = helper.createListingTypeCode();
        this.latitude = helper.createLatitude();
        this.longitude = helper.createLongitude();
        this.isFavorite = helper.createFavorite();
        this.hasFloorplans = helper.hasFloorplans();
        this.hasPropertyReport = helper.hasPropertyReport();
        this.sticker = helper.createSticker();
        this.stickerBackground = helper.createStickerBackground();
        this.tier = helper.createListingTier();
        this.shouldShowAgentProfile = helper.shouldShowAgentProfile();
        this.agentId = helper.createAgentId();
        this.agentPhotoUrl = helper.createAgentPhotoUrl();
        this.statusCode = helper.createStatusCode();
        this.trackingRefTypes = helper.createTrackingRefTypes();
        this.availabilityDate = helper.createAvailability(context);
        this.isCommercial = helper.isCommercial();
        this.isRoomOrStudio = helper.isRoomOrStudio();
        this.isNewProject = helper.isNewProject();
        // Uses the same corporate-account check that selects the company sticker and the teal
        // background.
        this.isCorporateListing = helper.isCompanyListing();
        this.propertyTopYear = helper.getPropertyTopYear();
    }

    @Override
    public ItemType getItemType() {
        return ISearchResultMapItem.ItemType.LISTING;
    }

    @Override
    public IMediaContent[] getMediaContents() {
        return mediaContents;
    }

    @Override
    public String getTitle() {
        return title;
    }

    public String getAddress() {
        return address;
    }

    /**
     * Listings supply no marker title; this always returns null.
     */
    @Override
    public String getMarkerTitle() {
        return null;
    }

    public String getRawPrice() {
        return rawPrice;
    }

    @Override
    public IMediaContent getHighQualityImage() {
        return highQualityImage;
    }

    @Override
    public String getId() {
        return id;
    }

    /**
     * Identity for Viewable comes from the listing id.
     */
    @Override
    public String getViewableId() {
        return getId();
    }

    public String getPropertyId() {
        return propertyId;
    }

    public String getPropertyDeveloper() {
        return propertyDeveloper;
    }

    @Override
    public String getListingTypeCode() {
        return listingTypeCode;
    }

    @Override
    public String getPropertyType() {
        return propertyType;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public boolean isFavourite() {
        return isFavorite;
    }

    public boolean hasFloorplans() {
        return hasFloorplans;
    }

    public boolean hasPropertyReport() {
        return hasPropertyReport;
    }

    IMediaContent getPropertyCoverImage() {
        return propertyCoverImage;
    }

    @Override
    public String getBedsBaths() {
        return bedsBaths;
    }

    public String getBeds() {
        return beds;
    }

    public Integer getBaths() {
        return baths;
    }

    @Override
    public String getSizeInfo() {
        return sizeInfo;
    }

    /**
     * The subtitle is the price text, so it is null for developer projects.
     */
    @Override
    public String getSubtitle() {
        return price;
    }

    public CharSequence getSticker() {
        return sticker;
    }

    public int getStickerBackground() {
        return stickerBackground;
    }

    public int getTier() {
        return tier;
    }

    public boolean shouldShowAgentProfile() {
        return shouldShowAgentProfile;
    }

    public String getAgentId() {
        return agentId;
    }

    public String getAgentPhotoUrl() {
        return agentPhotoUrl;
    }

    public String getStatusCode() {
        return statusCode;
    }

    public String[] getTrackingRefTypes() {
        return trackingRefTypes;
    }

    public boolean isRoomOrStudio() {
        return isRoomOrStudio;
    }

    public String getAvailabilityDate() {
        return availabilityDate;
    }

    public boolean isCommercial() {
        return isCommercial;
    }

    public boolean isNewProject() {
        return isNewProject;
    }

    public boolean isCorporate() {
        return isCorporateListing;
    }

    public Integer getPropertyTopYear() {
        return propertyTopYear;
    }

    /**
     * Fields are written after the Viewable part, in a fixed order. The Parcel constructor must
     * read them in exactly the same order and with matching types, or every later field is read
     * wrongly.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeTypedArray(this.mediaContents, flags);
        dest.writeParcelable(this.propertyCoverImage, flags);
        dest.writeString(this.beds);
        // writeValue records a type marker, so null Integer and Double values survive the round
        // trip; primitive writes could not encode null.
        dest.writeValue(this.baths);
        dest.writeString(this.bedsBaths);
        dest.writeString(this.rawPrice);
        dest.writeString(this.price);
        dest.writeString(this.sizeInfo);
        dest.writeString(this.propertyType);
        dest.writeString(this.title);
        dest.writeString(this.address);
        dest.writeParcelable(this.highQualityImage, flags);
        dest.writeString(this.id);
        dest.writeString(this.propertyId);
        dest.writeString(this.propertyDeveloper);
        dest.writeString(this.listingTypeCode);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        // Booleans are stored as one byte each, 1 or 0, and read back as non-zero meaning true.
        dest.writeByte(this.isFavorite ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasFloorplans ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hasPropertyReport ? (byte) 1 : (byte) 0);
        // TextUtils.writeToParcel keeps the sticker as a CharSequence, including null.
        TextUtils.writeToParcel(sticker, dest, flags);
        dest.writeInt(this.tier);
        dest.writeByte(this.shouldShowAgentProfile ? (byte) 1 : (byte) 0);
        dest.writeString(this.agentId);
        dest.writeString(this.agentPhotoUrl);
        dest.writeString(this.statusCode);
        dest.writeStringArray(this.trackingRefTypes);
        dest.writeString(this.availabilityDate);
        dest.writeByte(this.isCommercial ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isRoomOrStudio ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isNewProject ? (byte) 1 : (byte) 0);
        // stickerBackground is written late, after isNewProject, and the Parcel constructor reads
        // it at the same position.
        dest.writeInt(this.stickerBackground);
        dest.writeByte(this.isCorporateListing ? (byte) 1 : (byte) 0);
        dest.writeValue(propertyTopYear);
    }

    /**
     * Mirrors writeToParcel field by field. Adding or reordering a field requires the same change
     * in both places.
     */
    protected SearchResultItem(Parcel in) {
        super(in);
        // Elements are rebuilt through MediaContent.CREATOR, so restored images are MediaContent
        // instances.
        this.mediaContents = in.createTypedArray(MediaContent.CREATOR);
        this.propertyCoverImage = in.readParcelable(MediaContent.class.getClassLoader());
        this.beds = in.readString();
        this.baths = (Integer) in.readValue(Integer.class.getClassLoader());
        this.bedsBaths = in.readString();
        this.rawPrice = in.readString();
        this.price = in.readString();
        this.sizeInfo = in.readString();
        this.propertyType = in.readString();
        this.title = in.readString();
        this.address = in.readString();
        this.highQualityImage = in.readParcelable(MediaContent.class.getClassLoader());
        this.id = in.readString();
        this.propertyId = in.readString();
        this.propertyDeveloper = in.readString();
        this.listingTypeCode = in.readString();
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.isFavorite = in.readByte() != 0;
        this.hasFloorplans = in.readByte() != 0;
        this.hasPropertyReport = in.readByte() != 0;
        this.sticker = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(in);
        this.tier = in.readInt();
        this.shouldShowAgentProfile = in.readByte() != 0;
        this.agentId = in.readString();
        this.agentPhotoUrl = in.readString();
        this.statusCode = in.readString();
        this.trackingRefTypes = in.createStringArray();
        this.availabilityDate = in.readString();
        this.isCommercial = in.readByte() != 0;
        this.isRoomOrStudio = in.readByte() != 0;
        this.isNewProject = in.readByte() != 0;
        this.stickerBackground = in.readInt();
        this.isCorporateListing = in.readByte() != 0;
        this.propertyTopYear = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * Used by Android to rebuild items, and arrays of items, from a Parcel.
     */
    public static final Creator<SearchResultItem> CREATOR = new Creator<SearchResultItem>() {
        @Override
        public SearchResultItem createFromParcel(Parcel source) {
            return new SearchResultItem(source);
        }

        @Override
        public SearchResultItem[] newArray(int size) {
            return new SearchResultItem[size];
        }
    };

    /**
     * 0 declares that no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
