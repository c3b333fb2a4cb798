/*
 * Builds a request, cached for seven days, that fetches overseas developer-project filter counts
 * as an array. The URL carries the lowercased app country, format=verbose, a language code mapped
 * by getLocale, and the access token.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.DeveloperProjectFilter;
import com.dormefen.android.apps.util.LocaleManager;

import java.util.Locale;

public class OverseasCountRequest extends CachableRequest<DeveloperProjectFilter[]> {

    private static final String TARGET_COUNTRY = "targetCountry";
    private static final String FORMAT = "format";
    private static final String LOCALE = "locale";

    private static final String ACCESS_TOKEN = "access_token";
    private static final String LOCALE_BAHASA = "in";

    public static OverseasCountRequest createInstance(
        Context context,
        Response.Listener<DeveloperProjectFilter[]> listener,
        Response.ErrorListener errorListener) {

        String url = Uri.parse(ServerConfig.getApiHost() + context.getResources().getString(R.string.API_OVERSEAS_PROPERTY_LIST_COUNT))
            .buildUpon()
            .appendQueryParameter(TARGET_COUNTRY, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US))
            .appendQueryParameter(FORMAT, "verbose")
            .appendQueryParameter(LOCALE, getLocale(context))
            .appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN))
            .build()
            .toString();
        return new OverseasCountRequest(url, listener, errorListener);
    }

    /**
     * Changes only "in"; every other selected language, such as "en", is sent as is.
     */
    private static String getLocale(Context context) {
        String lang = LocaleManager.getSelectedLanguage(context);
        if (LOCALE_BAHASA.equals(lang)) {
            // the language code "in" is sent as "ms"
            lang = "ms";
        }
        return lang;
    }

    /**
     * Private, so createInstance is the only way to build it, and the response is read as an array
     * of DeveloperProjectFilter.
     */
    private OverseasCountRequest(String url, Response.Listener<DeveloperProjectFilter[]> listener, Response.ErrorListener errorListener) {
        super(url, DeveloperProjectFilter[].class, listener, errorListener, 7 /* week caching */);
    }
}
