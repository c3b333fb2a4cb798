/*
 * Builds a reverse geocoding GET with latlng and key query parameters and reduces the JSON answer
 * to a single address string. parseJson maps the answer onto the two small Gson classes at the end
 * and returns the first result's formatted_address. Every other outcome becomes an IOException,
 * which sends the call down the error path.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;

import java.io.IOException;

/**
 * Reverse geocoding of a point with the maps geocode API: the answer is the first result's
 * formatted address. No result is an error.
 */
public class GeocodeRequest extends CachableRequest<String> {

    /**
     * These are protected so the proxy subclass builds the same query names.
     */
    protected static final String QUERY_LATLNG = "latlng";
    protected static final String QUERY_KEY = "key";

    public static GeocodeRequest createInstance(Context context, double lat, double lng,
                                                Response.Listener<String> listener,
                                                Response.ErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(ServerConfig.getGmapsApiHost() + "maps/api/geocode/json").buildUpon();
        builder.appendQueryParameter(QUERY_LATLNG, lat + "," + lng);
        builder.appendQueryParameter(QUERY_KEY, context.getString(R.string.google_maps_v2_api_key));
        return new GeocodeRequest(builder.build().toString(), listener, errorListener);
    }

    /**
     * The constructor is protected so a subclass can reuse the parsing with its own url.
     */
    protected GeocodeRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, String.class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_LONG);
    }

    @Override
    protected String parseJson(String json) throws IOException {
        GeocodeResponse response;
        try {
            // Gson failures on malformed JSON are wrapped, so they reach callers as an
            // IOException.
            response = gson.fromJson(json, GeocodeResponse.class);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
        // For example, {"results": []}, or a first result without formatted_address, throws; later
        // results are never read.
        if (response == null || response.results == null || response.results.length == 0
                || response.results[0].formatted_address == null) {
            throw new IOException("No address found");
        }
        return response.results[0].formatted_address;
    }

    // ** Gson defs **/
    private static class GeocodeResponse {
        /**
         * The field names match the JSON keys, which Gson maps by name.
         */
        GeocodeResult[] results;
    }

    private static class GeocodeResult {
        String formatted_address;
    }
}
