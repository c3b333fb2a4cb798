/*
 * Wraps an in-memory store from CookieManager and copies each change into a private preferences
 * file. Each cookie is saved under origin|domain|name as a Set-Cookie2 header string. Next to it,
 * an origin|domain|name|expiry entry holds an absolute expiry time in milliseconds. The
 * constructor parses these back, gives each cookie its remaining lifetime and skips the expired
 * ones, and reads go straight to the in-memory store.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.content.SharedPreferences;

import java.net.CookieManager;
import java.net.CookieStore;
import java.net.HttpCookie;
import java.net.URI;
import java.util.List;
import java.util.Map;

/**
 * A cookie store kept in shared preferences, so the legacy host's session cookies outlive the
 * process: an in-memory store, filled from the preferences at start and written back on change.
 */
public class PersistentCookieStore implements CookieStore {

    private static final String PREFERENCES = "legacy_api_cookies";
    private static final String SEPARATOR = "|";
    private static final String EXPIRY = SEPARATOR + "expiry";

    private final CookieStore store = new CookieManager().getCookieStore();
    private final SharedPreferences preferences;

    public PersistentCookieStore(Context context) {
        preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
        Map<String, ?> saved = preferences.getAll();
        for (Map.Entry<String, ?> entry : saved.entrySet()) {
            int at = entry.getKey().indexOf(SEPARATOR);
            // Skips keys without the separator and the Long expiry entries; the key's text before
            // the first separator is the origin.
            if (at < 0 || !(entry.getValue() instanceof String)) {
                continue;
            }
            Object expiry = saved.get(entry.getKey() + EXPIRY);
            // A value that HttpCookie.parse or URI.create rejects throws IllegalArgumentException,
            // and that entry is dropped.
            try {
                for (HttpCookie cookie : HttpCookie.parse((String) entry.getValue())) {
                    if (expiry instanceof Long) {
                        // This is the remaining lifetime in seconds; for example, an expiry 90,000
                        // ms away gives Max-Age 90. A past expiry gives 0, which counts as
                        // expired, so the cookie is skipped.
                        cookie.setMaxAge(Math.max(0, ((Long) expiry - System.currentTimeMillis()) / 1000));
                    }
                    if (!cookie.hasExpired()) {
                        store.add(URI.create(entry.getKey().substring(0, at)), cookie);
                    }
                }
            } catch (IllegalArgumentException ignored) {
            }
        }
    }

    private static String key(URI uri, HttpCookie cookie) {
        return (uri == null ? "" : uri.getScheme() + "://" + uri.getAuthority()) + SEPARATOR + cookie.getDomain() + SEPARATOR + cookie.getName();
    }

    @Override
    public void add(URI uri, HttpCookie cookie) {
        store.add(uri, cookie);
        String key = key(uri, cookie);
        // An expired cookie, such as one sent with Max-Age=0, also deletes its saved entries.
        if (cookie.hasExpired()) {
            preferences.edit().remove(key).remove(key + EXPIRY).apply();
        } else {
            // The set-cookie2 prefix makes HttpCookie.parse read the string back as a version 1
            // cookie with quoted attributes.
            String value = "set-cookie2:" + cookie.getName() + "=\"" + cookie.getValue() + "\""
                    + (cookie.getDomain() == null ? "" : ";Domain=\"" + cookie.getDomain() + "\"")
                    + (cookie.getPath() == null ? "" : ";Path=\"" + cookie.getPath() + "\"")
                    + (cookie.getMaxAge() < 0 ? "" : ";Max-Age=\"" + cookie.getMaxAge() + "\"")
                    + ";Version=\"1\"";
            SharedPreferences.Editor editor = preferences.edit().putString(key, value);
            // A cookie with negative Max-Age is saved with no expiry entry, so after a restart it
            // is reloaded with no time limit.
            if (cookie.getMaxAge() < 0) {
                editor.remove(key + EXPIRY);
            } else {
                // For example, Max-Age 3600 stores the current time plus 3,600,000 ms.
                editor.putLong(key + EXPIRY, System.currentTimeMillis() + cookie.getMaxAge() * 1000);
            }
            editor.apply();
        }
    }

    @Override
    public List<HttpCookie> get(URI uri) {
        return store.get(uri);
    }

    @Override
    public List<HttpCookie> getCookies() {
        return store.getCookies();
    }

    @Override
    public List<URI> getURIs() {
        return store.getURIs();
    }

    @Override
    public boolean remove(URI uri, HttpCookie cookie) {
        // Both saved entries are dropped before the in-memory removal, and apply writes them to
        // disk in the background.
        preferences.edit().remove(key(uri, cookie)).remove(key(uri, cookie) + EXPIRY).apply();
        return store.remove(uri, cookie);
    }

    @Override
    public boolean removeAll() {
        // Clears the whole preferences file, not just the entries of known cookies.
        preferences.edit().clear().apply();
        return store.removeAll();
    }
}
