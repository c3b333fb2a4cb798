/*
 * Extends contact info with a description, a company logo and separate agent and agency license
 * numbers.
 */
package com.dormefen.android.apps.models;

public interface IAgentInfo extends IContactInfo {
    String getDescription();
    String getCompanyLogo();
    String getAgentLicenseNumber();
    String getAgencyLicenseNumber();
    String getLicenseNumber();
}
