/*
 * Holds the details of a developer project, such as texts, price, location, media, contact and
 * developer, and serves them through IDeveloperProjectDetails getters. Fields are filled from a
 * Parcel or set directly by subclasses in this package. HTML-bearing texts are passed through
 * StringUtils.unescapeHtml in their getters. The price text, post date, country name and contact
 * info are worked out on first request and kept in fields. getBasicInfo maps a view id to one of
 * these getters.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.MathUtils;
import com.dormefen.android.apps.util.StringUtils;

/**
 * Shared base for developer project details. HTML-bearing text fields are unescaped in their
 * getters.
 */
public abstract class BaseDeveloperProjectDetails implements IDeveloperProjectDetails {

    /**
     * Compared case-insensitively against listingType in getListingTypeStringResId.
     */
    private static final String RENT = "RENT";
    private static final String SALE = "SALE";

    int id;

    String description;

    String nearbyAmenities;

    String keyFeatures;

    String facilities;

    String tenure;

    String prices;

    IMediaContent[] mediaContents;

    String url;

    /**
     * Source of latitude, longitude, region and district; each of those getters returns null when
     * location is absent.
     */
    DeveloperLocation location;

    String listingType;

    String propertyType;

    String propertyTypeLabel;

    String title;

    String developmentName;

    String developerName;

    String countryCode;

    int userId;

    Contact contact;

    ImageOversea developerImages;

    String currencyCode;
    String price;

    String coverImageUrl;

    PriceDetail priceDetail;

    /**
     * topYear, listedOn, psf, landarea and country are not written to the parcel, so after a round
     * trip they are null or 0, and country is looked up again.
     */
    String topYear;
    String listedOn;

    int psf;
    int landarea;

    String country;
    IContactInfo contactInfo;
    /**
     * Caches filled on first request by getLastPostDate and getPriceInText.
     */
    private String formattedListedOn;
    private String prettyPrice;

    /**
     * Each text field is stored and parcelled as given, and passed to unescapeHtml with its own
     * StringRef in its getter.
     */
    final StringUtils.StringRef unescapedDescription = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedFeatures = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedFacilities = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedAmenities = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedTitle = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedDevelopmentName = new StringUtils.StringRef();
    final StringUtils.StringRef unescapedDeveloperName = new StringUtils.StringRef();

    /**
     * Reads fields in writeToParcel's exact order; media items are rebuilt with
     * MediaContent.CREATOR, so each element comes back as a MediaContent.
     */
    BaseDeveloperProjectDetails(Parcel in) {
        id = in.readInt();
        description = in.readString();
        nearbyAmenities = in.readString();
        keyFeatures = in.readString();
        facilities = in.readString();
        tenure = in.readString();
        prices = in.readString();
        mediaContents = in.createTypedArray(MediaContent.CREATOR);
        url = in.readString();
        location = in.readParcelable(DeveloperLocation.class.getClassLoader());
        listingType = in.readString();
        propertyType = in.readString();
        propertyTypeLabel = in.readString();
        title = in.readString();
        developmentName = in.readString();
        developerName = in.readString();
        countryCode = in.readString();
        userId = in.readInt();
        contact = in.readParcelable(Contact.class.getClassLoader());
        developerImages = in.readParcelable(ImageOversea.class.getClassLoader());
        currencyCode = in.readString();
        price = in.readString();
        coverImageUrl = in.readString();
        priceDetail = in.readParcelable(PriceDetail.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(description);
        dest.writeString(nearbyAmenities);
        dest.writeString(keyFeatures);
        dest.writeString(facilities);
        dest.writeString(tenure);
        dest.writeString(prices);
        // Each element writes itself without a class name, which is why the reader must name
        // MediaContent.CREATOR explicitly.
        dest.writeTypedArray(mediaContents, flags);
        dest.writeString(url);
        dest.writeParcelable(location, 1);
        dest.writeString(listingType);
        dest.writeString(propertyType);
        dest.writeString(propertyTypeLabel);
        dest.writeString(title);
        dest.writeString(developmentName);
        dest.writeString(developerName);
        dest.writeString(countryCode);
        dest.writeInt(userId);
        dest.writeParcelable(contact, 1);
        dest.writeParcelable(developerImages, 1);
        dest.writeString(currencyCode);
        dest.writeString(price);
        dest.writeString(coverImageUrl);
        dest.writeParcelable(priceDetail, 1);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public String getDescription() {
        return StringUtils.unescapeHtml(description, unescapedDescription);
    }

    @Override
    public String getKeyFeatures() {
        return StringUtils.unescapeHtml(keyFeatures, unescapedFeatures);
    }

    @Override
    public String getPriceInText() {
        // The cached text is reused once non-empty; while it is null or empty, it is worked out
        // again on each call.
        if (TextUtils.isEmpty(prettyPrice)) {
            try {
                // A min/max range wins when both ends are non-empty, e.g. "1M ~ 2M"; otherwise a
                // numeric price gets the currency prefix, e.g. "350000" with "SGD" gives "SGD "
                // plus formatValue(350000.0, true); any other price is returned as given.
                if (priceDetail != null && !TextUtils.isEmpty(priceDetail.getPriceMin()) && !TextUtils.isEmpty(priceDetail.getPriceMax())) {
                    prettyPrice = priceDetail.getPriceMin() + " ~ " + priceDetail.getPriceMax();
                } else if (StringUtils.isNumeric(price)) {
                    prettyPrice = currencyCode + " " + MathUtils.formatValue(Double.valueOf(price), true);
                } else {
                    prettyPrice = price;
                }
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        return prettyPrice;
    }

    @Override
    public String getPrice() {
        return price;
    }

    @Override
    public String getPrices() {
        return prices;
    }

    @Override
    public String getCurrencyCode() {
        return currencyCode;
    }

    @Override
    public String getFacilities() {
        return StringUtils.unescapeHtml(facilities, unescapedFacilities);
    }

    @Override
    public String getNearbyAmenities() {
        return StringUtils.unescapeHtml(nearbyAmenities, unescapedAmenities);
    }

    @Override
    public String getTenure() {
        return tenure;
    }

    @Override
    public IContactInfo getContactInfo() {
        // Built once, from contact, the unescaped development name and userId as text; later
        // changes to those fields do not reach the cached object.
        if (contactInfo == null) {
            contactInfo = new DeveloperProjectContactInfo(
                    contact,
                    getDevelopmentName(),
                    String.valueOf(userId)
            );
        }
        return contactInfo;
    }

    /**
     * Returns 0 for null or unknown codes; getListingType reads 0 as meaning no label.
     */
    private int getListingTypeStringResId(String listingTypeCode) {
        if (SALE.equalsIgnoreCase(listingTypeCode)) {
            return R.string.ANDROID_FOR_SALE;
        }

        if (RENT.equalsIgnoreCase(listingTypeCode)) {
            return R.string.ANDROID_FOR_RENT;
        }

        return 0;
    }

    @Override
    public String getListingTypeCode() {
        return listingType;
    }

    @Override
    public String getListingType(Context context) {
        // For example, "sale" maps to ANDROID_FOR_SALE and is resolved through the given context.
        final int stringId = getListingTypeStringResId(this.listingType);
        if (stringId > 0) {
            return context.getString(stringId);
        }
        return null;
    }

    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getDeveloperPropertyType() {
        return propertyType;
    }

    @Override
    public String getTitle() {
        return StringUtils.unescapeHtml(title, unescapedTitle);
    }

    @Override
    public String getDevelopmentName() {
        return StringUtils.unescapeHtml(developmentName, unescapedDevelopmentName);
    }

    @Override
    public String getDeveloperName() {
        return StringUtils.unescapeHtml(developerName, unescapedDeveloperName);
    }

    @Override
    public String getCoverImageUrl() {
        return coverImageUrl;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public IMediaContent[] getMediaContents() {
        return mediaContents;
    }

    @Override
    public String getDeveloperId() {
        return String.valueOf(userId);
    }

    @Override
    public String getWebpageUrl() {
        return url;
    }

    @Override
    public Double getLatitude() {
        if (location == null) {
            return null;
        }
        return location.getLatitude();
    }

    @Override
    public Double getLongitude() {
        if (location == null) {
            return null;
        }
        return location.getLongitude();
    }

    @Override
    public int getPropertyId() {
        return id;
    }

    @Override
    public String getCountry() {
        // The lookup repeats while the stored name is empty, including when the lookup itself
        // returns an empty name.
        if (TextUtils.isEmpty(country)) {
            country = AppUtils.INSTANCE.getCountryName(countryCode);
        }
        return country;
    }

    @Override
    public String getTopYear() {
        return topYear;
    }

    @Override
    public String getLastPostDate(Context context) {
        // Returns null without listedOn; otherwise it formats the date once with the first context
        // given and returns the stored text afterwards.
        if (TextUtils.isEmpty(listedOn)) {
            return null;
        } else {
            if (!TextUtils.isEmpty(formattedListedOn)) {
                return formattedListedOn;
            }

            formattedListedOn = BaseDateUtil.toHumanReadableDate(listedOn, context);

            return formattedListedOn;
        }
    }

    /**
     * Returns the text for one detail row by view id; a land area or PSF of 0 gives null, and so
     * does any unmatched id.
     */
    @Override
    public String getBasicInfo(Context context, int resId) {
        int intValue;
        switch (resId) {
            case R.id.listing_listing_id:
                return getId();
            case R.id.listing_price:
                return getPriceInText();
            case R.id.listing_type:
                return getListingType(context);
            case R.id.listing_posted:
                return getLastPostDate(context);
            case R.id.listing_build_in:
                return getTopYear();
            case R.id.listing_country:
                return getCountry();
            case R.id.listing_developer_name:
                return getDeveloperName();
            case R.id.listing_tenure:
                return getTenure();
            case R.id.listing_land_area:
                intValue = getLandArea();
                return intValue != 0 ? String.valueOf(intValue) : null;
            case com.eldelor.android.consumer.sg.R.id.listing_property_type:
                return getPropertyTypeLabel();
            case R.id.listing_psf:
                intValue = getPSF();
                return intValue != 0 ? String.valueOf(intValue) : null;
            default:
                return null;
        }
    }

    @Override
    public String getPropertyTypeLabel() {
        return propertyTypeLabel;
    }

    @Override
    public String getRegionCode() {
        return location == null ? null : location.getRegionCode();
    }

    @Override
    public String getDistrictCode() {
        return location == null ? null : location.getDistrictCode();
    }

    @Override
    public int getPSF() {
        return psf;
    }

    @Override
    public int getLandArea() {
        return landarea;
    }
}
