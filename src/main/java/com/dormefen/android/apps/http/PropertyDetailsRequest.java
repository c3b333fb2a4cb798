/*
 * Builds the details URL for one listing and parses the reply into PropertyDetails, using the
 * short default cache age. The listing id is formatted into the path, and the query asks for all
 * fields with the token, app country, pgDataSet=true and the selected language. Before binding,
 * parsing adds a typeGroupFullName member resolved from reference data whenever typeGroup is a
 * primitive value.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.PropertyDetails;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.IOException;

public class PropertyDetailsRequest extends CachableRequest<PropertyDetails> {

	private static final String FIELDS 		= "fields";
	private static final String ACCESS_TOKEN 	= "access_token";
	private static final String COUNTRY 		= "country";
	private static final String LANGUAGE 	  = "lang";
	private static final String PG_DATASET 	= "pgDataSet";


	private static final String FIELDS_ALL 		 	 = "all";

	private static final String PROPERTY_TYPE_GROUP = "typeGroup";
	private static final String PROPERTY_TYPE_GROUP_FULL_NAME = "typeGroupFullName";

	public static PropertyDetailsRequest createInstance(final IContext context,
			final String listingId,
			final Response.Listener<PropertyDetails> listener,
			final Response.ErrorListener errorListener) {

		// listingId fills the format placeholder in the details path resource.
		String apiPath = String.format(context.getString(R.string.API_CONDO_DIRECTORY_DETAILS), listingId);

		// Unlike the other listing requests here, the country is sent as returned, without
		// lowercasing.
		final String url = Uri.parse(ServerConfig.getApiHost() + apiPath)
				.buildUpon()
				.appendQueryParameter(FIELDS, FIELDS_ALL)
				.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN))
				.appendQueryParameter(COUNTRY, PGConfigApplication.getApplicationCountry(context.getAndroidContext()))
				.appendQueryParameter(PG_DATASET, String.valueOf(true))
        .appendQueryParameter(LANGUAGE, LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()))
				.build().toString();

		return new PropertyDetailsRequest(url, listener, errorListener);
	}

	private PropertyDetailsRequest(final String url, final Response.Listener<PropertyDetails> listener, final Response.ErrorListener errorListener) {
		super(url, PropertyDetails.class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_SHORT);
	}

	@Override
	protected PropertyDetails parseJson(final String json) throws IOException {
		return parseAndFillPropertyDetails(gson, json);
	}

	/**
	 * Static and takes the Gson as a parameter, so it does not need a request instance. The body
	 * is read as a tree first so a member can be added before binding; a body that is not a JSON
	 * object makes getAsJsonObject throw.
	 */
	static PropertyDetails parseAndFillPropertyDetails(final Gson gson, final String json) {
		final JsonObject model = gson.fromJson(json, JsonElement.class).getAsJsonObject();
		// A typeGroup that is an object, array or null is left alone and no full name is added.
		if (model.has(PROPERTY_TYPE_GROUP) && model.get(PROPERTY_TYPE_GROUP).isJsonPrimitive()) {
			final String value = model.get(PROPERTY_TYPE_GROUP).getAsString();
			final String fullName = ReferenceDataUtil.getPropertyGroupLabel(BaseObroLioApplication.getInstance(), value);

			model.addProperty(PROPERTY_TYPE_GROUP_FULL_NAME, fullName);
		}

		// Binds the changed tree, so PropertyDetails sees typeGroupFullName as if the server had
		// sent it.
		return gson.fromJson(model, PropertyDetails.class);
	}

}
