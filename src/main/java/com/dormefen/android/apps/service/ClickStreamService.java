/*
 * Background service that turns each tracking Intent into one GET request on the track host.
 * onCreate builds the HTTP client before any intent is handled. onHandleIntent then builds the URL
 * with getUrl and passes it to sendRequest, which retries on a false result. The query string
 * carries the non-empty common extras in lower case, a timestamp, the app version, a mapped
 * contact channel and ids chosen by the insight type.
 */
package com.dormefen.android.apps.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.ContextWrapper;
import com.dormefen.android.apps.http.GsonRequest;
import com.dormefen.android.apps.http.HttpClient;
import com.dormefen.android.apps.util.LogUtils;
import com.dormefen.android.apps.util.NetworkUtil;

import java.io.IOException;
import java.util.Map;

import okhttp3.Response;

public class ClickStreamService extends IntentService {

    public static final String EXTRA_USER_ID = "user_id";
    public static final String EXTRA_EVENT_TYPE = "event_type";
    public static final String EXTRA_SOURCE = "source";
    public static final String EXTRA_REGION = "region";
    public static final String EXTRA_DEVICE_ID = "device_id";
    public static final String EXTRA_SECTION = "section";
    public static final String EXTRA_CHANNEL = "channel";
    public static final String EXTRA_INSIGHT_TYPE = "insight_type";
    public static final String EXTRA_AGENT_ID = "agent_id";
    public static final String EXTRA_PROPERTY_ID = "property_id";
    public static final String EXTRA_LISTING_ID = "listing_id";
    public static final String EXTRA_DEVELOPER_ID = "developer_id";
    public static final String EXTRA_APP_VERSION = "app_version";

    private static final String TAG = ClickStreamService.class.getSimpleName();

    private static final String TIMESTAMP = "timestamp";
    /**
     * Maps the channel names sent in the Intent to the values used for tracking. A name missing
     * from this map adds no channel parameter.
     */
    private static final Map<String, String> CHANNELS = new ArrayMap<String, String>() {{
        put("Call", "call");
        put("SMS", "sms");
        put("Email", "app-form");
    }};

    /**
     * This counts retries after the first attempt, so a value of 2 allows up to three requests.
     */
    private static final int MAX_RETRIES = 2;

    private HttpClient mHttpClient;

    /**
     * A request is counted as successful only when the status code equals HttpClient.SC_OK.
     */
    static class Request extends GsonRequest<Boolean> {
        Request(String url) {
            // 0 is the GET method
            super(0, url, Boolean.class, null, null, null);
        }

        @Override
        protected Boolean parseResponse(Response response) throws IOException {
            // Any other status code returns false, which makes sendRequest try again.
            return response.code() == HttpClient.SC_OK;
        }
    }

    public ClickStreamService() {
        super(ClickStreamService.class.getName());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // onCreate runs before any onHandleIntent call, so the client exists by the time get uses
        // it.
        mHttpClient = new HttpClient(this, true);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // IntentService can deliver a null intent, and in that case nothing is sent.
        if (intent == null) {
            return;
        }

        ContextWrapper contextWrapper = new ContextWrapper(this);
        String url = getUrl(contextWrapper, intent);
        LogUtils.v(TAG, url);
        // The argument is the total number of attempts: 2 + 1 = 3.
        sendRequest(url, MAX_RETRIES + 1);
    }

    private void sendRequest(final String url, int retriesLeft) {
        // retriesLeft counts the attempts still allowed. Trace: 3 fails, then 2 fails, then 1
        // fails, and the call with 0 returns, so at most three requests are made.
        if (retriesLeft == 0) {
            return;
        }

        try {
            // An IOException is caught below and stops further attempts, so only a false result
            // leads to another try.
            boolean success = get(new Request(url));

            if (!success) {
                LogUtils.e(TAG, "Click stream request failed");
                // Decrementing before the recursive call makes the counter reach zero, which
                // bounds the recursion.
                sendRequest(url, --retriesLeft);
            }
        } catch (IOException e) {
        }
    }

    protected boolean get(GsonRequest<Boolean> request)
            throws IOException {
        // Network availability is checked again on every attempt and passed to the client.
        return mHttpClient.get(request, NetworkUtil.isNetworkAvailable(this));
    }

    private static String getUrl(ContextWrapper contextWrapper, Intent intent) {
        // Each of these six extras is copied under its own key when it is not empty.
        String[] commonParams = new String[]{EXTRA_USER_ID, EXTRA_EVENT_TYPE, EXTRA_SOURCE,
                EXTRA_REGION, EXTRA_DEVICE_ID, EXTRA_SECTION};

        Uri.Builder builder = Uri.parse(ServerConfig.getTrackHost()).buildUpon();

        // add common parameters
        for (String param : commonParams) {
            String value = intent.getStringExtra(param);

            if (!TextUtils.isEmpty(value)) {
                // toLowerCase uses the default locale.
                builder.appendQueryParameter(param, value.toLowerCase());
            }
        }

        // The timestamp and the app version are appended on every request, whatever extras are
        // present.
        builder.appendQueryParameter(TIMESTAMP, String.valueOf(System.currentTimeMillis()));
        builder.appendQueryParameter(EXTRA_APP_VERSION, contextWrapper.getVersion());

        // add channel parameters, if applicable
        String channel = intent.getStringExtra(EXTRA_CHANNEL);

        if (!TextUtils.isEmpty(channel)) {
            // The lookup is case-sensitive, so "Call" maps to "call", while "call" finds no entry
            // and adds no parameter.
            String mappedChannel = CHANNELS.get(channel);

            if (!TextUtils.isEmpty(mappedChannel)) {
                builder.appendQueryParameter(EXTRA_CHANNEL, mappedChannel);
            }
        }

        // add insight parameters, if applicable
        String insightType = intent.getStringExtra(EXTRA_INSIGHT_TYPE);

        if (!TextUtils.isEmpty(insightType)) {
            // The insight type decides which ids are sent. "Property" sends the listing extra
            // under property_id, "Developer" sends the agent extra under developer_id, and any
            // other type adds no id.
            switch (insightType) {
                case "Property":
                    addId(builder, EXTRA_AGENT_ID, intent.getStringExtra(EXTRA_AGENT_ID));
                    addId(builder, EXTRA_PROPERTY_ID, intent.getStringExtra(EXTRA_LISTING_ID));
                    break;
                case "Agent":
                    addId(builder, EXTRA_AGENT_ID, intent.getStringExtra(EXTRA_AGENT_ID));
                    break;
                case "Listing":
                    addId(builder, EXTRA_AGENT_ID, intent.getStringExtra(EXTRA_AGENT_ID));
                    addId(builder, EXTRA_LISTING_ID, intent.getStringExtra(EXTRA_LISTING_ID));
                    break;
                case "Developer":
                    // the developer id is passed in the agent id extra
                    addId(builder, EXTRA_DEVELOPER_ID, intent.getStringExtra(EXTRA_AGENT_ID));
                    addId(builder, EXTRA_LISTING_ID, intent.getStringExtra(EXTRA_LISTING_ID));
                    break;
                default:
                    break;
            }
        }

        return builder.build().toString();
    }

    private static void addId(Uri.Builder builder, String key, String value) {
        // A null or empty id is skipped so that no blank parameter is added.
        if (TextUtils.isEmpty(value)) {
            return;
        }

        builder.appendQueryParameter(key, value);
    }
}
