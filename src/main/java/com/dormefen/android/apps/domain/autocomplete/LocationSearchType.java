/*
 * Groups the string values used to filter location searches by kind; with source retention the
 * annotation itself is dropped after compilation, and callers keep only the inlined string
 * constants.
 */
package com.dormefen.android.apps.domain.autocomplete;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Filter types for location searches.
 */
@Retention(RetentionPolicy.SOURCE)
public @interface LocationSearchType {
    String REGION = "REGION";
    String AREA = "AREA";
    String DISTRICT = "DISTRICT";
    String NEIGHBOURHOOD = "NEIGHBOURHOOD";
    /**
     * The string value joins the two words with no underscore, unlike the constant's name.
     */
    String SUB_NEIGHBOURHOOD = "SUBNEIGHBOURHOOD";
    String STREET = "STREET";
    String TRANSPORTATION = "TRANSPORTATION";
    String MRT_STATION = "MRT_STATION";
    String SCHOOL = "SCHOOL";
    String HBD_ESTATE = "HBD_ESTATE";
    String PROPERTY = "PROPERTY";
}
