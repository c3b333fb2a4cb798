/*
 * Builds, loads and saves property search criteria, and reads the search-filter configuration that
 * decides which option types a property and listing type offer. Saved criteria are kept in
 * SearchPreferences as Gson JSON. Each group type and listing type has its own slot, and a
 * separate slot holds the last search. Reads parse that JSON back and fall back to fresh defaults
 * when nothing usable is stored. Writes run on a background thread. They serialize the criteria,
 * record the last listing type used for the group, and add the chosen location to the
 * recent-locations provider.
 */
package com.dormefen.android.apps.ui.search;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.RecentLocations;
import com.dormefen.android.apps.models.ISearchCriteriaLocation;
import com.dormefen.android.apps.models.SearchCriteria;
import com.dormefen.android.apps.preferences.search.SearchPreferences;
import com.dormefen.android.apps.util.LocaleManager;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import java.lang.ref.WeakReference;
import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PGConfigSearchFilter {

    public static final String SEARCH_FILTER = "SEARCHFILTER";
    /**
     * Key of the top-level object in the stored filter JSON that maps each property type to its
     * per-listing-type option lists.
     */
    private static final String SEARCH_FILTER_PROPERTYTYPEGROUP = SEARCH_FILTER + "_PROPETYTYPEGROUP";
    /**
     * Format for the per-listing-type key; for example "RENT" gives
     * SEARCHFILTER_PROPETYTYPEGROUP_RENT.
     */
    private static final String SEARCH_FILTER_PROPERTYTYPEGROUP_LISTINGTYPE = SEARCH_FILTER_PROPERTYTYPEGROUP + "_%s";
    private static final String OPTIONS_DEFAULT = "OPTIONS_DEFAULT";
    private static final String OPTIONS_MORE = "OPTIONS_MORE";
    private static final String LISTING_TYPE_SALE = "SALE";
    private static final String LISTING_TYPE_ROOM_RENTAL = "ROOMRENTAL";

    public static SearchCriteria getDefaultSearchCriteria() {
        return getDefaultSearchCriteria(null);
    }

    public static SearchCriteria getDefaultSearchCriteria(String listingTypeForResidential) {
        SearchCriteria searchCriteria = SearchCriteria.newResidential();

        // Only "rent" or "sale" override the default listing type of the residential criteria
        if ("rent".equalsIgnoreCase(listingTypeForResidential) || "sale".equalsIgnoreCase(listingTypeForResidential)) {
            searchCriteria.setListingType(listingTypeForResidential);
        }
        return searchCriteria;
    }

    public static SearchCriteria getDefaultSearchCriteria(Context context, SearchCriteria.GroupType groupType, SearchCriteria.ListingType listingType) {
        SearchCriteria searchCriteria;
        switch (groupType) {
            case Commercial:
                searchCriteria = SearchCriteria.newCommercial(context);
                break;
            case All:
                searchCriteria = SearchCriteria.newInstance();
                break;
            default:
                // Residential and any other group type not listed above start from the plain
                // residential default.
                searchCriteria = PGConfigSearchFilter.getDefaultSearchCriteria();
        }

        // Only ListingType.sale maps to "sale"; every other value, including null, maps to "rent".
        String listingTypeName = SearchCriteria.ListingType.sale.equals(listingType) ? "sale" : "rent";
        searchCriteria.setListingType(listingTypeName);
        return searchCriteria;
    }

    public static SearchCriteria.OptionType[] getOptionCombination(Context context, String listingTypeString, String propertyType, boolean isOptionMore, boolean isRoomRental) {
        SearchCriteria.OptionType[] optionTypes = null;
        // Normalizes the listing type into the key suffix. An empty value becomes SALE even when
        // isRoomRental is set. Otherwise isRoomRental forces ROOMRENTAL, and any other value is
        // upper-cased with Locale.US, so "rent" becomes RENT.
        listingTypeString = TextUtils.isEmpty(listingTypeString) ? LISTING_TYPE_SALE : (isRoomRental ? LISTING_TYPE_ROOM_RENTAL : listingTypeString.toUpperCase(Locale.US));

        // Walks filter JSON, then property-type group, then property type, then listing-type key,
        // then OPTIONS_MORE or OPTIONS_DEFAULT. A missing level at any step throws JSONException,
        // so the method returns null instead of a partial array.
        try {
            JSONObject searchFilterJson = new JSONObject(SearchPreferences.getSearchFilter(context));
            JSONObject propertyTypeGroupJson = searchFilterJson.getJSONObject(SEARCH_FILTER_PROPERTYTYPEGROUP);
            JSONObject propertyTypeJson = propertyTypeGroupJson.getJSONObject(propertyType);
            JSONObject listingTypeJson = propertyTypeJson.getJSONObject(String.format(SEARCH_FILTER_PROPERTYTYPEGROUP_LISTINGTYPE, listingTypeString));
            JSONArray optionJson = listingTypeJson.getJSONArray(isOptionMore ? OPTIONS_MORE : OPTIONS_DEFAULT);

            optionTypes = new SearchCriteria.OptionType[optionJson.length()];
            for (int i = 0; i < optionJson.length(); i++) {
                // Each array string must match an OptionType constant name exactly. An unknown
                // name makes valueOf throw IllegalArgumentException, which this catch does not
                // handle.
                optionTypes[i] = SearchCriteria.OptionType.valueOf(optionJson.getString(i));
            }
        } catch (JSONException e) {
            return null;
        }
        return optionTypes;
    }

    public static boolean isCombinationAllowed(Context context, String listingTypeString, String propertyType) {
        // Only a null listing type goes through the room-rental allow-list; any non-null listing
        // type is allowed outright.
        boolean isSale = listingTypeString == null;
        if (!isSale) {
            return true;
        }
        String[] roomRentalAllowed = context.getResources().getStringArray(R.array.SEARCHFILTER_PROPERTYTYPE_ROOMRENTALALLOWED);
        if (roomRentalAllowed.length == 0) return false;
        // Property types are compared against the resource array ignoring case; an empty array or
        // no match returns false.
        for (String type : roomRentalAllowed) {
            if (type.equalsIgnoreCase(propertyType)) return true;
        }
        return false;
    }

    public static boolean isRoomRentalEnabled(Context ctx) {
        return ctx.getResources().getBoolean(R.bool.SEARCHFILTER_ISROOMTAB_ENABLED);
    }

    public static boolean isOptionToBuyEnabled(Context ctx) {
        return ctx.getResources().getBoolean(R.bool.SEARCHFILTER_ISOPTIONTOBUYTAB_ENABLED);
    }

    /**
     * A saved entry that is missing or does not parse counts as absent and is replaced by the
     * default for the same group and listing type.
     */
    public static SearchCriteria getSavedOrDefaultSearchCriteria(Context context, SearchCriteria.GroupType groupType, SearchCriteria.ListingType listingType) {
        SearchCriteria savedFilter = getSearchCriteria(context, groupType, listingType);
        if (savedFilter == null) {
            savedFilter = getDefaultSearchCriteria(context, groupType, listingType);
        }

        return savedFilter;
    }

    public static SearchCriteria getSearchCriteria(Context context, SearchCriteria.GroupType groupType, SearchCriteria.ListingType listingType) {
        String serializedJson = null;
        switch (groupType) {
            case Commercial:
                serializedJson = SearchPreferences.getSearchCriteriaCommercial(context, listingType);
                break;
            case Residential:
            default:
                // Residential and every group type other than Commercial, including All, read the
                // residential slot.
                serializedJson = SearchPreferences.getSearchCriteriaResidential(context, listingType);
        }

        return parseSearchCriteria(serializedJson);
    }

    public static SearchCriteria getLastSearchCriteria(Context context) {
        String serializedJson = SearchPreferences.getLastSearchCriteria(context);
        SearchCriteria criteria = parseSearchCriteria(serializedJson);
        // A last search anchored on a station, transportation, school or location suggestion is
        // dropped when it has no geo search range, so the caller gets null. Other suggestion
        // types, and criteria with a range, are returned as stored.
        if (criteria != null && criteria.getAutoSuggestItem() != null && !criteria.hasGeoSearchRange()) {
            switch (criteria.getAutoSuggestItem().getObjectType()) {
                case MRT_STATION:
                case TRANSPORTATION:
                case SCHOOL:
                case LOCATION:
                    criteria = null;
                    break;
                default:
                    break;
            }
        }

        return criteria;
    }

    private static SearchCriteria parseSearchCriteria(String serializedJson) {
        // Empty or null input means nothing was saved and returns null without touching Gson.
        if (TextUtils.isEmpty(serializedJson)) {
            return null;
        }

        try {
            // The naming policy maps camelCase fields to snake_case keys, so listingType is read
            // from listing_type. It must match the policy used in storeCriteria, or saved fields
            // would not be read back.
            Gson gson = new GsonBuilder()
                    .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                    .create();

            return gson.fromJson(serializedJson, SearchCriteria.class);
        } catch (JsonSyntaxException e) {
            // Unparseable saved criteria are treated as absent
        }
        return null;
    }

    public static void storeCriteria(final Context context, final SearchCriteria.GroupType groupType, final SearchCriteria.ListingType listingType, final SearchCriteria searchCriteria, final boolean newFilter) {
        // The worker thread holds the context only weakly and skips all work if it has been
        // collected before the thread runs.
        final WeakReference<Context> contextRef = new WeakReference<Context>(context);
        new Thread(() -> {
            if (contextRef.get() != null) {
                // An existing filter is trimmed before saving; a new filter is saved as given. The
                // trim runs on the worker thread and changes the same SearchCriteria object the
                // caller passed in.
                if (!newFilter) searchCriteria.trim(contextRef.get());
                Gson gson = new GsonBuilder()
                        .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                        .create();
                String serializedJson = gson.toJson(searchCriteria);
                switch (groupType) {
                    case Commercial:
                        SearchPreferences.setSearchCriteriaCommercial(context, listingType, serializedJson);
                        break;
                    case Residential:
                    default:
                        SearchPreferences.setSearchCriteriaResidential(context, listingType, serializedJson);
                }
                // Records which listing type was used last for this group;
                // getLastSearchListingType later reads that value back as an index.
                SearchPreferences.setLastSearchListingType(context, groupType, listingType);
                // Runs after the criteria are stored, still on the worker thread, so the
                // content-provider insert does not block the caller.
                saveRecentLocation(contextRef.get(), groupType, searchCriteria);
            }
        }).start();
    }

    private static void saveRecentLocation(final Context ctx, final SearchCriteria.GroupType groupType,
                                           final SearchCriteria searchCriteria) {
        // The auto-suggest item takes priority over the criteria location; when both are null no
        // recent entry is written.
        ISearchCriteriaLocation loc = searchCriteria.getAutoSuggestItem();
        if (loc == null) {
            loc = searchCriteria.getCriteriaLocation();
        }
        if (loc == null) return;

        String country = LocaleManager.getSelectedCountry(ctx);
        String locale = LocaleManager.getSelectedLanguage(ctx);
        // Any group other than Residential, including All, is filed under "commercial".
        String searchFilterGroup = groupType == SearchCriteria.GroupType.Residential ? "residential" : "commercial";
        String query = loc.getLabel();
        // The runtime class name is stored next to the JSON because loc is only known through the
        // ISearchCriteriaLocation interface.
        String clazz = loc.getClass().getName();
        // Unlike the criteria JSON, this uses Gson's default field naming, with no snake_case
        // policy.
        String data = new GsonBuilder()
                .create()
                .toJson(loc);

        ContentValues values = new ContentValues();
        values.put("country", country);
        values.put("locale", locale);
        values.put("section", searchFilterGroup);
        values.put("query", query);
        values.put("class", clazz);
        values.put("data", data);

        ctx.getContentResolver().insert(RecentLocations.CONTENT_URI, values);
    }

    public static void saveSearchCriteria(final Context context, final SearchCriteria.GroupType groupType, final SearchCriteria.ListingType listingType, final SearchCriteria searchCriteria, final boolean newFilter) {
        storeCriteria(context, groupType, listingType, searchCriteria, newFilter);
    }

    public static SearchCriteria.ListingType getLastSearchListingType(Context context, SearchCriteria.GroupType groupType) {
        // The stored integer is used directly as an ordinal into ListingType.values(), so it must
        // lie between 0 and the number of constants minus one, or this throws
        // ArrayIndexOutOfBoundsException.
        return SearchCriteria.ListingType.values()[SearchPreferences.getLastSearchListingType(context, groupType)];
    }
}
