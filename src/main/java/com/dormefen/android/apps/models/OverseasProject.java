/*
 * Flattened, parcelable summary of an overseas developer project for list pages. The nested Mapper
 * turns a DeveloperProject plus a property-type dictionary into ready-to-show strings and media.
 * The public constructor calls each of its create methods once and stores the results. After
 * construction the fields are only read through the getters or written to a Parcel, and the Parcel
 * constructor restores them in the same order.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class OverseasProject extends Viewable implements Parcelable, IDeveloperProject {

    public static final Creator<OverseasProject> CREATOR = new Creator<OverseasProject>() {
        @Override
        public OverseasProject createFromParcel(Parcel source) {
            return new OverseasProject(source);
        }

        @Override
        public OverseasProject[] newArray(int size) {
            return new OverseasProject[size];
        }
    };

    private int id;
    private String title;
    private String priceLine;
    private IMediaContent coverImage;
    private IMediaContent[] mediaContents;
    private String locationString;
    private String developerLogo;
    private String developerName;
    private String countryCode;

    /**
     * Wraps a single DeveloperProject; its create methods read developerProject directly, so a
     * Mapper is only usable with a non-null project.
     */
    public static class Mapper {
        private final StringUtils.StringRef unescapedDevelopmentName = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedDeveloperName = new StringUtils.StringRef();

        DeveloperProject developerProject;
        private String propertyType;

        /**
         * Looks up the display label for the project's property type code; if the dictionary or
         * project is null, or the code has no entry, propertyType stays null.
         */
        public Mapper(DeveloperProject project, HashMap<String, String> propertyTypeDictionary) {
            developerProject = project;
            if (propertyTypeDictionary != null && project != null) {
                propertyType = propertyTypeDictionary.get(project.propertyType);
            }
        }

        int createId() {
            return developerProject.id;
        }

        String createTitle() {
            return StringUtils.unescapeHtml(developerProject.developmentName, unescapedDevelopmentName);
        }

        String createDeveloperName() {
            return StringUtils.unescapeHtml(developerProject.developmentName, unescapedDeveloperName);
        }

        /**
         * Passes the property-type label and the country name, either of which may be null, to
         * StringUtils.join with a comma-space separator.
         */
        String createLocationString() {
            return StringUtils.join(", ", new String[]{createPropertyType(), createAddress()});
        }

        private String createPropertyType() {
            return propertyType;
        }

        /**
         * Maps the country code to a country name through AppUtils; a project without a country
         * code gives null without that call.
         */
        private String createAddress() {
            String countryCode = developerProject.countryCode;
            if (countryCode == null) return null;

            return AppUtils.INSTANCE.getCountryName(countryCode);
        }


        /**
         * Builds the gallery with the cover image first. The LinkedHashSet keeps insertion order
         * and skips any entry equal to one already added, as judged by MediaContent's equals and
         * hashCode.
         */
        IMediaContent[] createMediaContents() {
            Set<IMediaContent> contentSet = new LinkedHashSet<>();

            IMediaContent coverImage = createCoverImage();
            if (coverImage != null) {
                contentSet.add(coverImage);
            }

            DeveloperProject.Media[] media = developerProject.media;
            if (media != null) {
                for (DeveloperProject.Media item : media) {
                    // Media items with a null or empty V550 value are left out entirely.
                    if (!TextUtils.isEmpty(item.V550)) {
                        contentSet.add(new MediaContent(item.V550, item.caption, IMediaContent.Type.IMAGE));
                    }
                }
            }
            return contentSet.toArray(new IMediaContent[contentSet.size()]);
        }

        /**
         * Returns a new MediaContent on each call, so the constructor's cover image and the first
         * gallery entry are separate objects.
         */
        IMediaContent createCoverImage() {
            DeveloperProject.CoverImage coverImage = developerProject.coverImage;
            if (coverImage != null) {
                return new MediaContent(coverImage.V550, IMediaContent.Type.IMAGE);
            }

            return null;
        }

        /**
         * Returns an empty string when there are no developer images, the sales logo when present,
         * otherwise the developer logo, and null when both are missing.
         */
        String createDeveloperlogo() {
            if (developerProject.developerImages == null)
                return "";

            String logoSalesPageUrl = developerProject.developerImages.getSalesLogo();
            if (logoSalesPageUrl == null)
                logoSalesPageUrl = developerProject.developerImages.getDeveloperLogo();
            if (logoSalesPageUrl == null)
                return null;

            return logoSalesPageUrl;
        }

        /**
         * Gives null unless both currency code and price are present; otherwise the two are joined
         * with a single space, currency first.
         */
        String createPrinceLine() {
            String currency = developerProject.currencyCode;
            if (currency == null || developerProject.price == null) return null;

            return StringUtils.join(" ", new String[]{currency, developerProject.price});
        }

        String createCountryCode() {
            return developerProject.countryCode;
        }
    }

    public OverseasProject(Mapper mapper) {
        super();

        this.id = mapper.createId();
        this.title = mapper.createTitle();
        this.developerName = mapper.createDeveloperName();
        this.locationString = mapper.createLocationString();
        this.coverImage = mapper.createCoverImage();
        this.mediaContents = mapper.createMediaContents();
        this.developerLogo = mapper.createDeveloperlogo();
        this.priceLine = mapper.createPrinceLine();
        this.countryCode = mapper.createCountryCode();
    }

    /**
     * The numeric id is exposed as a string; getViewableId returns the same value.
     */
    @Override
    public String getId() {
        return String.valueOf(id);
    }

    @Override
    public String getPriceLine() {
        return priceLine;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public IMediaContent getCoverImage() {
        return coverImage;
    }

    @Override
    public String getDisplayedAddress() {
        return locationString;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public IMediaContent[] getMediaContents() {
        return mediaContents;
    }

    @Override
    public String getDeveloperDisplayLogo() {
        return developerLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Field order here must match the Parcel constructor exactly, since Parcel values are read
     * positionally.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.countryCode);
        dest.writeParcelable(this.coverImage, flags);
        dest.writeTypedArray(this.mediaContents, flags);
        dest.writeString(this.locationString);
        dest.writeString(this.developerLogo);
        dest.writeString(this.developerName);
        dest.writeString(this.priceLine);
    }

    @Override
    public String getViewableId() {
        return getId();
    }

    /**
     * The cover image is read with MediaContent's class loader and the gallery with
     * MediaContent.CREATOR, so restored media are MediaContent instances.
     */
    protected OverseasProject(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.countryCode = in.readString();
        this.coverImage = in.readParcelable(MediaContent.class.getClassLoader());
        this.mediaContents = in.createTypedArray(MediaContent.CREATOR);
        this.locationString = in.readString();
        this.developerLogo = in.readString();
        this.developerName = in.readString();
        this.priceLine = in.readString();
    }
}
