/*
 * Lets a model hand out its contact details as an IContactInfo.
 */
package com.dormefen.android.apps.models;

public interface Contactable {
    IContactInfo getContactInfo();
}
