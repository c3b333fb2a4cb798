/*
 * Parcelable developer-project summary that also acts as a map marker. It is built either from a
 * full DeveloperProject through Mapper or from a featured-project entry through FeaturedMapper.
 * Mapper unescapes HTML text, joins property type and address into the location line, prefers the
 * sales logo over the developer logo, and gathers the cover and gallery images into an ordered
 * array without repeats. The Parcel constructor and writeToParcel list fields in the same order,
 * so a new field must go into both at the same position.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.util.StringUtils;

import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.Set;

public class NewProject extends Viewable implements IDeveloperProject, IMapMarker {
    public static final Parcelable.Creator<NewProject> CREATOR = new Parcelable.Creator<NewProject>() {
        public NewProject createFromParcel(Parcel source) {
            return new NewProject(source);
        }

        public NewProject[] newArray(int size) {
            return new NewProject[size];
        }
    };
    /**
     * Stored as an int; getId and getViewableId expose it as its decimal string.
     */
    private int id;
    private String title;
    private String developerName;
    private String locationString;
    private String developerLogo;
    private IMediaContent coverImage;
    private IMediaContent[] mediaContents;
    private Double latitude;
    private Double longitude;
    private String priceLine;

    /**
     * Reads in exactly the order writeToParcel writes: id, title, cover, media array, location,
     * logo, latitude, longitude, developer name and price line.
     */
    protected NewProject(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        // readParcelable needs a class loader that can find the class that was written;
        // MediaContent's loader is used because that is what this model stores.
        this.coverImage = in.readParcelable(MediaContent.class.getClassLoader());
        // createTypedArray always builds MediaContent elements, so every element written must be a
        // MediaContent; the array is still held as IMediaContent[].
        this.mediaContents = in.createTypedArray(MediaContent.CREATOR);
        this.locationString = in.readString();
        this.developerLogo = in.readString();
        // readValue and writeValue keep null, so a missing coordinate comes back as null rather
        // than 0.0.
        this.latitude = (Double) in.readValue(Double.class.getClassLoader());
        this.longitude = (Double) in.readValue(Double.class.getClassLoader());
        this.developerName = in.readString();
        this.priceLine = in.readString();
    }

    /**
     * Calls each Mapper factory once. createMediaContents builds its own cover item, equal in
     * content to coverImage, so the cover is also the first gallery entry.
     */
    public NewProject(Mapper mapper) {
        id = mapper.createId();
        title = mapper.createTitle();
        developerName = mapper.createDeveloperName();
        locationString = mapper.createLocationString();
        coverImage = mapper.createCoverImage();
        mediaContents = mapper.createMediaContents();
        developerLogo = mapper.createDeveloperlogo();
        latitude = mapper.createLatitude();
        longitude = mapper.createLongitude();
        priceLine = mapper.createPrinceLine();
    }

    /**
     * Sets only id, title, price line, cover and location; developer name, logo, media contents
     * and coordinates stay null, so getMediaContents, getLatitude and getLongitude return null.
     */
    public NewProject(NewProject.FeaturedMapper mapper) {
        id = mapper.id;
        title = mapper.title;
        priceLine = mapper.price;
        coverImage = mapper.image;
        // The location line is the property type followed by the district and region text, joined
        // with a comma and a space.
        locationString = StringUtils.join(", ", new String[] {
                mapper.propertyType, mapper.location });
    }

    /**
     * Fixed answers: a new project is never a favourite and has no country code or marker title.
     */
    @Override
    public boolean isFavourite() {
        return false;
    }

    @Override
    public String getCountryCode() {
        return null;
    }

    @Override
    public String getId() {
        // String.valueOf of the int; for example, 4521 becomes "4521".
        return String.valueOf(id);
    }

    @Override
    public String getMarkerTitle() {
        return null;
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

    public String getDisplayedAddress() {
        return locationString;
    }

    @Override
    public IMediaContent[] getMediaContents() {
        return mediaContents;
    }

    @Override
    public Double getLatitude() {
        return latitude;
    }

    @Override
    public Double getLongitude() {
        return longitude;
    }

    @Override
    public String getDeveloperDisplayLogo() {
        return developerLogo;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeParcelable(this.coverImage, flags);
        dest.writeTypedArray(this.mediaContents, flags);
        dest.writeString(this.locationString);
        dest.writeString(this.developerLogo);
        dest.writeValue(this.latitude);
        dest.writeValue(this.longitude);
        dest.writeString(this.developerName);
        dest.writeString(priceLine);
    }

    /**
     * Delegates to getId, so the Viewable id and the project id are always the same string.
     */
    @Override
    public String getViewableId() {
        return getId();
    }

    /**
     * Works out display values from a featured-project entry; its final fields are read directly
     * by the NewProject constructor.
     */
    public static class FeaturedMapper {
        final int id;
        final String title;
        final String propertyType;
        final String price;
        final IMediaContent image;
        final String location;

        public FeaturedMapper(FeaturedProjectList.FeaturedProject nearbyNewProject, HashMap<String, String> propertyTypeIdMap) {
            this.id = nearbyNewProject.id;
            this.title = StringUtils.unescapeHtml(nearbyNewProject.developmentName, null);
            // The property type code is looked up in the map, and an unknown code gives null;
            // unlike Mapper, this constructor needs propertyTypeIdMap to be non-null.
            this.propertyType = propertyTypeIdMap.get(nearbyNewProject.propertyType);

            if (nearbyNewProject.price != null) {
                // pretty is used when it is non-empty, otherwise priceMin; for example, an empty
                // pretty and a priceMin of "1,200,000" give "1,200,000".
                this.price = TextUtils.isEmpty(nearbyNewProject.price.pretty)
                        ? nearbyNewProject.price.priceMin
                        : nearbyNewProject.price.pretty;
            } else {
                this.price = null;
            }

            if (nearbyNewProject.coverImage != null) {
                // The cover uses the V350 variant with an empty caption, whereas Mapper uses V550.
                this.image = new MediaContent(nearbyNewProject.coverImage.V350, IMediaContent.Type.IMAGE);
            } else {
                this.image = null;
            }

            if (nearbyNewProject.location != null) {
                // District and region text, each HTML-unescaped and then joined with a comma and a
                // space.
                this.location = StringUtils.join(", ", new String[] {
                        StringUtils.unescapeHtml(nearbyNewProject.location.districtText, null),
                        StringUtils.unescapeHtml(nearbyNewProject.location.regionText, null)
                });
            } else {
                this.location = null;
            }
        }
    }

    /**
     * Derives NewProject fields from a DeveloperProject. Every create method except
     * createPropertyType reads developerProject directly, so they need a non-null project.
     */
    public static class Mapper {
        /**
         * A separate StringRef for each unescaped field, each passed only to its own unescapeHtml
         * call.
         */
        private final StringUtils.StringRef unescapedDevelopmentName = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedDeveloperName = new StringUtils.StringRef();
        private final StringUtils.StringRef unescapedLocationString = new StringUtils.StringRef();
        DeveloperProject developerProject;
        private String propertyType;

        public Mapper(DeveloperProject project, HashMap<String, String> propertyTypeIdMap) {
            developerProject = project;
            // propertyType stays null when the map or the project is missing, or when the code is
            // not in the map.
            if (propertyTypeIdMap != null && developerProject != null) {
                propertyType = propertyTypeIdMap.get(developerProject.propertyType);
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

        String createLocationString() {
            // The location line is the property type and then the address, joined with a comma and
            // a space.
            return StringUtils.join(", ", new String[] { createPropertyType(), createAddress() });
        }

        private String createPropertyType() {
            return propertyType;
        }

        private String createAddress() {
            // Without a location there is no address, and the coordinate factories below return
            // null for the same reason.
            if (developerProject.location == null) {
                return null;
            }

            String address = developerProject.location.getDisplayedAddress();
            // Falls back to districtText when the displayed address is null or empty.
            address = TextUtils.isEmpty(address) ? developerProject.location.districtText : address;

            return StringUtils.unescapeHtml(address, unescapedLocationString);
        }

        /**
         * Puts the cover first, then each gallery entry with a non-empty V550, in order. The
         * LinkedHashSet keeps insertion order and, through MediaContent.equals, keeps only the
         * first item with a given content, so a gallery image identical to the cover is dropped
         * along with its caption.
         */
        IMediaContent[] createMediaContents() {
            Set<IMediaContent> mediaContentSet = new LinkedHashSet<>();

            IMediaContent coverImage = createCoverImage();
            if (coverImage != null) {
                mediaContentSet.add(coverImage);
            }

            if (developerProject.media != null) {
                for (DeveloperProject.Media media : developerProject.media) {
                    if (!TextUtils.isEmpty(media.V550)) {
                        mediaContentSet.add(new MediaContent(media.V550,
                                media.caption, IMediaContent.Type.IMAGE));
                    }
                }
            }

            // Copies the set into an array of matching size, in iteration order.
            return mediaContentSet.toArray(new IMediaContent[mediaContentSet.size()]);
        }

        IMediaContent createCoverImage() {
            // Uses the V550 variant with an empty caption, or returns null when there is no cover
            // image.
            return developerProject.coverImage != null
                    ? new MediaContent(developerProject.coverImage.V550,
                    IMediaContent.Type.IMAGE)
                    : null;
        }

        String createDeveloperlogo() {
            // Gives an empty string when there are no developer images at all.
            if (developerProject.developerImages == null) {
                return "";
            }

            String developerLogo = developerProject.developerImages.getSalesLogo();
            // Falls back to the developer logo only when the sales logo is null, not when it is
            // empty; if both are null the result is null.
            developerLogo = developerLogo == null ? developerProject.developerImages.getDeveloperLogo() : developerLogo;

            return developerLogo;
        }

        Double createLongitude() {
            if (developerProject.location != null) {
                return developerProject.location.getLongitude();
            }
            return null;
        }

        Double createLatitude() {
            if (developerProject.location != null) {
                return developerProject.location.getLatitude();
            }
            return null;
        }

        String createPrinceLine() {
            String currencyCode = developerProject.currencyCode;
            String price = developerProject.price;
            // Both parts are required; for example, "SGD" and "1,200,000" give "SGD 1,200,000",
            // and if either is null the result is null.
            if (currencyCode != null && price != null) {
                return StringUtils.join(" ", new String[] { currencyCode, price });
            }
            return null;
        }
    }
}
