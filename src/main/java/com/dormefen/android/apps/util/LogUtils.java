package com.dormefen.android.apps.util;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;

/**
 * Log helpers that write to Android's log.
 */
public class LogUtils {

    public static void v(String tag, String message) {
        Log.v(tag, String.valueOf(message));
    }

    public static void d(String tag, String message) {
        Log.d(tag, String.valueOf(message));
    }

    public static void w(String tag, String message) {
        Log.w(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }

    public static void e(String tag, Throwable throwable) {
        Log.e(tag, String.valueOf(throwable), throwable);
    }

    public static void e(String tag, String message, Throwable throwable) {
        Log.e(tag, String.valueOf(message), throwable);
    }

    public static void e(String tag, String format, Object... args) {
        Log.e(tag, String.format(format, args));
    }

    /**
     * Logs each request's method and url, and the response's code.
     */
    public static class HttpLoggingInterceptor implements Interceptor {
        private static final String TAG = "HttpClient";

        @Override
        public okhttp3.Response intercept(Chain chain) throws IOException {
            Request request = chain.request();
            v(TAG, request.method() + " " + request.url());
            okhttp3.Response response = chain.proceed(request);
            v(TAG, response.code() + " " + request.url());
            return response;
        }
    }
}
