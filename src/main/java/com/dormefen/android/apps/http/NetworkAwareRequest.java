package com.dormefen.android.apps.http;

import okhttp3.CacheControl;

/**
 * A GET request for live data: it always goes to the network while the device is online, and
 * falls back to a cached answer, if any, while it is offline.
 */
public abstract class NetworkAwareRequest<T> extends GsonRequest<T> implements Cachable {

    NetworkAwareRequest(String url, Class<T> clazz, Response.Listener<T> listener, Response.ErrorListener errorListener) {
        super(RequestMethod.GET, url, clazz, null, listener, errorListener);
    }

    @Override
    public void setNetworkStatus(boolean isConnected) {
        if (isConnected) {
            headers.remove("Cache-Control");
        } else {
            headers.put("Cache-Control", CacheControl.FORCE_CACHE.toString());
        }
    }
}
