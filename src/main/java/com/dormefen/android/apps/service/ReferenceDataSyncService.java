/*
 * Fetches geographic reference data (regions, districts and areas) over HTTP on the IntentService
 * worker thread and replaces the matching rows of the reference data table through a content
 * provider batch. Callers build intents with createSyncIntent, which fetches one level under a
 * parent from the legacy API, or with createLoadDataIntent, which fetches the whole region,
 * district and area hierarchy from the newer API in one request. onHandleIntent picks the path,
 * and both paths hand lists of GeographicAreaItem to persistLocation. One OkHttpClient is built in
 * onStart and one Gson in onCreate, while BaseSyncPreferencesUtil flags decide whether a request
 * is skipped.
 */
package com.dormefen.android.apps.service;

import android.annotation.SuppressLint;
import android.app.IntentService;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.eldelor.android.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.obrolio.android.network.interceptor.UserAgentInterceptor;
import com.dormefen.android.apps.util.BaseSyncPreferencesUtil;
import com.dormefen.android.apps.util.LogUtils;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.sqlite.BaseProvider;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.annotations.SerializedName;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * A {@link android.app.Service} which syncs location reference data to the default
 * reference data table.
 */
@SuppressLint("Registered")
public class ReferenceDataSyncService extends IntentService {

    /**
     * Maps an app locale to the language segment used in legacy API URLs: "in" is sent as "ms",
     * while "en" and "th" pass through unchanged. The LOCALE_* constants it reads are compile-time
     * constants, so they are inlined and usable here even though they are declared further down.
     */
    private static final ArrayMap<String, String> LANGUAGE_MAP
            = new ArrayMap<String, String>() {
        {
            put(LOCALE_EN, LOCALE_EN);
            put(LOCALE_IN, LOCALE_MS);
            put(LOCALE_TH, LOCALE_TH);
        }
    };

    /**
     * Type codes sent as a path segment to the legacy API and stored in the type_code column; the
     * switches below pair each one with one RD_* reference key.
     */
    private static final String TYPE_CODE_REGION    = "L";
    private static final String TYPE_CODE_DISTRICT  = "D";
    private static final String TYPE_CODE_AREA      = "A";

    public static final String TAG = ReferenceDataSyncService.class.getSimpleName();

    private static final String LOCALE_EN = "en";
    private static final String LOCALE_IN = "in";
    private static final String LOCALE_MS = "ms";
    private static final String LOCALE_TH = "th";

    /**
     * Reference keys accepted in EXTRA_REFERENCE_KEY, stored as reference_data_type, and used as
     * the keys of the map built by parseToGeographicItems.
     */
    public static final String RD_REGION_CODE      = "RD_REGION_CODE";
    public static final String RD_DISTRICT_CODE    = "RD_DISTRICT_CODE";
    public static final String RD_AREA_CODE        = "RD_AREA_CODE";

    protected static final String EXTRA_REFERENCE_KEY   = TAG + ".EXTRA_REFERENCE_KEY";
    protected static final String EXTRA_LOCALE          = TAG + ".EXTRA_LOCALE";
    protected static final String EXTRA_USE_V1_API      = TAG + ".EXTRA_USE_V1_API";
    protected static final String EXTRA_FORCE_UPDATE    = TAG + ".EXTRA_FORCE_UPDATE";
    protected static final String EXTRA_REGION          = TAG + ".EXTRA_REGION";
    protected static final String EXTRA_USER_AGENT      = TAG + ".EXTRA_USER_AGENT";

    /**
     * Left unset for the root level; persistLocation then deletes every row of the reference type
     * rather than one parent's rows.
     */
    static final String EXTRA_PARENT = TAG + ".EXTRA_PARENT";

    /**
     * Built lazily in onStart from the first intent's user agent and then reused for every later
     * intent, so a different user agent on a later intent has no effect while this instance lives.
     */
    protected OkHttpClient  mClient;
    protected Gson          mGson;

    public ReferenceDataSyncService() {
        super(TAG);
    }

    /**
     * Allows generation of the {@link Intent} which can be used to start this service.
     *
     * @param context   Any {@link Context}
     * @param referenceKey The reference data key.
     * @param parent    parent key of the location data. Pass <b>null</b> for root parent.
     * @param locale    Language locale.
     * @param userAgent Custom user agent, or pass <b>null</b> to use default.
     * @return          The {@link Intent} which can be used to start this service.
     */
    public static Intent createSyncIntent(Context context, String referenceKey, String parent,
                                          String locale, String userAgent) {
        // The V1 flag stays false, so onHandleIntent routes this intent to syncLocation, which
        // fetches the single level under parent.
        return new Intent(context, ReferenceDataSyncService.class)
                .putExtra(EXTRA_REFERENCE_KEY, referenceKey)
                .putExtra(EXTRA_PARENT, parent)
                .putExtra(EXTRA_LOCALE, locale)
                .putExtra(EXTRA_USER_AGENT, userAgent);
    }

    /**
     * Allows generation of the {@link Intent} which can be used to start this service.
     *
     * @param context   Any {@link Context}
     * @param region The region id
     * @param locale    Language locale.
     * @param forceUpdate Whether the location reference data should be refreshed.
     * @param userAgent Custom user agent, or pass <b>null</b> to use default.
     *
     * @return          The {@link Intent} which can be used to start this service.
     */
    public static Intent createLoadDataIntent(Context context, String region,
                                              String locale, boolean forceUpdate, String userAgent) {
        // Always asks for RD_REGION_CODE with the V1 flag set, because the V1 fetch returns
        // regions, districts and areas together and the key only has to pass the check in
        // onHandleIntent. No parent is set.
        return new Intent(context, ReferenceDataSyncService.class)
                .putExtra(EXTRA_REFERENCE_KEY, RD_REGION_CODE)
                .putExtra(EXTRA_REGION, region)
                .putExtra(EXTRA_LOCALE, locale)
                .putExtra(EXTRA_USE_V1_API, true)
                .putExtra(EXTRA_FORCE_UPDATE, forceUpdate)
                .putExtra(EXTRA_USER_AGENT, userAgent);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mGson = new GsonBuilder().create();
    }

    @Override
    public void onStart(Intent intent, int startId) {
        // onStart runs on the main thread before super.onStart queues the intent for
        // onHandleIntent on the worker thread, so the client exists before any request runs.
        if (mClient == null) {
            mClient = createClient(intent != null ? intent.getStringExtra(EXTRA_USER_AGENT) : null);
        }
        super.onStart(intent, startId);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null)
            return;

        final String referenceKey   = intent.getStringExtra(EXTRA_REFERENCE_KEY);
        final boolean forceUpdate   = intent.getBooleanExtra(EXTRA_FORCE_UPDATE, false);
        final boolean useV1Api      = intent.getBooleanExtra(EXTRA_USE_V1_API, false);

        final String locale = intent.getStringExtra(EXTRA_LOCALE);
        final String parent = intent.getStringExtra(EXTRA_PARENT);

        // bail if no reference key
        if (TextUtils.isEmpty(referenceKey))
            return;

        // Any key other than the three location keys is ignored.
        if (RD_REGION_CODE.equals(referenceKey)
                || RD_DISTRICT_CODE.equals(referenceKey)
                || RD_AREA_CODE.equals(referenceKey)) {
            if (useV1Api) {
                final String region = intent.getStringExtra(EXTRA_REGION);
                // Stores forceUpdate before syncLocationV1 reads the refresh preference back
                // through shouldRefreshLocationRefData.
                BaseSyncPreferencesUtil.setRefreshLocationRefData(this, forceUpdate);
                syncLocationV1(parent, region, locale);
            } else {
                syncLocation(referenceKey, parent, locale);
            }
        }
    }

    /**
     * Protected so a subclass can supply a differently configured client; onStart calls it once
     * per service instance.
     */
    protected OkHttpClient createClient(String userAgent) {
        return new OkHttpClient.Builder()
                .addInterceptor(new UserAgentInterceptor(userAgent))
                .build();
    }

    /**
     * Legacy path: fetches one level under parent, replaces it, and then records the key and
     * parent pair as synced so repeat requests return early. Nothing is marked when the fetch
     * comes back empty or the batch throws, so the next request for that pair tries again.
     */
    private void syncLocation(String referenceKey, String parent, String locale) {
        final boolean locationSyncEnabled = getResources().getBoolean(R.bool.location_sync_enabled);
        if (!locationSyncEnabled)
            return;

        // check if the data has been synced already.
        // If yes, this request can be ignored.
        if (BaseSyncPreferencesUtil.isLocationDataSynced(this, referenceKey, parent))
            return;

        String typeCode;
        // Example: RD_DISTRICT_CODE with parent "R1" requests type "D" under "R1" and stores the
        // result as district rows.
        switch (referenceKey) {
            case RD_AREA_CODE:
                typeCode = TYPE_CODE_AREA;
                break;
            case RD_DISTRICT_CODE:
                typeCode = TYPE_CODE_DISTRICT;
                break;
            case RD_REGION_CODE:
                typeCode = TYPE_CODE_REGION;
                break;

            default:
                // unsupported data type.
                return;
        }

        List<GeographicAreaItem> geographicItems = fetchLocation(typeCode, parent, locale);
        if (!geographicItems.isEmpty()) {
            if (persistLocation(referenceKey, parent, typeCode, geographicItems)) {
                // mark location data as synced
                BaseSyncPreferencesUtil.setLocationDataSyncSuccess(this, referenceKey, parent);
            }
        }
    }

    /**
     * Newer path: one request returns the whole hierarchy for region, and each non-empty level is
     * written with persistLocation. Returns early if the location_sync_enabled resource is false,
     * if region or locale is empty, or if shouldRefreshLocationRefData returns false.
     */
    private void syncLocationV1(String parent, String region, String locale) {
        final boolean locationSyncEnabled = getResources().getBoolean(R.bool.location_sync_enabled);
        if (!locationSyncEnabled)
            return;

        if (TextUtils.isEmpty(region)) {
            return;
        }

        if (TextUtils.isEmpty(locale)) {
            return;
        }

        if (!BaseSyncPreferencesUtil.shouldRefreshLocationRefData(this)) {
            return;
        }

        final Map<String, List<GeographicAreaItem>> geographicItemsMap = fetchLocationV1Api(region, locale);

        if (geographicItemsMap == null) {
            return;
        }

        Set<String> keys = geographicItemsMap.keySet();

        // parseToGeographicItems fills either all three keys or none, so this loop covers regions,
        // districts and areas in HashMap iteration order. For intents from createLoadDataIntent
        // the parent is null, so each call deletes every row of that reference type before
        // inserting.
        for (String referenceKey: keys) {
            List<GeographicAreaItem> geographicItems = geographicItemsMap.get(referenceKey);

            if (geographicItems == null || geographicItems.isEmpty()) {
                continue;
            }

            String typeCode;

            switch (referenceKey) {
                case RD_AREA_CODE:
                    typeCode = TYPE_CODE_AREA;
                    break;
                case RD_DISTRICT_CODE:
                    typeCode = TYPE_CODE_DISTRICT;
                    break;
                case RD_REGION_CODE:
                    typeCode = TYPE_CODE_REGION;
                    break;

                default:
                    // unsupported data type.
                    return;
            }

            // The result is not checked, so a failed batch for one level does not stop the other
            // levels from being written.
            persistLocation(referenceKey, parent, typeCode, geographicItems);
        }

        if (keys.isEmpty()) {
            BaseSyncPreferencesUtil.setRefreshLocationRefData(this, false);
        }
    }

    private Map<String, List<GeographicAreaItem>> fetchLocationV1Api(String region, String locale) {
        // The URL is the API host joined by "/" to the hierarchy path formatted with region and
        // locale.
        String join = StringUtils.join("/", new String[]{
                getApiHost(),
                getString(R.string.API_REFERENCE_DATA_BY_HIERARCHY, region, locale)});
        Call call = mClient.newCall(new Request.Builder().url(join).build());

        Map<String, List<GeographicAreaItem>> geographicAreas = null;

        try {
            // This blocking call is allowed because onHandleIntent runs on a worker thread; the
            // Firebase Performance wrapper records the request as it executes.
            final Response response = FirebasePerfOkHttpClient.execute(call);
            geographicAreas = parseToGeographicItems(response, region);
        } catch (IOException | JsonSyntaxException e) {
            LogUtils.e(TAG, e.toString());
        }

        // After a network or parse failure the map is empty, so syncLocationV1 never receives null
        // from here.
        if (geographicAreas == null) {
            geographicAreas = Collections.emptyMap();
        }

        return geographicAreas;
    }

    private List<GeographicAreaItem> fetchLocation(String typeCode, String parent, String locale) {
        // Builds legacy host / language / geographic-area resource / typeCode / parent, with the
        // language from getMappedLanguageCode. For example, locale "in", type "D" and parent "R1"
        // give a path that ends in the segments ms, the resource, D and R1.
        String join = StringUtils.join("/", new String[]{
                getLegacyHost(),
                getMappedLanguageCode(locale),
                getString(R.string.API_REFERENCE_DATA_GEOGRAPHIC_AREA),
                typeCode,
                parent});
        Call call = mClient.newCall(new Request.Builder().url(join).build());

        GeographicArea geographicArea = null;

        try {
            final Response response = FirebasePerfOkHttpClient.execute(call);
            final String responseBodyAsString = response.body().string();
            // Gson maps the "geographic_area" array into GeographicAreaItem objects by their field
            // names code, description and parent.
            geographicArea = mGson.fromJson(responseBodyAsString, GeographicArea.class);
        }
        catch (IOException | JsonSyntaxException e) {
            LogUtils.e(TAG, "Error fetching location with message\n%s", e.getMessage());
        }

        // Returns an empty list rather than null on error or on an empty payload, and syncLocation
        // treats that as nothing to persist.
        if (geographicArea != null
                && geographicArea.geographicAreaList != null
                && !geographicArea.geographicAreaList.isEmpty()) {
            return geographicArea.geographicAreaList;
        }

        return Collections.emptyList();
    }

    /**
     * Expects a JSON object keyed by region code, each value holding a "region" name and an
     * optional "districts" array of objects with k, v and an optional "areas" array of k and v
     * objects. Example:
     * {"R1":{"region":"North","districts":[{"k":"D1","v":"Town","areas":[{"k":"A1","v":"Square"}]}]}}
     * yields region R1 "North" whose parent is the requested region, district D1 with parent R1,
     * and area A1 with parent D1.
     */
    private Map<String, List<GeographicAreaItem>> parseToGeographicItems(Response response, String region) {
        Map<String, List<GeographicAreaItem>> map = new HashMap<>();

        if (response != null) {
            try {
                final List<GeographicAreaItem> regions      = new ArrayList<>();
                final List<GeographicAreaItem> districts    = new ArrayList<>();
                final List<GeographicAreaItem> areas        = new ArrayList<>();

                // The body is read once. A JSON or I/O error at any point jumps past the puts
                // below, so the map stays empty instead of holding a partial hierarchy.
                JSONObject hierarchy = new JSONObject(response.body().string());

                JSONArray names = hierarchy.names();

                if (names != null) {
                    for (int i = 0; i < names.length(); i++) {
                        GeographicAreaItem regionItem = new GeographicAreaItem();
                        regionItem.code = names.getString(i);
                        if (hierarchy.has(regionItem.code)) {
                            JSONObject region1 = hierarchy.getJSONObject(regionItem.code);

                            regionItem.description = region1.getString("region");
                            // Top-level items take the requested region id as their parent, while
                            // each lower level takes the code of the item above it.
                            regionItem.parent = region;
                            regions.add(regionItem);

                            if (region1.has("districts")) {
                                JSONArray districtsArray = region1.getJSONArray("districts");

                                for (int j = 0; j < districtsArray.length(); j++) {
                                    GeographicAreaItem item = new GeographicAreaItem();
                                    JSONObject district = districtsArray.getJSONObject(j);
                                    item.code = district.getString("k");
                                    item.description = district.getString("v");
                                    item.parent = regionItem.code;

                                    districts.add(item);

                                    if (district.has("areas")) {
                                        JSONArray areasArray = district.getJSONArray("areas");

                                        for (int k = 0; k < areasArray.length(); k++) {
                                            GeographicAreaItem areaItem = new GeographicAreaItem();
                                            JSONObject area = areasArray.getJSONObject(k);
                                            areaItem.code = area.getString("k");
                                            areaItem.description = area.getString("v");
                                            areaItem.parent = item.code;

                                            areas.add(areaItem);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                // When any level has data, all three lists are stored, including empty ones;
                // syncLocationV1 skips the empty lists.
                if (!regions.isEmpty() || !districts.isEmpty() || !areas.isEmpty()) {
                    map.put(RD_REGION_CODE, regions);
                    map.put(RD_DISTRICT_CODE, districts);
                    map.put(RD_AREA_CODE, areas);
                }

            } catch (IOException | JSONException e) {
                e.printStackTrace();
            }
        }

        return map;
    }

    /**
     * Replaces the rows of one reference type in a single applyBatch call. The delete is queued
     * first and the inserts after it, so the delete does not remove the new rows. Returns true
     * only if applyBatch completes without throwing.
     */
    private boolean persistLocation(String referenceKey, String parent, String typeCode,
                                    List<GeographicAreaItem> geographicItems) {
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();

        String where = "reference_data_type=?";

        // Wipe out existing data of the same reference data type (and parent) before syncing.
        String[] selectionArgs = {referenceKey};

        // With no parent, the delete covers every row of the reference type; with a parent, only
        // that parent's rows are removed.
        if (parent != null && !parent.isEmpty()) {
            where += " AND parent=?";
            selectionArgs = new String[] { referenceKey, parent };
        }

        ops.add(ContentProviderOperation
                .newDelete(ReferenceDataModel.CONTENT_URI)
                .withSelection(where, selectionArgs)
                .build());

        // sort_order keeps the server order, so three items get 0, 1 and 2 and the batch holds
        // four operations including the delete. Each row stores the item's own parent, which in
        // the V1 path can differ from the parent used in the delete.
        for (int i = 0; i < geographicItems.size(); i++) {
            GeographicAreaItem data = geographicItems.get(i);

            ops.add(ContentProviderOperation
                    .newInsert(ReferenceDataModel.CONTENT_URI)
                    .withValue("reference_data_type", referenceKey)
                    .withValue("abbreviation", data.code)
                    .withValue("description", data.description)
                    .withValue("sort_order", i)
                    .withValue("parent", data.parent)
                    .withValue("type_code", typeCode)
                    .build());
        }

        try {
            ContentResolver resolver = getContentResolver();
            resolver.applyBatch(BaseProvider.CONTENT_AUTHORITY, ops);
            return true;
        } catch (RemoteException | OperationApplicationException e) {
            LogUtils.e(TAG, e.getMessage());
        }

        return false;
    }

    /**
     * The protected host getters let a subclass send requests to other servers.
     */
    protected String getLegacyHost() {
        return ServerConfig.getLegacyApiHost();
    }

    protected String getApiHost() {
        return ServerConfig.getApiHost();
    }

    /**
     * A null or empty code becomes "en", and a locale that is not a key of LANGUAGE_MAP yields
     * null.
     */
    protected String getMappedLanguageCode(String languageCode) {
        String locale = TextUtils.isEmpty(languageCode) ? LOCALE_EN : languageCode;
        return LANGUAGE_MAP.get(locale);
    }

    /**
     * One row of reference data: code is stored as abbreviation, description as description, and
     * parent as parent. Gson fills it in the legacy path, and parseToGeographicItems builds it by
     * hand in the V1 path.
     */
    private static class GeographicAreaItem {
        String code;
        String description;
        String parent;
    }

    /**
     * Response of the legacy geographic area API; only the "geographic_area" list is used.
     */
    private static class GeographicArea {
        @SerializedName("geographic_area")
        ArrayList<GeographicAreaItem> geographicAreaList;
    }
}
