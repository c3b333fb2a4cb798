/*
 * Builds a cached GET for the location typeahead. createInstance adds the query text, a limit of
 * 20, the lower-cased app country, the object types to include and the property type groups to
 * exclude for the chosen RequestType, then the app access token and display language. The finished
 * URL is logged with the token masked, and the request is created with no listeners and a
 * seven-day cache age.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.LogUtils;

import java.util.Locale;

public class AutoSuggestRequest extends CachableRequest<AutoSuggestItem[]> {
    private static final String TAG = "AutoSuggestRequest";

    /**
     * The commercial and condo inclusion lists are the same; only the residential list adds
     * HDB_ESTATE.
     */
    private static final String OBJECT_TYPE_INCLUSION_COMMERCIAL = "REGION,DISTRICT,AREA,NEIGHBOURHOOD,SUBNEIGHBOURHOOD,PROPERTY,MRT_STATION,SCHOOL,TRANSPORTATION,STREET";
    private static final String OBJECT_TYPE_INCLUSION_CONDO = "REGION,DISTRICT,AREA,NEIGHBOURHOOD,SUBNEIGHBOURHOOD,PROPERTY,MRT_STATION,SCHOOL,TRANSPORTATION,STREET";
    private static final String OBJECT_TYPE_INCLUSION_RESIDENTIAL = "REGION,DISTRICT,AREA,NEIGHBOURHOOD,SUBNEIGHBOURHOOD,PROPERTY,MRT_STATION,SCHOOL,TRANSPORTATION,STREET,HDB_ESTATE";

    /**
     * Commercial search excludes every residential group listed here, while residential search
     * excludes only COMMERCIAL and OTHERS.
     */
    private static final String PROPERTY_TYPE_GROUP_EXCLUSION_COMMERCIAL = "CONDO,LANDED,HDB,BUNGALOW,TERRACED,TOWNHOUSE,APARTMENT,VACATION";
    private static final String PROPERTY_TYPE_GROUP_EXCLUSION_CONDO = "LANDED,HDB,COMMERCIAL,OTHERS";
    private static final String PROPERTY_TYPE_GROUP_EXCLUSION_RESIDENTIAL = "COMMERCIAL,OTHERS";

    private static final String OBJECT_TYPE_INCLUDE = "objectType";
    /**
     * The trailing "!" is part of the parameter name and is sent as written.
     */
    private static final String PROPERTY_TYPE_GROUP_EXCLUDE = "propertyTypeGroup!";

    // Max number of item to be shown in typeahead
    private static final int NUMBER_OF_ITEM_TO_SHOW = 20;

    // Request type for compiling the param for the search
    public enum RequestType {
        /**
         * Picks one pair of inclusion and exclusion lists in createInstance.
         */
        Condo, ResidentialSearch, CommercialSearch
    }

    private static final String QUERY = "query";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String LIMIT = "limit";
    private static final String REGION = "region";
    private static final String LOCALE = "locale";

    /**
     * Creates an instance of AutoSuggestRequest
     *
     * @return AutoSuggestRequest
     */
    public static AutoSuggestRequest createInstance(Context context, String queryString, RequestType requestType) {
        // The endpoint path is a string resource added to the configured API host.
        Uri uri = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_CONDO_DIRECTORY_AUTOCOMPLETE));
        Uri.Builder builder = uri.buildUpon();
        builder.appendQueryParameter(QUERY, queryString);
        builder.appendQueryParameter(LIMIT, String.valueOf(NUMBER_OF_ITEM_TO_SHOW));
        // Locale.US keeps lower-casing independent of the device locale, so a country code such as
        // "SG" always becomes "sg".
        builder.appendQueryParameter(REGION, PGConfigApplication.getApplicationCountry(context).toLowerCase(Locale.US));
        // A null requestType makes this switch throw a NullPointerException; every current enum
        // value has a case, so both type parameters are always added.
        switch (requestType) {
            case Condo:
                builder.appendQueryParameter(OBJECT_TYPE_INCLUDE, OBJECT_TYPE_INCLUSION_CONDO);
                builder.appendQueryParameter(PROPERTY_TYPE_GROUP_EXCLUDE, PROPERTY_TYPE_GROUP_EXCLUSION_CONDO );
                break;

            case ResidentialSearch:
                builder.appendQueryParameter(OBJECT_TYPE_INCLUDE, OBJECT_TYPE_INCLUSION_RESIDENTIAL);
                builder.appendQueryParameter(PROPERTY_TYPE_GROUP_EXCLUDE, PROPERTY_TYPE_GROUP_EXCLUSION_RESIDENTIAL);
                break;

            case CommercialSearch:
                builder.appendQueryParameter(OBJECT_TYPE_INCLUDE, OBJECT_TYPE_INCLUSION_COMMERCIAL);
                builder.appendQueryParameter(PROPERTY_TYPE_GROUP_EXCLUDE, PROPERTY_TYPE_GROUP_EXCLUSION_COMMERCIAL);
                break;
        }
        builder.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));
        // Language uses the displayed selection, as in the news requests.
        builder.appendQueryParameter(LOCALE, LocaleManager.getDisplayedSelectedLanguage(context));

        uri = builder.build();
        // The log replaces the encoded form of the token, since the built URL holds the token
        // percent-encoded rather than raw.
        final String URL = uri.toString();
        // the access token is masked in the log
        LogUtils.d(TAG, URL.replace(Uri.encode(context.getString(R.string.APPLICATION_ACCESS_TOKEN)), "***"));
        return new AutoSuggestRequest(URL);
    }

    private AutoSuggestRequest(String url) {
        // Listeners are null here, so results reach callers only through whatever the base request
        // does with them; the cache age is DEFAULT_MAX_AGE_DAYS_MEDIUM, seven days.
        super(url, AutoSuggestItem[].class, null, null, DEFAULT_MAX_AGE_DAYS_MEDIUM);
    }
}
