/*
 * Does the same reverse geocoding and address parsing as GeocodeRequest, but the url points at the
 * proxy's geocode path and carries only latlng, with no key parameter.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.config.ServerConfig;

/**
 * Reverse geocoding of a point through the app's maps proxy, which holds the API key.
 */
public class GMapsGeocodeRequest extends GeocodeRequest {

    public static GMapsGeocodeRequest createInstance(Context context, double lat, double lng,
                                                     Response.Listener<String> listener,
                                                     Response.ErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(ServerConfig.getGmapsProxyApiHost() + "geocode").buildUpon();
        // For example, lat 1.3 and lng 103.8 give latlng=1.3,103.8, with the comma encoded by
        // Uri.Builder.
        builder.appendQueryParameter(QUERY_LATLNG, lat + "," + lng);
        return new GMapsGeocodeRequest(builder.build().toString(), listener, errorListener);
    }

    private GMapsGeocodeRequest(String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(url, listener, errorListener);
    }
}
