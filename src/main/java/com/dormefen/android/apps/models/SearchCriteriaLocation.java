/*
 * Holds a location filter as three code-to-name maps for regions, districts and areas, kept in
 * insertion order by ArrayMap. The most specific non-empty level decides both the label and the
 * type text, with areas over districts over regions. Each map is parceled as a pair of parallel
 * key and value arrays, in the fixed order regions, districts, areas.
 */
package com.dormefen.android.apps.models;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.util.StringUtils;

public class SearchCriteriaLocation implements ISearchCriteriaLocation {
	public static final Parcelable.Creator<SearchCriteriaLocation> CREATOR = new Parcelable.Creator<SearchCriteriaLocation>() {
		@Override
		public SearchCriteriaLocation createFromParcel(Parcel source) {
			return new SearchCriteriaLocation(source);
		}

		@Override
		public SearchCriteriaLocation[] newArray(int size) {
			return new SearchCriteriaLocation[size];
		}
	};

	// code -> display name
	private final ArrayMap<String, String> regions = new ArrayMap<String, String>();
	private final ArrayMap<String, String> districts = new ArrayMap<String, String>();
	private final ArrayMap<String, String> areas = new ArrayMap<String, String>();

	public SearchCriteriaLocation() {
	}

	SearchCriteriaLocation(Parcel source) {
		readArrayMap(source, regions);
		readArrayMap(source, districts);
		readArrayMap(source, areas);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		writeArrayMap(dest, regions);
		writeArrayMap(dest, districts);
		writeArrayMap(dest, areas);
	}

	/**
	 * Joins every display name of the winning level; e.g. no areas and districts {D1: North, D2:
	 * East} give "North, East".
	 */
	@Override
	public String getLabel() {
		if (hasArea())
			return StringUtils.join(", ", areas.values());
		else if (hasDistrict())
			return StringUtils.join(", ", districts.values());
		else if (hasRegion())
			return StringUtils.join(", ", regions.values());
		return "";
	}

	@Override
	public String getType(Context context) {
		if (hasArea())
			return context.getString(R.string.area);
		else if (hasDistrict())
			return context.getString(R.string.district);
		else if (hasRegion())
			return context.getString(R.string.region);
		// Null when no level holds a location.
		return null;
	}

	/**
	 * Returns only the first region code, or null when there are none.
	 */
	public String getRegion() {
		return regions.isEmpty() ? null : regions.keyAt(0);
	}

	public String getDistrict() {
		return districts.isEmpty() ? null : districts.keyAt(0);
	}

	/**
	 * Returns the live maps, not copies, so callers fill or clear the criteria through them.
	 */
	public ArrayMap<String, String> getRegions() {
		return regions;
	}

	public ArrayMap<String, String>  getDistricts() {
		return districts;
	}

	public ArrayMap<String, String> getAreas() {
		return areas;
	}

	public boolean hasLocation() {
		return hasRegion() || hasDistrict() || hasArea();
	}

	private boolean hasRegion() {
		return !regions.isEmpty() && !TextUtils.isEmpty(regions.keyAt(0));
	}

	private boolean hasDistrict() {
		return !districts.isEmpty() && !TextUtils.isEmpty(districts.keyAt(0));
	}

	/**
	 * Unlike the region and district checks, an area counts even if its first code is empty.
	 */
	private boolean hasArea() {
		return !areas.isEmpty();
	}

	private void readArrayMap(Parcel source, ArrayMap<String, String> arrayMap) {
		String[] keys = source.createStringArray();
		String[] values = source.createStringArray();

		// A null array or a key and value length mismatch leaves the map untouched rather than
		// failing.
		if (keys != null && values != null && keys.length == values.length) {
			for (int i = 0; i < keys.length; i++) {
				arrayMap.put(keys[i], values[i]);
			}
		}
	}

	private void writeArrayMap(Parcel dest, ArrayMap<String, String> arrayMap) {
		String[] keys = new String[arrayMap.size()];
		String[] values = new String[arrayMap.size()];

		for (int i = 0; i < arrayMap.size(); i++) {
			keys[i] = arrayMap.keyAt(i);
			values[i] = arrayMap.valueAt(i);
		}

		dest.writeStringArray(keys);
		dest.writeStringArray(values);
	}
}
