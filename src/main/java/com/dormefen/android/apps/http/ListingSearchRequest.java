/*
 * Builds listing-search URLs from search criteria and parses the JSON reply into
 * SearchResultItems. Both createInstance variants start from getDefaultBuilder, which appends
 * region, units, status, access token, locale and an optional user id. The criteria variant then
 * adds paging, sort and criteria fields, while the id variant adds listing_id[] entries instead.
 * createDfpRequest reuses appendSearchCriteriaParams against another endpoint and returns a
 * CachableRequest whose parser flattens the targeting array into a Bundle.
 * appendSearchCriteriaParams serializes the criteria with Gson, rewrites the ALL_R and ALL_C
 * property types into a market, and turns each JSON field into query parameters.
 */
package com.dormefen.android.apps.http;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;

import com.dormefen.android.apps.BaseObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.models.BaseSearchCriteria;
import com.dormefen.android.apps.models.Listing;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.models.SearchResult;
import com.dormefen.android.apps.models.SearchResultItem;
import com.dormefen.android.apps.models.SearchResultItems;
import com.dormefen.android.apps.models.SortChoice;
import com.dormefen.android.apps.models.Viewable;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.SessionManager;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.core.SessionHandler;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ListingSearchRequest extends NetworkAwareRequest<SearchResultItems> {

    public static final String MARKET_ALL = "all";
    public static final String MARKET_RESIDENTIAL = "residential";
    public static final String MARKET_COMMERCIAL = "commercial";
    static final String REGION_CODE = "region_code";
    static final String DISTRICT_CODE = "district_code";
    static final String AREA_CODE = "area_code";
    static final String FREETEXT = "freetext";
    static final String LISTING_TYPE = "listing_type";
    static final String LISTING_SUB_TYPE = "listing_sub_type";
    static final String PROPERTY_TYPE_CODE = "property_type_code";
    static final String MARKET = "market";
    static final String PROPERTY_TYPE = "property_type";
    static final String MRT_STATIONS = "mrt_stations";
    static final String MRT_RADIUS = "radius_km";
    static final String MINPRICE = "minprice";
    static final String MAXPRICE = "maxprice";
    static final String MINSIZE = "minsize";
    static final String MAXSIZE = "maxsize";
    static final String PROPERTY_ID = "property_id";
    static final String FURNISHING = "furnishing";
    static final String BEDS = "beds";
    /**
     * Appended when the top bed choice is selected, so that "5" also matches larger counts: beds
     * [3, 5] is sent as "3,5,6,7,...,19".
     */
    static final String BEDS_SUFFIX = ",6,7,8,9,10,11,12,13,14,15,16,17,18,19";
    static final String BEDS_MAX_VALUE = "5";
    static final String MINBED = "minbed";
    static final String MAXBED = "maxbed";
    static final String BATHS = "baths";
    /**
     * Appended when the top bath choice "6" is selected: baths [2, 6] is sent as "2,6,7,8,...,19".
     */
    static final String BATHS_SUFFIX = ",7,8,9,10,11,12,13,14,15,16,17,18,19";
    static final String BATHS_MAX_VALUE = "6";
    static final String HDB_TYPE = "hdb_type";
    static final String HDB_ESTATE = "hdb_estate";
    static final String TENURE = "tenure";
    static final String LEASE_TERM = "lease_term";
    static final String MAXTOP = "maxtop";
    static final String MINTOP = "mintop";
    static final String MINPRICEPERAREA = "minPricePerArea";

    static final String MAXPRICEPERAREA = "maxPricePerArea";
    static final String MINSIZE_LAND = "minsize_land";
    static final String MAXSIZE_LAND = "maxsize_land";
    /**
     * Page size used only when searching by listing ids.
     */
    static final int ITEMS_LIMIT = 100;
    private static final String ORDER = "order";
    private static final String SORT = "sort";
    private static final String STATUS_CODE = "status_code";
    private static final String PAGE = "page";
    private static final String LIMIT = "limit";
    private static final String REGION = "region";
    /**
     * The name already carries the brackets; it is appended once per id so the repeated keys form
     * an array.
     */
    private static final String LISTING_ID = "listing_id[]";
    private static final String STATUS_ACTIVE = "ACT";
    private static final String FLOOR_AREA_UNITS = "_floorAreaUnits";
    private static final String LAND_AREA_UNITS = "_landAreaUnits";
    private static final String FLOOR_LENGTH_UNITS = "_floorLengthUnits";
    private static final String LAND_LENGTH_UNITS = "_landLengthUnits";
    private static final String LOCALE = "locale";
    private static final String ACCESS_TOKEN = "access_token";
    private static final String USER_ID = "user_id";
    private static final String DEVICE_ID = "device_id";
    private static final String DFP_TARGETING_RESPONSE_TARGETING = "targeting";
    private static final String DFP_TARGETING_RESPONSE_TARGETING_KEY = "key";
    private static final String DFP_TARGETING_RESPONSE_TARGETING_VALUE = "value";
    private static final String GOOGLE_DFP_PAGE_TYPE ="googleDFPPageType";
    private static final String GOOGLE_DFP_PAGE_TYPE_LISTING_SEARCH ="ListingSearch";

    private final SearchResultItem.Helper mSearchResultItemHelper;

    /**
     * Callers go through the static factories. The helper is built once per request and shared by
     * every item parsed from the reply.
     */
    private ListingSearchRequest(Context context, String url, Response.Listener<SearchResultItems> listener, Response.ErrorListener errorListener) {
        super(url, SearchResultItems.class, listener, errorListener);
        mSearchResultItemHelper = new SearchResultItem.Helper(context);
    }

    public static ListingSearchRequest createInstance(IContext context,
                                                      final SearchCriteria searchCriteria,
                                                      final int pageNumber,
                                                      final int itemsPerPage,
                                                      SortChoice currentSortChoice,
                                                      SessionHandler sessionHandler,
                                                      Response.Listener<SearchResultItems> listener,
                                                      Response.ErrorListener errorListener) {

        // build up url. parameters
        Uri.Builder builder = getDefaultBuilder(context, sessionHandler);

        builder.appendQueryParameter(PAGE, String.valueOf(pageNumber));

        // A zero or negative page size falls back to 20.
        builder.appendQueryParameter(LIMIT, String.valueOf((itemsPerPage > 0) ? itemsPerPage : 20));

        // order and sort
        if (currentSortChoice != null) {
            // sorted results don't put featured listings first
            searchCriteria.setIncludeFeaturedListings(false);
            builder.appendQueryParameter(SORT, currentSortChoice.getSortKey());
            builder.appendQueryParameter(ORDER, currentSortChoice.getSortOrder());
        }

        // Criteria are serialized after the sort branch above, because setIncludeFeaturedListings
        // changes them and that change must be in the query.
        appendSearchCriteriaParams(context, builder, searchCriteria);

        String url = builder.build().toString();
        return new ListingSearchRequest(context.getAndroidContext(), url, listener, errorListener);
    }

    /**
     * create instance of this class to search for the given listing ids
     * @param context : context provider
     * @param listingIds : list of listing ids
     * @param pageNumber : page number
     * @param currentSortChoice : current sort choice
     * @param sessionHandler : session handler
     * @param listener : callback
     * @param errorListener : error callback
     *
     * @return ListingSearchRequest instance, or null when there are no listing ids
     */
    public static ListingSearchRequest createInstance(IContext context,
                                                      Set<String> listingIds,
                                                      final int pageNumber,
                                                      SortChoice currentSortChoice,
                                                      SessionHandler sessionHandler,
                                                      Response.Listener<SearchResultItems> listener,
                                                      Response.ErrorListener errorListener) {

        // Null or empty ids return null instead of a request, so callers must check the result
        // before queuing it.
        if (listingIds == null || listingIds.isEmpty()) {
            return null;
        }

        // build up url. parameters
        Uri.Builder builder = getDefaultBuilder(context, sessionHandler);

        // The limit is fixed at 100 whatever the number of ids, and no search criteria are
        // appended in this variant.
        builder.appendQueryParameter(LIMIT, String.valueOf(ITEMS_LIMIT));
        builder.appendQueryParameter(PAGE, String.valueOf(pageNumber));

        for (String listingId : listingIds) {
            builder.appendQueryParameter(LISTING_ID, listingId);
        }
        // order and sort
        if (currentSortChoice != null) {
            // Unlike the criteria variant, sorting changes no featured-listing flag because there
            // is no criteria object here.
            builder.appendQueryParameter(SORT, currentSortChoice.getSortKey());
            builder.appendQueryParameter(ORDER, currentSortChoice.getSortOrder());
        }

        String url = builder.build().toString();
        return new ListingSearchRequest(context.getAndroidContext(), url, listener, errorListener);

    }

    public static GsonRequest<Bundle> createDfpRequest(IContext context, SearchCriteria criteria, final Response.Listener<Bundle> listener) {

        // Null criteria is rejected here, whereas appendSearchCriteriaParams would silently skip
        // it.
        if (criteria == null) {
            throw new IllegalArgumentException("Search criteria cannot be null");
        }

        // Targets the DFP targeting endpoint and sends only region, access token and page type
        // before the criteria, without the unit, status, locale or user id parameters of
        // getDefaultBuilder.
        Uri.Builder builder = Uri.parse(ServerConfig.getApiHost() + context.getString(R.string.API_DFP_TARGETING))
                .buildUpon();

        // build up url. parameters

        builder.appendQueryParameter(REGION, PGConfigApplication.getApplicationCountry(context.getAndroidContext()).toLowerCase());

        builder.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));

        builder.appendQueryParameter(GOOGLE_DFP_PAGE_TYPE, GOOGLE_DFP_PAGE_TYPE_LISTING_SEARCH);

        appendSearchCriteriaParams(context, builder, criteria);

        String url = builder.build().toString();

        // Any error reaches listener as an empty Bundle, so the caller always gets a Bundle back;
        // the 7 is passed through to CachableRequest unchanged.
        return new CachableRequest<Bundle>(url, Bundle.class, listener, error -> {
            if (listener != null) {
                listener.onResponse(new Bundle());
            }
        }, 7) {
            @Override
            protected Bundle parseJson(String json) throws IOException {
                Bundle result = new Bundle();
                Gson gson = new GsonBuilder().create();
                JsonElement jsonElement = gson.fromJson(json, JsonElement.class);
                JsonObject jsonObject = jsonElement.getAsJsonObject();
                // Each element of the targeting array is read as an object holding a key and a
                // value.
                JsonArray jsonArray = jsonObject.get(DFP_TARGETING_RESPONSE_TARGETING).getAsJsonArray();
                Iterator<JsonElement> iterator = jsonArray.iterator();
                String key;
                JsonObject json_targeting;
                JsonElement json_value;
                ArrayList<String> adArray;
                while (iterator.hasNext()) {
                    json_targeting = iterator.next().getAsJsonObject();
                    key = json_targeting.get(DFP_TARGETING_RESPONSE_TARGETING_KEY).getAsString();
                    json_value = json_targeting.get(DFP_TARGETING_RESPONSE_TARGETING_VALUE);

                    // Array values are stored as String arrays and scalars as plain strings: {key:
                    // "a", value: ["x", "y"]} puts {"x", "y"} under "a". A later entry with the
                    // same key replaces an earlier one.
                    if (json_value.isJsonArray()) {
                        Iterator<JsonElement> ite2 = json_value.getAsJsonArray().iterator();
                        adArray = new ArrayList<>();
                        while (ite2.hasNext()) {
                            adArray.add(ite2.next().getAsString());
                        }
                        result.putStringArray(key, adArray.toArray(new String[adArray.size()]));
                    } else {
                        result.putString(key, json_value.getAsString());
                    }
                }
                return result;
            }
        };
    }

    private static Uri.Builder getDefaultBuilder(IContext context, SessionHandler sessionHandler) {
        // Every listing-search URL starts here, so parameters added in this method appear on both
        // createInstance variants.
        Uri.Builder builder = Uri.parse(ServerConfig.getApiHost()
                + context.getString(R.string.API_PROPERTY_LISTING_SEARCH)).buildUpon();

        // build up url. parameters
        builder.appendQueryParameter(REGION, PGConfigApplication.getApplicationCountry(context.getAndroidContext()).toLowerCase());

        // unit param
        builder.appendQueryParameter(FLOOR_AREA_UNITS, context.getString(R.string.API_FLOOR_AREA_UNIT_PARA));
        builder.appendQueryParameter(LAND_AREA_UNITS, context.getString(R.string.API_LAND_AREA_UNIT_PARA));
        builder.appendQueryParameter(FLOOR_LENGTH_UNITS, context.getString(R.string.API_FLOOR_LENGTH_UNIT_PARA));
        builder.appendQueryParameter(LAND_LENGTH_UNITS, context.getString(R.string.API_LAND_LENGTH_UNIT_PARA));

        // only active listings
        builder.appendQueryParameter(STATUS_CODE, STATUS_ACTIVE);

        // access token
        builder.appendQueryParameter(ACCESS_TOKEN, context.getString(R.string.APPLICATION_ACCESS_TOKEN));

        // locale
        builder.appendQueryParameter(LOCALE, LocaleManager.getDisplayedSelectedLanguage(context.getAndroidContext()));

        // user id if logged in user
        if (sessionHandler.getUserId() != null) {
            // Concatenating with an empty string turns the id into text.
            builder.appendQueryParameter(USER_ID, "" + sessionHandler.getUserId());
        }
        return builder;
    }

    private static void appendSearchCriteriaParams(IContext context, Uri.Builder builder, SearchCriteria criteria) {

        // Null criteria adds nothing, not even the device id.
        if (criteria == null) {
            return;
        }

        builder.appendQueryParameter(DEVICE_ID, Gurulytics.getInstance(context.getAndroidContext()).getDeviceUid());

        // normalizing for ALL_R, ALL_C
        Gson gson = new GsonBuilder().create();
        // Gson serializes the criteria as BaseSearchCriteria; with default settings null fields
        // are left out of the tree and so add no parameter.
        JsonObject searchCriteriaObject = gson.toJsonTree(criteria, BaseSearchCriteria.class).getAsJsonObject();
        // Runs before the loop, so a rewritten property_type is never sent and the added market
        // key is sent in its place.
        normalizePropertyType(searchCriteriaObject);

        // append search parameters
        Set<Map.Entry<String, JsonElement>> set = searchCriteriaObject.entrySet();
        Iterator<Map.Entry<String, JsonElement>> iterator = set.iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, JsonElement> entry = iterator.next();
            // Bed and bath values are read from the criteria getters, not from the JSON entry; the
            // entry only tells that the key is present.
            if (BEDS.equals(entry.getKey())) {
                String bedOptions = null;
                if (criteria.getBeds() != null) {
                    bedOptions = TextUtils.join(",", criteria.getBeds());
                    if (criteria.getBeds().contains(BEDS_MAX_VALUE)) {
                        bedOptions += BEDS_SUFFIX;
                    }
                }
                // An empty selection list joins to an empty string and is skipped.
                if (!TextUtils.isEmpty(bedOptions)) {
                    builder.appendQueryParameter(entry.getKey(), bedOptions);
                }
            } else if (BATHS.equals(entry.getKey())) {
                String bathOptions = null;
                if (criteria.getBaths() != null) {
                    bathOptions = TextUtils.join(",", criteria.getBaths());
                    if (criteria.getBaths().contains(BATHS_MAX_VALUE)) {
                        bathOptions += BATHS_SUFFIX;
                    }
                }
                if (!TextUtils.isEmpty(bathOptions)) {
                    builder.appendQueryParameter(entry.getKey(), bathOptions);
                }
            } else if (MRT_STATIONS.equals(entry.getKey())) {
                // append MRT stations as a comma separated list
                builder.appendQueryParameter(MRT_STATIONS, TextUtils.join(",", criteria.getMrtStations()));
                // append static radius value
                builder.appendQueryParameter(MRT_RADIUS, "0.75");
            } else {
				/*
				 * to send array parameter via GET method, we have to do it manually
				 */
                if (entry.getValue().isJsonArray()) {
                    // Array fields are sent as repeated key[] parameters: property_type_code [A,
                    // B] gives property_type_code[]=A and property_type_code[]=B. Elements that
                    // are not primitives are skipped.
                    for (JsonElement value : entry.getValue().getAsJsonArray()) {
                        String valueStr = getAsString(value);
                        if (!TextUtils.isEmpty(valueStr)) {
                            builder.appendQueryParameter(String.format("%s[]", entry.getKey()), valueStr);
                        }
                    }
                } else {
                    // Nested objects and JSON null give no string from getAsString and are
                    // dropped.
                    String valueStr = getAsString(entry.getValue());
                    if (!TextUtils.isEmpty(valueStr)) {
                        builder.appendQueryParameter(entry.getKey(), valueStr);
                    }
                }
            }
        }
    }

    private static void normalizePropertyType(JsonObject search) {
        // Example: {property_type: ALL_R} becomes {market: residential} and ALL_C becomes
        // commercial; any other type is left as it is.
        String type = getAsString(search.get(PROPERTY_TYPE));
        if ("ALL_R".equals(type)) {
            search.remove(PROPERTY_TYPE);
            search.add(MARKET, new JsonPrimitive(MARKET_RESIDENTIAL));
        } else if ("ALL_C".equals(type)) {
            search.remove(PROPERTY_TYPE);
            search.add(MARKET, new JsonPrimitive(MARKET_COMMERCIAL));
        }
    }

    @Override
    protected SearchResultItems parseJson(String inputStr) throws IOException {
        // Uses the inherited gson instance; a null result returns null instead of an empty
        // SearchResultItems.
        SearchResult result = gson.fromJson(inputStr, SearchResult.class);
        if (result == null) {
            return null;
        }

        Listing[] list = result.getListings();
        int total = 0;
        try {
            // A missing or non-numeric total leaves total at 0 instead of failing the whole parse.
            total = Integer.parseInt(result.getTotalItems());
        } catch (NumberFormatException nfe) {
            // do nothing
        }
        return new SearchResultItems(getSearchResultItems(list), total, result.getTotalPages());
    }

    private SearchResultItem[] getSearchResultItems(Listing[] list) {
        // No listings gives a null item array, not an empty one.
        if (list == null || list.length <= 0) {
            return null;
        } else {
            List<Viewable> itemList = new ArrayList<>();
            // Items take the application instance as context, while the helper keeps the context
            // given to the constructor.
            BaseObroLioApplication context = BaseObroLioApplication.getInstance();
            for (Listing listing : list) {
                if (listing != null) {
                    Viewable item = new SearchResultItem(context, mSearchResultItemHelper, listing);
                    // Each item's viewed flag comes from SessionManager's record for that listing
                    // id.
                    item.setViewed(SessionManager.isListingViewed(context, listing.getId()));
                    itemList.add(item);
                }
            }
            // Null listings were skipped, so the array can be shorter than the input.
            return itemList.toArray(new SearchResultItem[0]);
        }
    }

    /**
     * Returns the primitive's text, such as "3" for the number 3 or "true" for a boolean, and null
     * for null, arrays, objects and JSON null.
     */
    static String getAsString(JsonElement jsonElem) {
        if (jsonElem == null) {
            return null;
        }
        if (!jsonElem.isJsonPrimitive()) {
            return null;
        }
        return jsonElem.getAsJsonPrimitive().getAsString();
    }
}
