/*
 * Holds an array of featured projects whose fields and nested price, location and cover-image
 * holders are package-private; getListings returns the internal array, which is null when unset.
 */
package com.dormefen.android.apps.models;

public class FeaturedProjectList {
    private FeaturedProject[] listings;

    public FeaturedProject[] getListings() {
        return listings;
    }

    public static class FeaturedProject {
        int id;
        String developmentName;
        Location location;
        CoverImage coverImage;
        Price price;
        String propertyType;
    }

    static class Price {
        String priceMin;
        String pretty;
    }

    static class Location {
        String districtText;
        String regionText;
    }

    static class CoverImage {
        String V350;
    }
}
