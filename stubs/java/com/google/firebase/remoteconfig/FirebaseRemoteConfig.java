// Stand-in for Firebase Remote Config: XML defaults, plus values fetched over HTTP from the local backend stand-in (GET <base>/remote-config).
package com.google.firebase.remoteconfig;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseApp;
import com.google.firebase.FirebaseException;

import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The server's base URL is the system property {@code remoteconfig.url} when set, else the app's string resource
 * {@code API_HOST} (formatted like the app's ServerConfig does). Fetched values count only once activated.
 */
public class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private static FirebaseApp instanceApp;

    private final Context context;
    private final ExecutorService executor = Executors.newSingleThreadExecutor(runnable -> {
        Thread thread = new Thread(runnable, "remote-config-fetch");
        thread.setDaemon(true);
        return thread;
    });
    private Map<String, String> defaults = new HashMap<>();
    private Map<String, String> activated = new HashMap<>();
    private Map<String, String> fetched;
    private long fetchedAtMillis;
    private boolean fetchedActivated;
    private long minimumFetchIntervalInSeconds = new FirebaseRemoteConfigSettings.Builder().build().getMinimumFetchIntervalInSeconds();
    private Task<Void> fetchInFlight;

    private FirebaseRemoteConfig(Context context) {
        this.context = context;
    }

    /** One instance per default FirebaseApp; throws IllegalStateException when Firebase has not been initialised. */
    public static synchronized FirebaseRemoteConfig getInstance() {
        FirebaseApp app = FirebaseApp.getInstance();
        if (instance == null || instanceApp != app) {
            instance = new FirebaseRemoteConfig(app.getApplicationContext());
            instanceApp = app;
        }
        return instance;
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        minimumFetchIntervalInSeconds = settings.getMinimumFetchIntervalInSeconds();
        return Tasks.forResult(null);
    }

    /** Reads {@code <defaultsMap><entry><key/><value/></entry>...</defaultsMap>}. */
    public Task<Void> setDefaultsAsync(int resourceId) {
        Map<String, String> parsed = new HashMap<>();
        try {
            XmlResourceParser parser = context.getResources().getXml(resourceId);
            String tag = null;
            String key = null;
            String value = null;
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = parser.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    if ("entry".equals(parser.getName())) {
                        if (key != null && value != null) {
                            parsed.put(key, value);
                        }
                        key = null;
                        value = null;
                    }
                    tag = null;
                } else if (event == XmlPullParser.TEXT && tag != null) {
                    if ("key".equals(tag)) {
                        key = parser.getText();
                    } else if ("value".equals(tag)) {
                        value = parser.getText();
                    }
                }
            }
            parser.close();
        } catch (Exception e) {
            return Tasks.forException(e);
        }
        synchronized (this) {
            defaults = parsed;
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> fetch() {
        return fetch(minimumFetchIntervalInSeconds);
    }

    /**
     * Keeps the last fetched values while they are younger than the interval, and joins a fetch already running.
     * A fetch that gets no answer from the server fails and leaves the values as they were.
     */
    public synchronized Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        if (fetchInFlight != null && !fetchInFlight.isComplete()) {
            return fetchInFlight;
        }
        if (fetched != null && System.currentTimeMillis() - fetchedAtMillis < minimumFetchIntervalInSeconds * 1000) {
            return Tasks.forResult(null);
        }
        final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        final String base = System.getProperty("remoteconfig.url");
        executor.execute(() -> {
            try {
                Map<String, String> values = download(base);
                synchronized (FirebaseRemoteConfig.this) {
                    fetched = values;
                    fetchedAtMillis = System.currentTimeMillis();
                    fetchedActivated = false;
                }
                result.setResult(null);
            } catch (Exception e) {
                // Fetch failures come out as a plain FirebaseException. Firebase uses its Remote
                // Config exception subclasses for these, so a catch written for those subclasses
                // will not see this one.
                result.setException(new FirebaseException("Remote Config fetch failed: " + e, e));
            }
        });
        fetchInFlight = result.getTask();
        return fetchInFlight;
    }

    /** True when this call made newly fetched values the active ones; false when there was nothing new. */
    public synchronized Task<Boolean> activate() {
        if (fetched == null || fetchedActivated) {
            return Tasks.forResult(false);
        }
        activated = fetched;
        fetchedActivated = true;
        return Tasks.forResult(true);
    }

    public Task<Boolean> fetchAndActivate() {
        return fetch().onSuccessTask(executor, unused -> activate());
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (activated.containsKey(key)) {
            return new Value(activated.get(key), VALUE_SOURCE_REMOTE);
        }
        if (defaults.containsKey(key)) {
            return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        }
        return new Value("", VALUE_SOURCE_STATIC);
    }

    private Map<String, String> download(String base) throws Exception {
        if (base == null || base.isEmpty()) {
            Resources resources = context.getResources();
            int id = resources.getIdentifier("API_HOST", "string", context.getPackageName());
            if (id == 0) {
                throw new IOException("no remoteconfig.url property and no API_HOST string resource");
            }
            base = context.getString(id, "");
        }
        while (base.endsWith("/")) {
            base = base.substring(0, base.length() - 1);
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(base + "/remote-config").openConnection();
        connection.setConnectTimeout(10000);
        connection.setReadTimeout(10000);
        try {
            int code = connection.getResponseCode();
            if (code != HttpURLConnection.HTTP_OK) {
                throw new IOException("HTTP " + code + " from " + connection.getURL());
            }
            JSONObject json = new JSONObject(read(connection.getInputStream()));
            Map<String, String> values = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                if (!json.isNull(key)) {
                    values.put(key, String.valueOf(json.get(key)));
                }
            }
            return values;
        } finally {
            connection.disconnect();
        }
    }

    private static String read(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) != -1; ) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override
        public String asString() {
            return value;
        }

        /** A flag is on when its value is "true", in any case. */
        @Override
        public boolean asBoolean() {
            // Only "true", trimmed and in any case, gives true here; every other value gives false
            // and nothing throws. Firebase also counts "1", "t", "yes", "y" and "on" as true, and
            // throws IllegalArgumentException for a value in neither of its lists.
            return "true".equalsIgnoreCase(value.trim());
        }

        @Override
        public int getSource() {
            return source;
        }
    }
}
