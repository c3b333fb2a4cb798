/*
 * Carries a sales contact's name, phone, email, website, SMS numbers and primary phone, and moves
 * them through an Android Parcel. The parcel constructor reads the fields in exactly the order
 * writeToParcel writes them, and the nested SalesPrimaryPhone is written as its own parcelable.
 * The name is passed through StringUtils.unescapeHtml together with a per-instance StringRef on
 * read, on write and in getSalesName, while the other getters return the stored values unchanged.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.util.StringUtils;

public class Contact implements Parcelable {
    private String salesName;
    private String salesPhone;
    private String salesEmail;
    private String salesWebsite;
    private String[] smsPhones;
    private SalesPrimaryPhone salesPrimaryPhone;
    /**
     * One final StringRef per instance is handed to every unescapeHtml call for this contact and
     * is never reassigned.
     */
    private final StringUtils.StringRef unescapedName = new StringUtils.StringRef();


    /**
     * Leaves all fields null, so the plain getters then return null.
     */
    public Contact() {
    }

    public Contact (Parcel source) {
        // The read order must match writeToParcel: name, phone, email, website, SMS array, primary
        // phone; reordering either side shifts every later field.
        String name = source.readString();
        salesName = StringUtils.unescapeHtml(name, unescapedName);
        salesPhone = source.readString();
        salesEmail = source.readString();
        salesWebsite = source.readString();
        // A null array written by writeStringArray reads back as null.
        smsPhones = source.createStringArray();
        // readParcelable needs a class loader to find SalesPrimaryPhone's CREATOR; a null primary
        // phone written by writeParcelable reads back as null.
        salesPrimaryPhone = source.readParcelable(SalesPrimaryPhone.class.getClassLoader());
    }

    public static final Creator<Contact> CREATOR = new Creator<Contact>() {
        @Override
        public Contact createFromParcel(Parcel source) {
            return new Contact(source);
        }

        @Override
        public Contact[] newArray(int size) {
            return new Contact[size];
        }
    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(StringUtils.unescapeHtml(salesName, unescapedName));
        dest.writeString(salesPhone);
        dest.writeString(salesEmail);
        dest.writeString(salesWebsite);
        dest.writeStringArray(smsPhones);
        dest.writeParcelable(salesPrimaryPhone, Parcelable.PARCELABLE_WRITE_RETURN_VALUE);
    }

    public String getSalesName() {
        return StringUtils.unescapeHtml(salesName, unescapedName);
    }

    public String getSalesPhone() {
        return salesPhone;
    }

    public String getSalesEmail() {
        return salesEmail;
    }

    public String getSalesWebsite() {
        return salesWebsite;
    }

    public String[] getSmsPhones() {
        return smsPhones;
    }

    public SalesPrimaryPhone getSalesPrimaryPhone() {
        return salesPrimaryPhone;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Holds a country code and a number as strings, either of which may be null; its parcel
     * constructor reads them in the order its writeToParcel writes them.
     */
    static class SalesPrimaryPhone implements Parcelable {
        private String country_code;
        private String number;

        SalesPrimaryPhone(Parcel in) {
            country_code = in.readString();
            number = in.readString();
        }

        public String getCountryCode() {
            return country_code;
        }

        public String getNumber() {
            return number;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(country_code);
            dest.writeString(number);
        }

        public static final Creator<SalesPrimaryPhone> CREATOR = new Creator<SalesPrimaryPhone>() {
            public SalesPrimaryPhone createFromParcel(Parcel in) {
                return new SalesPrimaryPhone(in);
            }

            public SalesPrimaryPhone[] newArray(int size) {
                return new SalesPrimaryPhone[size];
            }
        };
    }
}
