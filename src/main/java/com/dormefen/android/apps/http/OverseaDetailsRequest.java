/*
 * Builds a cached request for one overseas project's details and parses the response with a custom
 * Gson setup. The URL puts the property id in the path and adds the app country, a locale taken
 * from a string resource, and the access token. Parsing first turns the body into a JSON tree,
 * hands it to NewProjectDetailsRequest.parse, then deserializes it so that IMediaContent fields
 * become MediaContent objects.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.MediaContent;
import com.dormefen.android.apps.models.OverseasProjectDetails;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.util.Locale;

public class OverseaDetailsRequest extends CachableRequest<OverseasProjectDetails> {

    private static final String LOCALE = "locale";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String TARGET_COUNTRY = "targetCountry";

    public static OverseaDetailsRequest createInstance(
        Context context,
        String propertyId,
        Response.Listener<OverseasProjectDetails> listener,
        Response.ErrorListener errorListener) {

        // The property id is joined to the endpoint as raw text with a slash before parsing, so it
        // is not encoded the way appendPath would encode it. Locale.US keeps the lowercasing
        // independent of the device locale.
        String url = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_OVERSEAS_PROPERTY_DETAILS) + "/" + propertyId)
            .buildUpon()
            .appendQueryParameter(TARGET_COUNTRY, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US))
            .appendQueryParameter(LOCALE, context.getString(R.string.overseas_details_locale))
            .appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN))
            .build()
            .toString();
        return new OverseaDetailsRequest(url, listener, errorListener);
    }

    private OverseaDetailsRequest(String url, Response.Listener<OverseasProjectDetails> listener, Response.ErrorListener errorListener) {
        // Uses the constructor without a cache time, unlike the other requests here, which pass
        // one.
        super(url, OverseasProjectDetails.class, listener, errorListener);
    }

    @Override
    protected OverseasProjectDetails parseJson(String json) throws IOException {
        // Parses once into a tree so the same element can be passed to
        // NewProjectDetailsRequest.parse and then to Gson; the return value of that call is not
        // used.
        JsonElement element = JsonParser.parseString(json);
        NewProjectDetailsRequest.parse(element);
        // Gson cannot create an interface, so each IMediaContent value is read as the concrete
        // MediaContent class.
        JsonDeserializer<IMediaContent> deserializer = (element1, typeOfT, context) -> context.deserialize(element1, MediaContent.class);
        // A new Gson instance is built on every parse instead of using the inherited one, because
        // only this instance has the adapter registered.
        Gson gson = new GsonBuilder()
            .registerTypeAdapter(IMediaContent.class, deserializer).create();
        return gson.fromJson(element, clazz);
    }
}
