/*
 * Plain data holder for one developer project with package-private fields and no methods, so only
 * same-package code or reflection reads and writes it.
 */
package com.dormefen.android.apps.models;

public class DeveloperProject {
    int id;
    String developmentName;
    String price;
    String currencyCode;
    String countryCode;
    String propertyType;

    CoverImage coverImage;
    static class CoverImage {
        String V550;
    }

    Media[] media;
    static class Media {
        String V550;
        String caption;
    }

    DeveloperLocation location;
    ImageOversea developerImages;
}
