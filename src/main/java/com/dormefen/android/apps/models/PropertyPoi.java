/*
 * Holds a nearby point of interest as strings and converts them when read: the coordinates to
 * Double, the distance to formatted text and the type to the TypeCode enum. Each conversion
 * catches parse failures and returns a fallback instead of throwing: null, an empty string or
 * UNKNOWN.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.MathUtils;

public class PropertyPoi implements Parcelable {
    public static final Parcelable.Creator<PropertyPoi> CREATOR = new Parcelable.Creator<PropertyPoi>() {
        public PropertyPoi createFromParcel(Parcel source) {
            return new PropertyPoi(source);
        }

        public PropertyPoi[] newArray(int size) {
            return new PropertyPoi[size];
        }
    };
    private String country;
    private String id;
    private String typeCode; // name of a TypeCode constant
    private String name;
    /**
     * Coordinates and distance stay raw strings in the Parcel and are parsed only in their
     * getters.
     */
    private String latitude;
    private String longitude;
    private String distKm;

    PropertyPoi(Parcel source) {
        country = source.readString();
        id = source.readString();
        typeCode = source.readString();
        name = source.readString();
        latitude = source.readString();
        longitude = source.readString();
        distKm = source.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(country);
        dest.writeString(id);
        dest.writeString(typeCode);
        dest.writeString(name);
        dest.writeString(latitude);
        dest.writeString(longitude);
        dest.writeString(distKm);
    }

    public String getName() {
        if (TextUtils.isEmpty(name))
            return "";
        return name;
    }

    /**
     * The enum lookup is exact and case-sensitive: "MRT" maps to MRT, but "mrt", an unlisted code
     * or null gives UNKNOWN.
     */
    public TypeCode getTypeCode() {
        try {
            return TypeCode.valueOf(typeCode);
        } catch (IllegalArgumentException e) {
            return TypeCode.UNKNOWN;
        } catch (NullPointerException e) {
            return TypeCode.UNKNOWN;
        }
    }

    /**
     * Returns an empty string when distKm is null or not a number, so callers never see the raw
     * value.
     */
    public String getDistKm() {
        String formatedDistance = "";
        try {
            formatedDistance = MathUtils.formatValue(Double.valueOf(distKm), true);
        } catch (NumberFormatException ignored) {
        } catch (NullPointerException ignored) {
        }
        return formatedDistance;
    }

    public Double getLatitude() {
        return toDouble(latitude);
    }

    public Double getLongitude() {
        return toDouble(longitude);
    }

    /**
     * Returns null rather than 0 for missing or unparseable text, so callers must check before
     * unboxing.
     */
    private Double toDouble(String lon) {
        Double result = null;
        try {
            result = Double.valueOf(lon);
        } catch (NullPointerException e) {
        } catch (NumberFormatException e) {
        }
        return result;
    }

    public enum TypeCode {
        SCH,
        MRT,
        SUP,
        MALL,
        KDG,
        UNKNOWN
    }
}
