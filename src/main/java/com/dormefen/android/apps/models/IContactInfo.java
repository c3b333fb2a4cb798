/*
 * Parcelable contract that exposes an agent's name, id, phone and SMS numbers, website, photo,
 * company and licence number as strings.
 */
package com.dormefen.android.apps.models;

import android.os.Parcelable;

public interface IContactInfo extends Parcelable {
    String getName();
    String getAgentId();
    String getPhoneNumber();
    String getSmsNumber();
    String getWebsite();
    String getPhotoUrl();
    String getCompanyName();
    String getLicenseNumber();
}
