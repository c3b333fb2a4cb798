package com.dormefen.android.apps.http;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Network interceptor: a request that carries an Android-Cache-Control header (set by
 * {@link CachableRequest}) gets that value as its response's Cache-Control, so OkHttp's cache
 * keeps the response for that long whatever the server said.
 */
public class ForceCacheInterceptor implements Interceptor {

    private static final String ANDROID_CACHE_CONTROL = "Android-Cache-Control";

    @Override
    public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        String cacheControl = request.header(ANDROID_CACHE_CONTROL);
        okhttp3.Response response = chain.proceed(request.newBuilder().removeHeader(ANDROID_CACHE_CONTROL).build());
        if (cacheControl == null || !response.isSuccessful()) {
            return response;
        }
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
