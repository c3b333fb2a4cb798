package com.dormefen.android.apps.ui.sorting;

/**
 * The bedroom choices of the listings' bedroom filter, with the bedroom range each sets on the
 * search criteria (null for no bound). Room rental is the -1/-1 sentinel of the criteria.
 */
public enum BedroomFilters {
    ANY(null, null),
    ROOM_RENTAL(-1, -1),
    STUDIO(0, 0),
    BEDROOMS_1(1, 1),
    BEDROOMS_2(2, 2),
    BEDROOMS_3(3, 3),
    BEDROOMS_4_PLUS(4, null);

    private final Integer minBed;
    private final Integer maxBed;

    BedroomFilters(Integer minBed, Integer maxBed) {
        this.minBed = minBed;
        this.maxBed = maxBed;
    }

    public Integer getMinBed() {
        return minBed;
    }

    public Integer getMaxBed() {
        return maxBed;
    }
}
