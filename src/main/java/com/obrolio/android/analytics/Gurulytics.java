/*
 * Routes app analytics calls to whichever backends a GurulyticsConfiguration turns on: Google
 * Analytics, Tag Manager, Firebase Analytics, Crashlytics and Adjust. getInstance hands out one
 * lazily built Impl held in a static field and bound to the application context. init must be
 * called on it before the methods that check the stored configuration, since that field is null
 * until then. Activity lifecycle hooks go to Google Analytics and Adjust, events go to Tag
 * Manager's data layer and Firebase, and user identity is written to or cleared from Crashlytics
 * and Firebase user properties. Remote config starts as a base RemoteConfigUtil that returns
 * defaults, and a Firebase-backed one replaces it once Firebase is enabled and an app is
 * registered.
 */
package com.obrolio.android.analytics;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.format.DateUtils;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustConfig;
import com.adjust.sdk.LogLevel;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.tagmanager.TagManager;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseApp;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.obrolio.android.analytics.models.GurulyticsAgent;
import com.obrolio.android.analytics.models.GurulyticsUser;

import java.util.Map;

public abstract class Gurulytics {

    /**
     * Starts as the base class, whose fetchAndActivate returns null and whose getters return the
     * given defaults. Impl swaps in a Firebase-backed instance when Firebase is enabled and a
     * Firebase app exists.
     */
    protected RemoteConfigUtil remoteConfigUtil = new RemoteConfigUtil();

    private static Gurulytics instance;

    /**
     * Synchronized so that concurrent first calls build only one Impl, and later calls ignore
     * their argument. Keeping the application context rather than the caller's lets this
     * process-wide instance outlive any Activity that is passed in.
     */
    public static synchronized Gurulytics getInstance(Context appContext) {
        if (instance == null) {
            instance = new Impl(appContext.getApplicationContext());
        }
        return instance;
    }

    /**
     * call at {@link android.app.Activity#onStart()}
     *
     * @param activity Current activity
     */
    public abstract void reportStart(Activity activity);

    /**
     * call at {@link android.app.Activity#onResume()}
     *
     * @param activity Current activity
     */
    public abstract void reportResume(Activity activity);

    /**
     * call at {@link android.app.Activity#onPause()}
     *
     * @param activity Current activity
     */
    public abstract void reportPause(Activity activity);

    /**
     * call at {@link android.app.Activity#onStop()}
     *
     * @param activity Current activity
     */
    public abstract void reportStop(Activity activity);

    /**
     * Must run before the methods that read the configuration. A second call replaces the
     * configuration and repeats each setup step.
     */
    public abstract void init(GurulyticsConfiguration configuration);

    public abstract void track(String event, Map<String, Object> data);

    public abstract void trackECommerce(String event, Bundle data);

    public abstract void trackException(Throwable ex);

    public abstract void logException(String event, String errorMsg, Throwable ex);

    public abstract void identifyUser(GurulyticsUser user);

    public abstract void removeUserIdentifier();

    public abstract void setUserLocale(String locale);

    public abstract void setUserCountry(String country);

    public abstract String getDeviceUid();

    /**
     * Fetch the latest configurations from the Remote Config service.
     */
    public Task<Boolean> fetchAndActivate() {
        // Delegates to the current remoteConfigUtil, so the result is null until init or
        // identifyUser has installed the Firebase-backed one.
        return remoteConfigUtil.fetchAndActivate();
    }

    /**
     * Get RemoteConfigUtil
     */
    public RemoteConfigUtil getRemoteConfigUtil() {
        return remoteConfigUtil;
    }

    private static class Impl extends Gurulytics {
        /**
         * Stays empty until init copies the stored device id into it.
         */
        private String deviceUid = "";
        /**
         * Built lazily by getTracker, either on the thread started in init or by the first caller
         * that needs it.
         */
        private Tracker gaTracker;
        final Context context;
        GurulyticsConfiguration configuration;

        Impl(Context appContext) {
            this.context = appContext;
        }

        @Override
        public void init(GurulyticsConfiguration configuration) {
            this.configuration = configuration;
            generateDeviceUid();

            if (!TextUtils.isEmpty(configuration.gtmContainer)) {
                initTagManager();
            }

            if (!TextUtils.isEmpty(configuration.gaTrackingId)) {
                // Creates the tracker off the calling thread. Because getTracker is synchronized,
                // a trackException arriving meanwhile waits and then reuses the same tracker
                // rather than building a second one.
                new Thread(() -> getTracker()).start();
            }

            // Only swaps the util when Firebase is enabled and a Firebase app is registered.
            initRemoteConfigUtil();

            if (!TextUtils.isEmpty(configuration.adjustAppId)) {
                initAdjust(configuration.adjustAppId);
            }

            if (configuration.firebaseEnabled) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);

                // The tracking_id property is null when Google Analytics was not enabled, and
                // deviceId reads the same stored id that generateDeviceUid copied into deviceUid.
                firebaseAnalytics.setUserProperty("App_Release", "New");
                firebaseAnalytics.setUserProperty("tracking_id", configuration.gaTrackingId);
                firebaseAnalytics.setUserProperty("asset", context.getString(R.string.asset));
                firebaseAnalytics.setUserProperty("deviceId", SharedPreferencesUtil.getDeviceId(context));
                firebaseAnalytics.setUserProperty("debug", String.valueOf(false));
            }
        }

        @Override
        public void reportStart(Activity activity) {
            if (!TextUtils.isEmpty(configuration.gaTrackingId)) {
                GoogleAnalytics.getInstance(context).reportActivityStart(activity);
            }
        }

        @Override
        public void reportResume(Activity activity) {
            // Adjust receives resume and pause whatever the configuration says, unlike the Google
            // Analytics start and stop hooks.
            Adjust.getDefaultInstance().onResume();
        }

        @Override
        public void reportPause(Activity activity) {
            Adjust.getDefaultInstance().onPause();
        }

        @Override
        public void reportStop(Activity activity) {
            if (!TextUtils.isEmpty(configuration.gaTrackingId)) {
                GoogleAnalytics.getInstance(context).reportActivityStop(activity);
            }
        }

        @Override
        public void track(String event, Map<String, Object> data) {
            if (!TextUtils.isEmpty(configuration.gtmContainer)) {
                TagManager tagManager = TagManager.getInstance(context);
                tagManager.getDataLayer().pushEvent(event, data);
            }
            // Tag Manager gets the map as given, while Firebase gets string values only. Each
            // non-null value is turned into text with toString and null values are dropped, so
            // {price=12, note=null} becomes a bundle holding price="12". With Firebase enabled,
            // data must not be null because its entries are iterated.
            if (configuration.firebaseEnabled) {
                Bundle bundle = new Bundle();
                for (Map.Entry<String, Object> entry : data.entrySet()) {
                    if (entry.getValue() != null) {
                        bundle.putString(entry.getKey(), entry.getValue().toString());
                    }
                }
                FirebaseAnalytics.getInstance(context).logEvent(event, bundle);

            }
        }

        @Override
        public void trackECommerce(String event, Bundle data) {
            // Passes the Bundle through unchanged, so typed ecommerce parameters such as numbers
            // keep their types, unlike in track.
            if (configuration.firebaseEnabled) {
                FirebaseAnalytics.getInstance(context)
                        .logEvent(event, data);
            }
        }

        @Override
        public void trackException(Throwable ex) {
            // Returns quietly when Google Analytics is off or there is nothing to report.
            // Otherwise the hit is sent as non-fatal, with the exception message, which may be
            // null, as its description.
            if (TextUtils.isEmpty(configuration.gaTrackingId)) return;

            if (ex == null) {
                return;
            }

            // May build the tracker on this thread if the one started in init has not finished.
            Tracker gaTracker = getTracker();
            HitBuilders.ExceptionBuilder consoleExceptionHitBuilder = new HitBuilders.ExceptionBuilder()
                    .setDescription(ex.getMessage())
                    .setFatal(false);

            gaTracker.send(consoleExceptionHitBuilder.build());
        }

        @Override
        public void identifyUser(GurulyticsUser user) {

            if (configuration.crashlytics) {
                FirebaseCrashlytics.getInstance().setUserId(user.getId());
            }

            if (configuration.firebaseEnabled) {
                // Runs again here, so while a Firebase app is registered each identified user gets
                // a new Firebase-backed util. A reference taken earlier from getRemoteConfigUtil
                // keeps pointing at the previous instance.
                initRemoteConfigUtil();

                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                setFirebaseUser(user, firebaseAnalytics);
            }
        }

        @Override
        public void removeUserIdentifier() {
            if (configuration.crashlytics) {
                // Crashlytics is cleared with an empty id, while Firebase properties are cleared
                // with null.
                FirebaseCrashlytics.getInstance().setUserId("");
            }

            if (configuration.firebaseEnabled) {
                FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(context);
                removeFirebaseUser(firebaseAnalytics);
            }
        }

        @Override
        public void setUserLocale(String locale) {
            if (configuration.firebaseEnabled) {
                log("Set user locale " + locale);
                FirebaseAnalytics.getInstance(context)
                        .setUserProperty("app_locale", locale);
            }
        }

        @Override
        public void setUserCountry(String country) {
            if (configuration.firebaseEnabled) {
                log("Set user country " + country);
                FirebaseAnalytics.getInstance(context)
                        .setUserProperty("User_Country", country);
            }
        }

        @Override
        public String getDeviceUid() {
            return deviceUid;
        }

        @Override
        public void logException(String event, String errorMsg, Throwable ex) {
            // Goes to Crashlytics without checking the configuration. The message is logged first
            // so that it accompanies the recorded throwable in the report.
            FirebaseCrashlytics.getInstance().log(errorMsg);
            FirebaseCrashlytics.getInstance().recordException(ex);
        }

        private void initRemoteConfigUtil() {
            // FirebaseApp.getApps is empty when no Firebase app has been initialized in this
            // process, and in that case the base util is kept.
            if (configuration.firebaseEnabled && !FirebaseApp.getApps(context).isEmpty()) {
                remoteConfigUtil = new FirebaseRemoteConfigUtil(context);
            }
        }

        private void generateDeviceUid() {
            deviceUid = SharedPreferencesUtil.getDeviceId(context);
        }

        /**
         * Locks on the Impl so that the init thread and other callers never both create a tracker.
         */
        private synchronized Tracker getTracker() {
            if (gaTracker == null) {
                initGoogleAnalytics();
            }
            return gaTracker;
        }

        void initGoogleAnalytics() {
            //Google analytics
            log("Init Google Analytics " + configuration.gaTrackingId);
            GoogleAnalytics gaInstance = GoogleAnalytics.getInstance(context);
            gaTracker = gaInstance.newTracker(configuration.gaTrackingId);
            // Automatic screen hits follow screenTrackEnabled, while uncaught exception reporting
            // is always switched on. This method has no lock of its own and relies on being
            // reached through getTracker.
            gaTracker.enableAutoActivityTracking(configuration.screenTrackEnabled);
            gaTracker.enableExceptionReporting(true);
        }

        private void initTagManager() {
            log("Init TagManager " + configuration.gtmContainer);
            TagManager tagManager = TagManager.getInstance(context);
            tagManager.loadContainerPreferNonDefault(configuration.gtmContainer, -1);
        }

        void initAdjust(String adjustAppId) {
            log("Init Adjust " + adjustAppId);
            LogLevel adjustLogLevel = LogLevel.ERROR;
            // Always uses the production environment and logs only errors.
            AdjustConfig config = new AdjustConfig(context, adjustAppId, AdjustConfig.ENVIRONMENT_PRODUCTION);
            config.setLogLevel(adjustLogLevel);

            Adjust.onCreate(config);
        }

        private void setFirebaseUser(GurulyticsUser user, FirebaseAnalytics firebaseAnalytics) {
            firebaseAnalytics.setUserProperty("id", user.getId());
            firebaseAnalytics.setUserProperty("name", user.getName());
            firebaseAnalytics.setUserProperty("email", user.getEmail());
            firebaseAnalytics.setUserProperty("phone", user.getPhone());
            firebaseAnalytics.setUserProperty("role", user.getRole());
            // Agents add four more properties. For them getExpiryDate must not be null, and the
            // date is formatted as a date only, in the device's locale.
            if (user instanceof GurulyticsAgent) {
                GurulyticsAgent agent = (GurulyticsAgent) user;
                firebaseAnalytics.setUserProperty("agency", agent.getAgency());
                firebaseAnalytics.setUserProperty("account_type", agent.getAccountType());
                firebaseAnalytics.setUserProperty("account_rule", agent.getAccountRule());
                firebaseAnalytics.setUserProperty("expiry_date", DateUtils.formatDateTime(context, agent.getExpiryDate().getTime(), DateUtils.FORMAT_SHOW_DATE));
            }
        }

        private void removeFirebaseUser(FirebaseAnalytics firebaseAnalytics) {
            // Clears the agent properties too, whatever the last user was, so switching from an
            // agent to another user leaves no stale agency or expiry values.
            firebaseAnalytics.setUserProperty("id", null);
            firebaseAnalytics.setUserProperty("name", null);
            firebaseAnalytics.setUserProperty("email", null);
            firebaseAnalytics.setUserProperty("phone", null);
            firebaseAnalytics.setUserProperty("role", null);
            firebaseAnalytics.setUserProperty("agency", null);
            firebaseAnalytics.setUserProperty("account_type", null);
            firebaseAnalytics.setUserProperty("account_rule", null);
            firebaseAnalytics.setUserProperty("expiry_date", null);
        }

    }

    /**
     * Has an empty body, so the messages built in init and in the setters are discarded.
     */
    static void log(String s) {
    }

}
