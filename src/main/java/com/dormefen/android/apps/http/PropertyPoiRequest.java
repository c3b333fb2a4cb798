/*
 * Builds the points-of-interest URL for a numeric listing id. The id is prefixed with "PG_" and
 * formatted into the path, and the lowercased app country, the access token and pgDataSet=true are
 * added. No parsing is overridden here, so the base class binds the reply as a PropertyPoi array,
 * with the long default cache age.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.PropertyPoi;

import java.util.Locale;

public class PropertyPoiRequest extends CachableRequest<PropertyPoi[]> {

	private static final String ACCESS_TOKEN = "access_token";
	private static final String PG_DATASET = "pgDataSet";
	private static final String COUNTRY = "country";

	public static PropertyPoiRequest createInstance(final Context context,
			final int listingId,
			final Response.Listener<PropertyPoi[]> listener,
			final Response.ErrorListener errorListener) {

			// For example, listing 123 becomes "PG_123" in the path.
			final String propertyId = "PG_" + listingId;
		final Uri.Builder urlBuilder = Uri.parse(ServerConfig.getApiHost() + String.format(context.getString(R.string.API_CONDO_DIRECTORY_POI), propertyId)).buildUpon();
		// Lowercased with Locale.US so the value does not depend on the device locale.
		urlBuilder.appendQueryParameter(COUNTRY, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US));
		urlBuilder.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));
		urlBuilder.appendQueryParameter(PG_DATASET, String.valueOf(true));

		final String url = urlBuilder.build().toString();

		return new PropertyPoiRequest(url, listener, errorListener);
	}

	private PropertyPoiRequest(final String url, final Response.Listener<PropertyPoi[]> listener, final Response.ErrorListener errorListener) {
		super(url, PropertyPoi[].class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_LONG);
	}



}
