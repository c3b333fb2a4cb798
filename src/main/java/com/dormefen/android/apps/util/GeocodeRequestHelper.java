/*
 * Reverse-geocodes a fixed latitude/longitude through the activity's request queue. The Google
 * Maps geocode request runs first, and on an error one retry uses GeocodeRequest. The caller's
 * listeners are wrapped so only the final success or the fallback's error reaches them.
 */
package com.dormefen.android.apps.util;

import com.dormefen.android.apps.http.GMapsGeocodeRequest;
import com.dormefen.android.apps.http.GeocodeRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.ui.GuruActivity;

public class GeocodeRequestHelper {

    private final double mLatitude;
    private final double mLongitude;

    /**
     * The coordinates are unboxed here, so a null argument throws NullPointerException.
     */
    public GeocodeRequestHelper(Double latitude, Double longitude) {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    public void geocode(GuruActivity act, final Response.Listener<String> successListener,
                        final Response.ErrorListener errorListener) {
        geocodeRetry(act, successListener, errorListener, false);
    }

    public void geocodeRetry(GuruActivity act, final Response.Listener<String> successListener,
                             final Response.ErrorListener errorListener, boolean fallback) {
        // The first failure retries once with the fallback request; a failure of the fallback goes
        // to the caller's error listener, if there is one.
        Response.ErrorListener proxyErrorListener = error -> {
            if(!fallback){
                geocodeRetry(act, successListener, errorListener, true);
            } else{
                if (errorListener != null) {
                    errorListener.onErrorResponse(error);
                }
            }
        };

        Response.Listener<String> proxySuccessListener = response -> {
            if (successListener != null) {
                successListener.onResponse(response);
            }
        };

        // fallback picks the request type: false uses GMapsGeocodeRequest, true uses
        // GeocodeRequest.
        GeocodeRequest geocodeRequest = fallback ?
                GeocodeRequest.createInstance(act, mLatitude, mLongitude, proxySuccessListener, proxyErrorListener) :
                GMapsGeocodeRequest.createInstance(act, mLatitude, mLongitude, proxySuccessListener, proxyErrorListener);
        final String tag = getClass().getName();
        // Cancels any pending request tagged with this class name, so only the newest geocode
        // attempt is outstanding; the retry also replaces the failed first request this way.
        act.cancelAllRequestWithTag(tag);
        act.addNewRequestWithTag(geocodeRequest, tag);
    }
}
