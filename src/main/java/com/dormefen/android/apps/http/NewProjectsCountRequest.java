/*
 * Builds a cached request for the developer project region counts and turns the reply into an
 * IDeveloperProjectFilter array. The constructor fixes the URL and query; create builds the string
 * and hands it to the nested Request, whose parseJson reads the regions array through the Gson
 * classes at the bottom and keeps each region's name and code.
 */
package com.dormefen.android.apps.http;

import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.DeveloperProjectFilter;
import com.dormefen.android.apps.models.IDeveloperProjectFilter;
import com.dormefen.android.apps.util.LocaleManager;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class NewProjectsCountRequest {

    // the query string
    private static final String COUNTRY = "targetCountry";   // country code
    private static final String ACCESS_TOKEN = "access_token"; // access token string
    private static final String LOCALE  = "locale";
    private static final String FORMAT = "format";

    private static final String FORMAT_VERBOSE = "verbose";

    /**
     * Holds the URL and query built in the constructor until create turns it into the final
     * string.
     */
    private final Uri.Builder mBuilder;
    private final Response.Listener<IDeveloperProjectFilter[]> mListener;
    private final Response.ErrorListener mErrorListener;

    public NewProjectsCountRequest(final IContext context,
                                   final Response.Listener<IDeveloperProjectFilter[]> listener,
                                   final Response.ErrorListener errorListener) {
        final String url = ServerConfig.getApiHost()
                + context.getString(R.string.API_DEVELOPERPROJECTS_LISTS_COUNT);
        mBuilder = Uri.parse(url).buildUpon();
        mBuilder.appendQueryParameter(ACCESS_TOKEN,
                context.getString(R.string.APPLICATION_ACCESS_TOKEN))
                .appendQueryParameter(COUNTRY, PGConfigApplication.getApplicationCountry(context
                        .getAndroidContext()).toLowerCase())
                .appendQueryParameter(LOCALE, LocaleManager.getDisplayedSelectedLanguage
                        (context.getAndroidContext()))
                .appendQueryParameter(FORMAT, FORMAT_VERBOSE);

        mListener = listener;
        mErrorListener = errorListener;
    }

    /**
     * Each call returns a new Request built from the same query.
     */
    public GsonRequest create() {
        final String url = mBuilder.build().toString();

        //noinspection ConstantConditions
        return new Request(url, mListener, mErrorListener);
    }

    static class Request extends CachableRequest<IDeveloperProjectFilter[]> {
        Request(final String url,
                final Response.Listener<IDeveloperProjectFilter[]> listener,
                final Response.ErrorListener errorListener) {
            // Replies are cached for the medium default age.
            super(url, IDeveloperProjectFilter[].class, listener, errorListener, DEFAULT_MAX_AGE_DAYS_MEDIUM);
        }

        @Override
        protected IDeveloperProjectFilter[] parseJson(final String json) throws IOException {
            final NewProjectsCountList projectsCountList = gson.fromJson(json, NewProjectsCountList.class);
            // An empty body, or a reply whose regions are missing or of zero length, fails as an
            // IOException rather than yielding an empty array.
            if (projectsCountList == null || projectsCountList.isEmpty()) {
                throw new IOException();
            }

            final List<IDeveloperProjectFilter> developerProjectFilters = new ArrayList<>();
            for (final NewProjectsCount newProjectsCount : projectsCountList.getCounts()) {
                // Each region keeps only its name and code, in reply order; e.g. regions
                // [{"name":"North","code":"N"}] yields one filter with those two values.
                developerProjectFilters.add(new DeveloperProjectFilter(newProjectsCount.name, newProjectsCount.code));
            }
            return developerProjectFilters.toArray(new IDeveloperProjectFilter[developerProjectFilters.size()]);
        }
    }

    /**
     * Filled by Gson through reflection from each region object; the nested Request reads the
     * private fields directly.
     */
    public static class NewProjectsCount {
        private String name;
        private String code;
    }

    public static class NewProjectsCountList {
        /**
         * Mapped from the reply's regions key and null when that key is missing, which isEmpty
         * treats as empty.
         */
        private NewProjectsCount[] regions;

        public boolean isEmpty() {
            return regions == null || regions.length == 0;
        }

        public NewProjectsCount[] getCounts() {
            return regions;
        }
    }
}
