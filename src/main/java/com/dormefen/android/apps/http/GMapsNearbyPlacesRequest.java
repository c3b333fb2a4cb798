/*
 * Builds the nearby-places search against the proxy's nearbyPlaces path, with location, type and
 * radius query parameters and no key. The answer is parsed by the inherited NearbyPlacesRequest
 * code.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.NearbyPlace;

import java.util.List;

/**
 * The nearby search of {@link NearbyPlacesRequest} through the app's maps proxy, which holds the
 * API key; the answer has the same form.
 */
public class GMapsNearbyPlacesRequest extends NearbyPlacesRequest {

    public static GMapsNearbyPlacesRequest createInstance(Context context, double lat, double lng, String type,
                                                          Response.Listener<List<NearbyPlace>> listener,
                                                          Response.ErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(ServerConfig.getGmapsProxyApiHost() + "nearbyPlaces").buildUpon();
        // The location is "lat,lng" written from the plain double text; for example, 1.3 and 103.8
        // give 1.3,103.8.
        builder.appendQueryParameter(QUERY_LOCATION, lat + "," + lng);
        builder.appendQueryParameter(QUERY_TYPE, type);
        // The radius is read from an integer resource on each call and sent as its decimal text.
        builder.appendQueryParameter(QUERY_RADIUS,
                String.valueOf(context.getResources().getInteger(R.integer.nearby_search_radius)));
        return new GMapsNearbyPlacesRequest(builder.build().toString(), listener, errorListener);
    }

    /**
     * The constructor is private, so createInstance is the only way to build one.
     */
    private GMapsNearbyPlacesRequest(String url, Response.Listener<List<NearbyPlace>> listener,
                                     Response.ErrorListener errorListener) {
        super(url, listener, errorListener, 30);
    }
}
