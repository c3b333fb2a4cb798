/*
 * Adapts a Contact, a company name and an id to the IContactInfo interface and moves them through
 * an Android Parcel. The name, phone, website and company getters turn a missing contact or a null
 * value into an empty string. getAgentId instead returns the stored id as is, even when it is
 * null. getSmsNumber prefers the first SMS phone; otherwise it uses the primary phone only when
 * the number's leading digit is one listed for its country code.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;

public class DeveloperProjectContactInfo implements IContactInfo{

    private Contact mContact;
    private String mCompanyName;
    private String mId;

    public DeveloperProjectContactInfo(Contact contact, String companyName, String id) {
        mContact = contact;
        mCompanyName = companyName;
        mId = id;
    }

    /**
     * Reads in the order writeToParcel writes: contact, company name, id.
     */
    DeveloperProjectContactInfo(Parcel source) {
        mContact = source.readParcelable(Contact.class.getClassLoader());
        mCompanyName = source.readString();
        mId = source.readString();
    }

    public static Creator<DeveloperProjectContactInfo> CREATOR = new Creator<DeveloperProjectContactInfo>() {
        @Override
        public DeveloperProjectContactInfo createFromParcel(Parcel source) {
            return new DeveloperProjectContactInfo(source);
        }

        @Override
        public DeveloperProjectContactInfo[] newArray(int size) {
            return new DeveloperProjectContactInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The caller's flags are passed on to the nested contact.
        dest.writeParcelable(mContact, flags);
        dest.writeString(mCompanyName);
        dest.writeString(mId);
    }

    @Override
    public String getAgentId() {
        return mId;
    }

    @Override
    public String getName() {
        String name = mContact != null ? mContact.getSalesName() : null;
        return name == null ? "" : name;
    }

    @Override
    public String getPhoneNumber() {
        String salesPhone = mContact != null ? mContact.getSalesPhone() : null;
        return salesPhone == null ? "" : salesPhone;
    }

    @Override
    public String getSmsNumber() {
        // Like the other getters, a missing contact gives "".
        if (mContact == null) return "";
        // A non-empty SMS array wins, and its first entry is returned as is, whatever its content.
        if (mContact.getSmsPhones() != null && mContact.getSmsPhones().length != 0) return mContact.getSmsPhones()[0];

        // The primary phone is considered only when both its number and its country code are
        // non-null; otherwise the method falls through to "".
        if (mContact.getSalesPrimaryPhone() != null
                && mContact.getSalesPrimaryPhone().getNumber() != null
                && mContact.getSalesPrimaryPhone().getCountryCode() != null) {
            final String smsNumber = mContact.getSalesPrimaryPhone().getNumber();
            final String countryCode = mContact.getSalesPrimaryPhone().getCountryCode();
            // The number is accepted only when its first digit is one listed for that country
            // code. For example, code "65" with number "91234567" returns "91234567", while
            // "61234567" breaks out and the method returns "". Any country code not listed also
            // ends in "".
            switch(countryCode) {
                case "60" : // Malaysia
                    if (smsNumber.startsWith("1")) {
                        return smsNumber;
                    }
                    break;
                case "62" : // Indonesia
                    if (smsNumber.startsWith("8")) {
                        return smsNumber;
                    }
                    break;
                case "65" : // Singapore
                    if (smsNumber.startsWith("8") || smsNumber.startsWith("9")) {
                        return smsNumber;
                    }
                    break;
                case "66" : // Thailand
                    if (smsNumber.startsWith("8") || smsNumber.startsWith("9") || smsNumber.startsWith("6")) {
                        return smsNumber;
                    }
                    break;
                default:
                    break;
            }
        }
        return "";
    }

    @Override
    public String getWebsite() {
        String salesWebsite = mContact != null ? mContact.getSalesWebsite() : null;
        return salesWebsite == null ? "" : salesWebsite;
    }

    @Override
    public String getCompanyName() {
        return mCompanyName == null ? "" : mCompanyName;
    }

    /**
     * This adapter keeps no photo, so this always returns "", and getLicenseNumber below does the
     * same.
     */
    @Override
    public String getPhotoUrl() {
        return "";
    }

    @Override
    public String getLicenseNumber() {
        return "";
    }
}
