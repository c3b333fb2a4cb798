/*
 * Holds one agent from an agent listing search, exposes it through the IAgentInfo getters, and can
 * be sent across a Parcel. Eleven strings are written and read back in one fixed order, while the
 * two StringRef holders are not parceled and start fresh on each instance. Name and agency name
 * reach callers only through unescapeHtml, phone and SMS numbers share one mobile field, and the
 * license and website getters return null.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import com.dormefen.android.apps.util.StringUtils.StringRef;

import static com.dormefen.android.apps.util.StringUtils.unescapeHtml;

/**
 * A hybrid class representing an agent, for containing the results of agent listing search result.
 */
public class AgentListItem implements Parcelable, IAgentInfo {

    private String agentId;

    /**
     * Paired with agencyName and passed to unescapeHtml along with it by getCompanyName; being
     * final, each instance keeps this one holder for its lifetime.
     */
    private final StringRef unescapedAgencyName = new StringRef();

    private String agencyName;

    private final StringRef unescapedName = new StringRef();

    private String name;

    private String mobile;

    private String logoUrl;

    private String photoUrl;

    private String headline;

    private String lineOne;

    private String lineTwo;

    private String bottomTwo;

    private String description;

    /**
     * Rebuilds items through the Parcel constructor, so the read order there must stay in step
     * with writeToParcel.
     */
    public static final Creator<AgentListItem> CREATOR = new Creator<AgentListItem>() {
        @Override
        public AgentListItem createFromParcel(Parcel source) {
            return new AgentListItem(source);
        }

        @Override
        public AgentListItem[] newArray(int size) {
            return new AgentListItem[size];
        }
    };

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding, removing or reordering
     * a field on one side without the other shifts every later value into the wrong field.
     */
    public AgentListItem(Parcel in) {
        this.agentId = in.readString();
        this.agencyName = in.readString();
        this.name = in.readString();
        this.mobile = in.readString();
        this.logoUrl = in.readString();
        this.photoUrl = in.readString();
        this.headline = in.readString();
        this.lineOne = in.readString();
        this.lineTwo = in.readString();
        this.bottomTwo = in.readString();
        this.description = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.agentId);
        // The raw values are written here; the getters unescape them after the Parcel
        // constructor reads them back.
        dest.writeString(this.agencyName);
        dest.writeString(this.name);
        dest.writeString(this.mobile);
        dest.writeString(this.logoUrl);
        dest.writeString(this.photoUrl);
        dest.writeString(this.headline);
        dest.writeString(this.lineOne);
        dest.writeString(this.lineTwo);
        dest.writeString(this.bottomTwo);
        dest.writeString(this.description);
    }

    @Override
    public String getAgentId() {
        return agentId;
    }

    @Override
    public String getName() {
        return unescapeHtml(this.name, unescapedName);
    }

    @Override
    public String getCompanyName() {
        return unescapeHtml(this.agencyName, unescapedAgencyName);
    }

    /**
     * Listing results carry no license data, so all three license getters and getWebsite return
     * null and callers must handle that.
     */
    @Override
    public String getAgentLicenseNumber() {
        return null;
    }

    @Override
    public String getPhotoUrl() {
        return photoUrl;
    }

    @Override
    public String getCompanyLogo() {
        return logoUrl;
    }

    @Override
    public String getLicenseNumber() {
        return null;
    }

    @Override
    public String getAgencyLicenseNumber() {
        return null;
    }

    @Override
    public String getPhoneNumber() {
        return mobile;
    }

    /**
     * SMS and phone both read mobile, so setPhoneNumber changes what both of them return.
     */
    @Override
    public String getSmsNumber() {
        return mobile;
    }

    @Override
    public String getDescription() {
        return description;
    }

    @Override
    public String getWebsite() {
        return null;
    }

    public void setPhoneNumber(String value) {
        mobile = value;
    }

    public void setAgentPhoto(String value) {
        photoUrl = value;
    }

}
