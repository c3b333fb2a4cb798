/*
 * Reference data sync service that handles the developer property type key itself and passes every
 * other key to ReferenceDataSyncService. For that key it makes a conditional GET for the developer
 * project constants, using the Last-Modified value stored for the exact URL. It maps the
 * normalized JSON onto nested arrays and inserts each array as ordered rows in the reference data
 * provider. A 304, a failed response or a parse error leaves the stored rows as they are. The two
 * static factories build start intents whose reference key picks the path.
 */
package com.dormefen.android.apps.service;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.os.RemoteException;
import android.text.TextUtils;

import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.util.SyncPreferencesUtil;
import com.dormefen.android.sqlite.BaseProvider;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;
import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.HttpUrl;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class DeveloperConstantsSyncService extends ReferenceDataSyncService {
    private static final String API_VERSION = "v2";
    private static final String PATH_DEVELOPER_PROJECTS = "developerprojects";
    private static final String PATH_CONSTANTS = "constants";
    private static final String PARAM_TARGET_COUNTRY = "targetCountry";
    private static final String PARAM_LOCALE = "locale";
    private static final String HEADER_IF_MODIFIED_SINCE = "If-Modified-Since";
    private static final String HEADER_LAST_MODIFIED = "Last-Modified";

    /**
     * The reference key placed here decides in onHandleIntent whether this class or the superclass
     * handles the sync.
     */
    public static Intent createSyncIntent(Context context, String referenceKey, String parent,
                                          String locale, boolean useV1Api, String userAgent) {
        return new Intent(context, DeveloperConstantsSyncService.class)
                .putExtra(EXTRA_REFERENCE_KEY, referenceKey)
                .putExtra(EXTRA_PARENT, parent)
                .putExtra(EXTRA_LOCALE, locale)
                .putExtra(EXTRA_USE_V1_API, useV1Api)
                .putExtra(EXTRA_USER_AGENT, userAgent);
    }

    /**
     * The key is fixed to RD_REGION_CODE, so onHandleIntent always passes this intent to the
     * superclass.
     */
    public static Intent createLoadDataIntent(Context context, String regionCode, String locale,
                                              boolean forceUpdate, String userAgent) {
        return new Intent(context, DeveloperConstantsSyncService.class)
                .putExtra(EXTRA_REFERENCE_KEY, "RD_REGION_CODE")
                .putExtra(EXTRA_REGION, regionCode)
                .putExtra(EXTRA_LOCALE, locale)
                .putExtra(EXTRA_USE_V1_API, true)
                .putExtra(EXTRA_FORCE_UPDATE, forceUpdate)
                .putExtra(EXTRA_USER_AGENT, userAgent);
    }

    @Override
    protected void attachBaseContext(Context base) {
        // The base context is wrapped through LocaleManager before the service uses it.
        super.attachBaseContext(LocaleManager.attach(base));
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String referenceKey = intent.getStringExtra(EXTRA_REFERENCE_KEY);

        // With no key there is nothing to sync, and the superclass is not called either.
        if (TextUtils.isEmpty(referenceKey)) {
            return;
        }

        // Only this key is handled here, and the locale extra is the only value it reads from the
        // intent.
        if ("RD_DEVELOPER_PROPERTY_TYPE".equals(referenceKey)) {
            String locale = intent.getStringExtra(EXTRA_LOCALE);
            syncDeveloperProjectsConstants(locale);
        } else {
            super.onHandleIntent(intent);
        }
    }

    private void syncDeveloperProjectsConstants(String locale) {
        DeveloperProjectsConstants constants = fetchDeveloperProjectsConstants(locale);

        // A null result covers a 304, a failed response and a parse error, and in all of these
        // cases nothing is written.
        if (constants != null) {
            persistDeveloperProjectsConstants(constants);
        }
    }

    private DeveloperProjectsConstants fetchDeveloperProjectsConstants(String locale) {
        // This builds <api host>/v2/developerprojects/constants?targetCountry=<selected
        // country>&locale=<mapped language code>.
        HttpUrl url = HttpUrl.parse(ServerConfig.getApiHost()).newBuilder()
                .addPathSegment(API_VERSION)
                .addPathSegment(PATH_DEVELOPER_PROJECTS)
                .addPathSegment(PATH_CONSTANTS)
                .addQueryParameter(PARAM_TARGET_COUNTRY, (LocaleManager.getSelectedCountry(this)))
                .addQueryParameter(PARAM_LOCALE, getMappedLanguageCode(locale)).build();

        Request.Builder builder = new Request.Builder().url(url);
        // The stored value is keyed by the full URL string, so each country and locale pair keeps
        // its own date.
        String lastModified = SyncPreferencesUtil.getLastModified(this, url.toString());

        if (!TextUtils.isEmpty(lastModified)) {
            // Sending the saved date lets the server answer 304 when nothing has changed.
            builder.header(HEADER_IF_MODIFIED_SINCE, lastModified);
        }

        // try-with-resources closes the response on every path, including the early return for
        // 304.
        try (Response response = FirebasePerfOkHttpClient.execute(mClient.newCall(builder.build()))) {

            // For a 304 the existing rows stay as they are and the stored date is not touched.
            if (response.code() == 304) { // Not Modified
                return null;
            }

            ResponseBody responseBody = response.body();

            if (responseBody != null && response.isSuccessful()) {
                // The body is read once as a string. The JSON is normalized before Gson maps its
                // fields by name onto DeveloperProjectsConstants.
                JsonElement element = JsonParser.parseString(responseBody.string());
                DeveloperProjectsConstants constants = mGson.fromJson(
                        ReferenceDataUtil.normalizeJsonObject(element), DeveloperProjectsConstants.class);
                // Saved only after the body is parsed, so a parse failure keeps the old value.
                SyncPreferencesUtil.setLastModified(this, url.toString(), response.header(HEADER_LAST_MODIFIED));
                return constants;
            }
        } catch (IOException | JsonSyntaxException e) {
        }

        // This is reached for an unsuccessful or bodyless response, or after an IO or JSON error
        // caught above.
        return null;
    }

    private void persistDeveloperProjectsConstants(DeveloperProjectsConstants constants) {
        // Residential and commercial types share one reference key but go in separate batches, so
        // sort_order restarts at 0. For example, two residential types and one commercial type get
        // sort orders 0, 1 and 0.
        persistKeyValue("RD_DEVELOPER_PROPERTY_TYPE", constants
                .residentialDeveloperPropertyTypes);
        persistKeyValue("RD_DEVELOPER_PROPERTY_TYPE", constants
                .commercialDeveloperPropertyTypes);
        persistKeyValue("RD_DEVELOPER_TENURE", constants
                .developerPropertyTenure);
        // For prices, the minimum price becomes the abbreviation and the caption becomes the
        // description.
        persistKeyValue("RD_DEVELOPER_MIN_PRICE", constants
                .developerPropertySearchPrices);
    }

    private void persistKeyValue(String referenceKey, IKeyValue[] keyValues) {
        // An array missing from the JSON stays null, and no rows are written for it.
        if (keyValues == null) {
            return;
        }

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // The array index becomes sort_order, which keeps the order the server sent.
        for (int i = 0; i < keyValues.length; i++) {
            IKeyValue keyValue = keyValues[i];

            operations.add(ContentProviderOperation.newInsert(ReferenceDataModel.CONTENT_URI)
                    .withValue("reference_data_type", referenceKey)
                    .withValue("abbreviation", keyValue.getKey())
                    .withValue("description", keyValue.getValue())
                    .withValue("sort_order", i).build());
        }

        try {
            // All the inserts for one key go through in a single applyBatch call. A failure is
            // caught, and the method returns without retrying.
            getContentResolver().applyBatch(BaseProvider.CONTENT_AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
        }
    }

    /**
     * Gson fills these fields by matching their names to JSON keys, so a rename here stops that
     * value from being read.
     */
    private static class DeveloperProjectsConstants {
        private KeyValue[] residentialDeveloperPropertyTypes;
        private KeyValue[] commercialDeveloperPropertyTypes;
        private KeyValue[] developerPropertyTenure;
        private KeySearchPrice[] developerPropertySearchPrices;

        public DeveloperProjectsConstants() {}
    }

    /**
     * Gives plain pairs and price entries the same key and value view, so persistKeyValue can
     * handle both.
     */
    private interface IKeyValue {
        String getKey();
        String getValue();
    }

    private static class KeyValue implements IKeyValue {
        private String key;
        private String value;

        public KeyValue() {}

        @Override
        public String getKey() {
            return key;
        }

        @Override
        public String getValue() {
            return value;
        }
    }

    private static class KeySearchPrice implements IKeyValue {
        private SearchPrice value;

        public KeySearchPrice() {}

        @Override
        public String getKey() {
            // The long price is written in decimal form, so 500000 becomes the key "500000".
            return String.valueOf(value.minPrice);
        }

        @Override
        public String getValue() {
            return value.caption;
        }
    }

    /**
     * The nested object inside each price entry holds a numeric minimum and its display caption.
     */
    private static class SearchPrice {
        private long minPrice;
        private String caption;

        public SearchPrice() {}
    }
}
