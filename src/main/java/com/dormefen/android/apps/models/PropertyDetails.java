/*
 * Holds one property record and exposes it as an image provider, a map marker and a listing
 * summary provider. The Parcel constructor and writeToParcel carry every field through a Parcel in
 * one fixed order, with the nested Image array, Statistics and Links objects included. Most
 * getters return fields directly. A few derive values: the id used for the profile and the marker,
 * the media list built from the image sizes, the formatted average PSF, and the text that
 * getBasicInfo returns for each summary view id.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.util.MathUtils;

import java.util.ArrayList;

public class PropertyDetails implements ImageProvider, IMapMarker, ListingSummaryProvider {

	public static final Parcelable.Creator<PropertyDetails> CREATOR = new Parcelable.Creator<PropertyDetails>() {
		@Override
		public PropertyDetails createFromParcel(Parcel source) {
			return new PropertyDetails(source);
		}

		@Override
		public PropertyDetails[] newArray(int size) {
			return new PropertyDetails[size];
		}
	};

	/**
	 * Reads fields in exactly the order writeToParcel writes them, not the order they are
	 * declared; adding or moving a field means changing both methods together, or every later
	 * field will read the wrong bytes.
	 */
	public PropertyDetails(Parcel in) {
		propertyId = in.readInt();
		propertyName = in.readString();
		typeCode = in.readString();
		typeCodeFullName = in.readString();
		typeName = in.readString();
		typeGroup = in.readString();
		typeGroupFullName = in.readString();
		developerName = in.readString();
		floors = in.readInt();
		completedYear = in.readInt();
		totalUnits = in.readInt();
		postalCode = in.readString();
		buildingName = in.readString();
		description = in.readString();
		latitude = in.readDouble();
		longitude = in.readDouble();
		districtCode = in.readString();
		districtDescription = in.readString();
		regionName = in.readString();
		regionCode = in.readString();
		areaCode = in.readString();
		fullAddress = in.readString();
		streetName1 = in.readString();
		streetName2 = in.readString();
		countryName = in.readString();
		propertyIdPg = in.readInt();
		propertyKey = in.readString();
		facilityNames = in.createStringArray();
		facilityCodes = in.createStringArray();
		isPrimaryBuilding = in.readInt();
		regionDescription = in.readString();
		estateId = in.readInt();
		estateCode = in.readString();
		estateName = in.readString();
		coverImage = in.readString();
		agencyLicense = in.readString();
		agencyLogo = in.readString();
		agencyName = in.readString();
		agentLicense = in.readString();
		agentMobile = in.readString();
		agentName = in.readString();
		agentProfileImage = in.readString();
		tenureCode = in.readString();
		tenureFullName = in.readString();
		// mediaImages is read as a typed array of Image, and statistics and links are read with
		// their own class loaders so the nested Parcelable types resolve; each may come back null
		// if null was written.
		mediaImages = in.createTypedArray(Image.CREATOR);
		statistics = in.readParcelable(Statistics.class.getClassLoader());
		links = in.readParcelable(Links.class.getClassLoader());
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(propertyId);
		dest.writeString(propertyName);
		dest.writeString(typeCode);
		dest.writeString(typeCodeFullName);
		dest.writeString(typeName);
		dest.writeString(typeGroup);
		dest.writeString(typeGroupFullName);
		dest.writeString(developerName);
		dest.writeInt(floors);
		dest.writeInt(completedYear);
		dest.writeInt(totalUnits);
		dest.writeString(postalCode);
		dest.writeString(buildingName);
		dest.writeString(description);
		dest.writeDouble(latitude);
		dest.writeDouble(longitude);
		dest.writeString(districtCode);
		dest.writeString(districtDescription);
		dest.writeString(regionName);
		dest.writeString(regionCode);
		dest.writeString(areaCode);
		dest.writeString(fullAddress);
		dest.writeString(streetName1);
		dest.writeString(streetName2);
		dest.writeString(countryName);
		dest.writeInt(propertyIdPg);
		dest.writeString(propertyKey);
		dest.writeStringArray(facilityNames);
		dest.writeStringArray(facilityCodes);
		dest.writeInt(isPrimaryBuilding);
		dest.writeString(regionDescription);
		dest.writeInt(estateId);
		dest.writeString(estateCode);
		dest.writeString(estateName);
		dest.writeString(coverImage);
		dest.writeString(agencyLicense);
		dest.writeString(agencyLogo);
		dest.writeString(agencyName);
		dest.writeString(agentLicense);
		dest.writeString(agentMobile);
		dest.writeString(agentName);
		dest.writeString(agentProfileImage);
		dest.writeString(tenureCode);
		dest.writeString(tenureFullName);
		dest.writeTypedArray(mediaImages, 1);
		dest.writeParcelable(statistics, 1);
		dest.writeParcelable(links, 1);
	}

	/**
	 * Declaration order has no effect on parceling; tenureCode and tenureFullName sit here but are
	 * parceled after agentProfileImage.
	 */
	private int propertyId;
	private String propertyName;
	private String typeCode;
	private String typeCodeFullName;
	private String typeName;
	private String typeGroup;
	private String typeGroupFullName;
	private String developerName;
	private String tenureCode;
	private String tenureFullName;
	private int floors;
	private int completedYear;
	private int totalUnits;
	private String postalCode;
	private String buildingName;
	private String description;
	private double latitude;
	private double longitude;
	private String districtCode;
	private String districtDescription;
	private String regionName;
	private String regionCode;
	private String areaCode;
	private String fullAddress;
	private String streetName1;
	private String streetName2;
	private String countryName;

	/**
	 * propertyIdPg is 0 when the record has no PG id; getId, getCondoProfileId,
	 * isExternalPropertyId and getBasicInfo all read it, and the last three branch on that zero.
	 */
	private int propertyIdPg;
	private String propertyKey;
	private int isPrimaryBuilding; // 0 | 1 = no | yes
	private String [] facilityNames;
	private String [] facilityCodes;
	private String regionDescription;
	private int estateId;
	private String estateCode;
	private String estateName;
	private String coverImage;
	private String agencyLicense;
	private String agencyLogo;
	private String agencyName;
	private String agentLicense;
	private String agentMobile;
	private String agentName;
	private String agentProfileImage;
	private Image[] mediaImages;
	private Statistics statistics;
	private Links links;

	public int getPropertyId() {
		return propertyId;
	}

	public String getPropertyName() {
		return propertyName;
	}

	public String getTypeCode() {
		return typeCode;
	}

	public String getTypeCodeFullName() {
		return typeCodeFullName;
	}

	public String getTypeName() {
		return typeName;
	}

	public String getTypeGroup() {
		return typeGroup;
	}

	public String getTypeGroupFullName() {
		return typeGroupFullName;
	}

	public String getDeveloperName() {
		return developerName;
	}

	public String getTenureCode() {
		return tenureCode;
	}

	public String getTenureFullName() {
		return tenureFullName;
	}

	public int getCompletedYear() {
		return completedYear;
	}

	public int getTotalUnits() {
		return totalUnits;
	}

	public CharSequence getDescription() {
		return description;
	}

	/**
	 * The marker id is always propertyIdPg, even when it is 0, so such properties report "0" here,
	 * unlike getCondoProfileId.
	 */
	@Override
	public String getId() {
		return String.valueOf(propertyIdPg);
	}

	@Override
	public Double getLatitude() {
		return latitude;
	}

	@Override
	public Double getLongitude() {
		return longitude;
	}

	/**
	 * Properties have no listing type code, marker title or favourite state, so these interface
	 * methods return fixed null and false values.
	 */
	@Override
	public String getListingTypeCode() {
		return null;
	}

	@Override
	public String getMarkerTitle() {
		return null;
	}

	@Override
	public boolean isFavourite() {
		return false;
	}

	public String getFullAddress() {
		return fullAddress;
	}

	public int getPropertyIdPg() {
		return propertyIdPg;
	}

	/**
	 * Never returns null: a missing array becomes an empty one so callers can iterate without
	 * checking, while a present array is returned itself, not a copy.
	 */
	public String[] getFacilityNames() {
		return facilityNames == null ? new String[] {} : facilityNames;
	}

	public String getCoverImage() {
		return coverImage;
	}

	public Image[] getMediaImages() {
		return mediaImages;
	}

	public Statistics getStatistics() {
		return statistics;
	}

	/**
	 * Prefers propertyIdPg and falls back to propertyId only when the PG id is 0; e.g.
	 * propertyIdPg 0 and propertyId 512 give "512".
	 */
	public String getCondoProfileId() {
		if (propertyIdPg != 0) {
			return String.valueOf(propertyIdPg);
		} else {
			return String.valueOf(propertyId);
		}
	}

	/**
	 * Whether the property has no PG id and is identified by another id.
	 */
	public boolean isExternalPropertyId() {
		return propertyIdPg == 0;
	}

	/**
	 * Null when no links object was parceled; otherwise the shared URL held in links.obrolio.
	 */
	public String getSharedUrl() {
		if (links == null)
			return null;
		return links.obrolio;
	}

	/**
	 * Turns each Image into an image MediaContent whose URL comes from its size entry with code
	 * V550, matched ignoring case; if several match, the last one wins.
	 */
	@Override
	public IMediaContent[] getMediaContents() {
		ArrayList<IMediaContent> result = new ArrayList<IMediaContent>();

		Image[] mediaImages = getMediaImages();

		// A null image array yields an empty array rather than null.
		if (mediaImages == null)
			return new IMediaContent[] {};

		for (Image image : mediaImages) {
			String imageUrl = null;
			ImageSize[] imgSizes = image.getImageSizes();
			// Images without a size array are skipped, but an image whose sizes lack V550 is still
			// added with a null URL, so the result can be shorter than mediaImages but never
			// longer.
			if (imgSizes != null) {
				for (ImageSize imageSize : imgSizes) {
					if ("V550".equalsIgnoreCase(imageSize.getSizeCode())) {
						imageUrl = imageSize.getUrl();
					}
				}
				MediaContent mediaContent = new MediaContent(imageUrl, IMediaContent.Type.IMAGE);
				result.add(mediaContent);
			}
		}

		return result.toArray(new IMediaContent[result.size()]);
	}

	/**
	 * Walks statistics, then the last 18 months, then the transaction PSF, and returns an empty
	 * string if any step is null.
	 */
	public String getAverageTransactorPsf() {
		if (getStatistics() == null || getStatistics().getLast18months() == null || getStatistics().getLast18months().getTransactionPsf() == null)
			return "";

		String psf = getStatistics().getLast18months().getTransactionPsf().getAvg();
		// The average arrives as a string; when it parses as a number it is replaced by the
		// MathUtils.formatValue output, otherwise the raw string, possibly null, is returned
		// unchanged.
		try {
			psf = MathUtils.formatValue(Double.valueOf(psf), true);
		} catch (NumberFormatException | NullPointerException ignored) {}

		return psf;
	}

	/**
	 * Maps a summary view id to the text that view should show; null means nothing to display, and
	 * any id not listed here also gets null.
	 */
	public String getBasicInfo(final Context context, int viewId) {
		switch (viewId) {
			case R.id.listing_listing_id:
				// Priority here is the reverse of getCondoProfileId: propertyId wins unless it is
				// 0; e.g. propertyId 0 and propertyIdPg 77 give "77".
				return String.valueOf(getPropertyId() == 0 ? getPropertyIdPg() : getPropertyId());
			case R.id.listing_total_units:
				// Zero or negative counts and years are treated as unknown and hidden by returning
				// null.
				return getTotalUnits() > 0 ? String.valueOf(getTotalUnits()) : null;
			case R.id.listing_build_in:
				return getCompletedYear() > 0 ? String.valueOf(getCompletedYear()) : null;
			case R.id.listing_developer_name:
				return getDeveloperName();
			case R.id.listing_tenure:
				return getTenureFullName();
			case R.id.listing_type:
				return getTypeGroupFullName();
			case R.id.listing_sub_type:
				return getTypeCodeFullName();
			case R.id.listing_psf:
				String psf = getAverageTransactorPsf();
				// An empty or null PSF gives null; otherwise the app's currency sign and a space
				// are put before the formatted value.
				return TextUtils.isEmpty(psf) ? null : PGConfigApplication.getCurrencySign(context) + " " + psf;
		}

		return null;
	}

	/**
	 * Holds only the shared URL, parceled as a single string.
	 */
	private static class Links implements Parcelable {
		public static final Parcelable.Creator<Links> CREATOR = new Parcelable.Creator<Links>() {
			@Override
			public Links createFromParcel(Parcel source) {
				return new Links(source);
			}

			@Override
			public Links[] newArray(int size) {
				return new Links[size];
			}
		};

		String obrolio; // shared url

		public Links(Parcel in) {
			obrolio = in.readString();
		}

		@Override
		public int describeContents() {
			return 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(obrolio);
		}
	}
}
