package com.dormefen.android.apps.http;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A request sent by {@link HttpClient}: method, url, headers and an optional form payload; the
 * response body is parsed from JSON into the given class.
 */
public class GsonRequest<T> {

    protected final Gson gson = new Gson();

    final String method;
    final String url;
    final Map<String, String> headers = new HashMap<>();
    final Response.Listener<T> listener;
    final Response.ErrorListener errorListener;
    protected final Class<T> clazz;
    private final Payload payload;

    /**
     * Form parameters: single values, and arrays sent as name[0], name[1] ...
     */
    public static class Payload {
        final Map<String, String> stringParams = new HashMap<>();
        final Map<String, Iterable<String>> arrayParams = new HashMap<>();
    }

    /**
     * @param method {@link RequestMethod#GET} or {@link RequestMethod#POST}
     */
    public GsonRequest(int method, String url, Class<T> clazz, Payload payload, Response.Listener<T> listener,
                       Response.ErrorListener errorListener) {
        this.method = method == RequestMethod.POST ? RequestMethod.METHOD_POST : RequestMethod.METHOD_GET;
        this.url = url;
        this.clazz = clazz;
        this.payload = payload;
        this.listener = listener;
        this.errorListener = errorListener;
    }

    Payload getPayload() {
        return payload;
    }

    protected T parseResponse(okhttp3.Response response) throws IOException {
        return parseJson(response.body().string());
    }

    protected T parseJson(String json) throws IOException {
        try {
            return gson.fromJson(json, clazz);
        } catch (RuntimeException e) {
            throw new IOException(e);
        }
    }
}
