/*
 * Maps the six overseas property categories shown to users onto the property type codes each one
 * covers. TYPES gives the category labels in display order, and getPropertyTypes turns a label
 * into its codes joined with a comma separator.
 */
package com.dormefen.android.apps.ui.overseas;

import com.dormefen.android.apps.util.StringUtils;

public class OverseasTypeFilters {
  private static final String HOUSE = "House";

  private static final String APT = "Apartment";

  private static final String CONDO = "Condominium";

  private static final String VILLA_BGLW = "Villa/Bungalow";

  private static final String COMM = "Commercial";

  private static final String OTHER = "Other";

  /**
   * Each label here must match a case in getPropertyTypes, or that label maps to null.
   */
  public static final String[] TYPES = {HOUSE, APT, CONDO, VILLA_BGLW, COMM, OTHER};

  private static final String[] HOUSE_PROPERTY_TYPES = {"HOUSE", "CLUS", "SEMID", "TH", "TOWNH"};

  private static final String[] APARTMENT_PROPERTY_TYPES = {"APT", "MANS", "SERVR"};

  private static final String[] CONDOMINIUM_PROPERTY_TYPES = {"CONDO", "ECOND", "DUPLE"};

  private static final String[] VILLA_BUNGALOW_PROPERTY_TYPES = {"BGLW", "VILLA"};

  private static final String[] COMMERCIAL_PROPERTY_TYPES =
          {"INDUS", "SHOPH", "SOHO", "SHOPO", "SOVO", "SOFO"};

  private static final String[] OTHER_PROPERTY_TYPES = {"DBSS", "PROP"};

  public static String getPropertyTypes(String filterType) {
    String[] propertyTypes = null;

    // A switch on a String throws NullPointerException when filterType is null. Labels must match
    // exactly, case included; for example, "Villa/Bungalow" selects BGLW and VILLA.
    switch (filterType) {
      case HOUSE:
        propertyTypes = HOUSE_PROPERTY_TYPES;
        break;
      case APT:
        propertyTypes = APARTMENT_PROPERTY_TYPES;
        break;
      case CONDO:
        propertyTypes = CONDOMINIUM_PROPERTY_TYPES;
        break;
      case VILLA_BGLW:
        propertyTypes = VILLA_BUNGALOW_PROPERTY_TYPES;
        break;
      case COMM:
        propertyTypes = COMMERCIAL_PROPERTY_TYPES;
        break;
      case OTHER:
        propertyTypes = OTHER_PROPERTY_TYPES;
        break;
    }

    // An unknown label leaves propertyTypes null, so the caller gets null rather than an empty
    // string.
    return propertyTypes != null ? StringUtils.join(",", propertyTypes) : null;
  }
}
