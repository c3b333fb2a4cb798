/*
 * Plain data tree for one listing: ids and type codes, localized text, price and price per area,
 * sizes, unit and property facts, agency and agent, dates, location and media. Every field is
 * package-private and the class has no methods, so code in the same package reads the fields
 * directly. Nested static classes model nested objects, and arrays hold repeated entries such as
 * images, area sizes and features.
 */
package com.dormefen.android.apps.models;

public class ListingDetails {
    String id;
    String typeCode;
    String typeText;
    String subTypeCode;
    String statusCode;
    String accountTypeCode;
    ListingUrl urls;
    boolean isCommercial;
    String localizedTitle;
    String localizedHeadline;
    String localizedDescription;
    String leaseTermText;
    Media media;
    PricePerArea pricePerArea;
    Sizes sizes;
    Price price;
    PropertyUnit propertyUnit;

    PropertyInfo property;
    Agency agency;
    Agent agent;
    Dates dates;
    Location location;
    int tier;

    /**
     * Holds a single desktop link; ListingUrl puts it under listing, so the full path is
     * urls.listing.desktop.
     */
    static class Url {
        String desktop;
    }

    static class ListingUrl {
        Url listing;
    }

    static class CodeDescription {
        String description;
    }

    static class MaintenanceFee {
        String pretty;
        float value;
    }

    static class Tenancy {
        /**
         * This is the nested Date class declared below, not java.util.Date, which is never
         * imported.
         */
        Date tenantedUntilDate;
    }

    static class Location {
        String fullAddress;
        String districtCode;
        String districtText;
        String regionCode;
        String postalCode;
        String areaCode;
        String hdbEstateCode;
        String hdbEstateText;
        /**
         * Boxed, so a missing coordinate stays null rather than defaulting to 0.0.
         */
        Double latitude;
        Double longitude;
    }

    static class PropertyUnit {
        String hdbTypeCode;
        Tenancy tenancy;
        String furnishingCode;
        String furnishingText;
        String floorLevelText;
        String electricitySupply;
        CodeDescription[] features;
        MaintenanceFee maintenanceFee;
    }

    static class PropertyInfo {
        boolean newProject;
        Integer id;
        String name;
        String typeText;
        String typeGroup;
        String tenureText;
        String topYear;
        String developer;
    }

    static class Agency {
        String name;
        String ceaLicenseNumber;
    }

    static class Agent {
        String id;
        String mobile;
        String name;
        String licenseNumber;
    }

    /**
     * Shadows any other Date inside ListingDetails. It pairs a formatted date string with a boxed
     * unix value that can be null.
     */
    static class Date {
        String date;
        Long unix;
    }

    static class Dates {
        Date available;
        Date lastPosted;
    }

    static class PriceType {
        String pretty;
    }

    static class Price {
        String pretty;
        String currency;
        String value;
        PriceType type;
    }

    /**
     * Bedroom and bathroom counts use this type, so they carry a boxed numeric value that can be
     * null, along with a unit and display text.
     */
    static class Size {
        String unit;
        String text;
        Double value;
    }

    /**
     * Unlike Size, it has no numeric value, only a unit and display text.
     */
    static class AreaSize {
        String unit;
        String text;

    }

    static class Sizes {
        Size bathrooms;
        Size bedrooms;
        AreaSize[] landArea;
        AreaSize[] floorArea;
    }

    /**
     * Per-area prices reuse Size, so each entry has a numeric value as well as text.
     */
    static class PricePerArea {
        Size[] landArea;
        Size[] floorArea;
    }

    /**
     * Embedded video or tour entry: raw embed HTML, a caption, an array of converted video URLs
     * and a conversion flag.
     */
    static class EmbedMedia {
        String embed_html;
        String caption;
        String convertedVideoUrls[];
        boolean isConverted;
    }

    /**
     * Each image entry carries two variants, V120 and V550, plus a caption.
     */
    static class ImageMedia {
        String V120;
        String V550;
        String caption;
    }

    static class Media {
        String agent;
        ImageMedia cover;
        ImageMedia[] property;
        ImageMedia[] listing;
        ImageMedia[] listingFloorplans;
        ImageMedia[] agencyLogo;
        EmbedMedia[] listingVideos;
        EmbedMedia[] listingVirtualTours;
    }
}
