/*
 * Builds a cached request to the nearby-search endpoint around one coordinate and turns its JSON
 * reply into NearbyPlace models. createInstance assembles the query URL from the coordinate, the
 * place type, a radius resource and a key resource, then hands it to the constructor with the long
 * default cache age. parseJson later maps the reply through the private Gson classes at the bottom
 * of the file.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.NearbyPlace;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NearbyPlacesRequest extends CachableRequest<List<NearbyPlace>> {

    private static final String ENDPOINT =
            "https://maps.googleapis.com/maps/api/place/nearbysearch/json";

    protected static final String QUERY_LOCATION = "location";
    protected static final String QUERY_TYPE = "type";
    protected static final String QUERY_RADIUS = "radius";
    protected static final String QUERY_KEY = "key";

    public static NearbyPlacesRequest createInstance(Context context, double lat, double lng,
                                                     String type,
                                                     Response.Listener<List<NearbyPlace>>
                                                             listener,
                                                     Response.ErrorListener errorListener) {
        Uri.Builder builder = Uri.parse(ENDPOINT).buildUpon();
        // The coordinate is sent as one comma-joined value; for lat 1.5 and lng 103.25 the string
        // concatenation yields "1.5,103.25".
        builder.appendQueryParameter(QUERY_LOCATION, lat + "," + lng);
        builder.appendQueryParameter(QUERY_TYPE, type);
        // The radius comes from an integer resource, so it is changed there rather than here.
        int radius = context.getResources().getInteger(R.integer.nearby_search_radius);
        builder.appendQueryParameter(QUERY_RADIUS, String.valueOf(radius));
        builder.appendQueryParameter(QUERY_KEY, context.getString(R.string
                .google_maps_v2_api_key));
        String url = builder.build().toString();
        return new NearbyPlacesRequest(url, listener, errorListener, DEFAULT_MAX_AGE_DAYS_LONG);
    }

    protected NearbyPlacesRequest(String url,
                                  Response.Listener<List<NearbyPlace>> listener,
                                  Response.ErrorListener errorListener, int cacheExpiry) {
        // No target class is passed because parseJson builds the list itself from the private
        // response classes.
        super(url, null, listener, errorListener, cacheExpiry);
    }

    @Override
    protected List<NearbyPlace> parseJson(String json) throws IOException {
        NearbySearchResponse response = gson.fromJson(json, NearbySearchResponse.class);
        List<NearbyPlace> places = new ArrayList<>();
        // Each result becomes one NearbyPlace, in reply order, taking its coordinate from
        // geometry.location.
        for (NearbySearchPlace place : response.results) {
            Location loc = place.geometry.location;
            places.add(new NearbyPlace(loc.lat, loc.lng, place.name, place.types));
        }
        return places;
    }

    // ** Gson defs **/
    private static class NearbySearchResponse {
        /**
         * Mirrors the reply's top level; only the results array is read.
         */
        NearbySearchPlace[] results;
    }

    private static class NearbySearchPlace {
        String name;
        String[] types;
        Geometry geometry;
    }

    private static class Geometry {
        Location location;
    }

    private static class Location {
        /**
         * lat and lng are filled by Gson from reply fields of the same names.
         */
        double lat;
        double lng;
    }

}
