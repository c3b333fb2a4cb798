/*
 * Base for GET requests parsed with Gson that carry a cache age in a custom Android-Cache-Control
 * header. One constructor sets a maximum age in days and the other one hour; both encode it with
 * OkHttp's CacheControl. setNetworkStatus adds a standard force-cache header when offline, and
 * removeCacheHeaders drops the custom header.
 */
package com.dormefen.android.apps.http;

import java.util.concurrent.TimeUnit;

import okhttp3.CacheControl;

public abstract class CachableRequest<T> extends GsonRequest<T> implements Cachable {
    private static final int DEFAULT_MAX_AGE_HOUR = 1;

    /**
     * Day counts for the first constructor; AutoSuggestRequest uses the seven-day value.
     */
    static final int DEFAULT_MAX_AGE_DAYS_SHORT = 1;
    static final int DEFAULT_MAX_AGE_DAYS_MEDIUM = 7;
    static final int DEFAULT_MAX_AGE_DAYS_LONG = 30;

    CachableRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errlistener,
                    int maxAgeDays) {
        super(0, url, clazz, null, listener, errlistener);

        // The header text is CacheControl's formatted form, so seven days becomes max-age=604800.
        CacheControl cacheControl = new CacheControl.Builder().maxAge(maxAgeDays, TimeUnit.DAYS).build();
        headers.put("Android-Cache-Control",
                cacheControl.toString());
    }

    CachableRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errlistener) {
        super(0, url, clazz, null, listener, errlistener);

        // One hour is written as max-age=3600.
        CacheControl cacheControl = new CacheControl.Builder().maxAge(DEFAULT_MAX_AGE_HOUR, TimeUnit.HOURS).build();
        headers.put("Android-Cache-Control",
                cacheControl.toString());
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        // Only the offline case changes headers; a later call with true does not remove a
        // force-cache header added before.
        if (!isConnected) {
            headers.put("Cache-Control",
                    CacheControl.FORCE_CACHE.toString());
        }
    }

    /**
     * Removes the Android cache-control header
     */
    protected void removeCacheHeaders() {
        // Only the custom header is removed; a Cache-Control header added by setNetworkStatus
        // stays.
        headers.remove("Android-Cache-Control");
    }
}
