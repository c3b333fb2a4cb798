/*
 * Static helpers for the app's shell: snackbars and toasts, a preconfigured OkHttp client builder,
 * telephony and intent capability checks, Play Store navigation, locale overrides, URL building
 * and an app restart. The version-check path runs in order: extractAppVersion pulls a version out
 * of store page HTML, handleVersionCheckResponse compares it with the running build and caches the
 * result in BaseSharedPreferencesUtil, and isLatestVersion later reads that cached flag back. The
 * last successful check time is shared state in preferences, and it drives a grace period when a
 * check fails.
 */
package com.dormefen.android.apps.util;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.os.LocaleList;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.eldelor.android.R;
import com.dormefen.android.apps.config.ServerConfig;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.http.ForceCacheInterceptor;
import com.dormefen.android.apps.http.PersistentCookieStore;
import com.dormefen.android.apps.models.AppVersion;
import com.google.android.material.snackbar.Snackbar;

import java.io.File;
import java.io.IOException;
import java.net.CookieManager;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.Cache;
import okhttp3.JavaNetCookieJar;
import okhttp3.OkHttpClient;

public class BaseAppUtils {

    /**
     * Subdirectory of the app cache directory that holds the OkHttp response cache.
     */
    private static final String CACHE_DIR_RESPONSE = "okhttp3";
    /**
     * Grace period in whole days during which a failed store version check still reports the build
     * as latest.
     */
    private static final int TIME_DIFFERENCE_DAYS = 14;

    /**
     * Capture group 1 holds the raw text between the span tags; extractAppVersion trims it before
     * validating.
     */
    private static final String APP_STORE_VERSION_SELECTOR_REGEX;

    static {
        // Matches the "Current Version" value on the Play Store details page
        APP_STORE_VERSION_SELECTOR_REGEX =
                "<div\\s*class\\s*=\\s*\"\\w+\">"
                    + "<div\\s*class\\s*=\\s*\"\\w+\">Current\\s*Version</div>.+?"
                    + "<span\\s*class\\s*=\\s*\"htlgb\">(.+?)</span></div>";
    }

    /**
     * Passing action id 0 and a null listener makes the full overload skip the action branch, so
     * only the message shows.
     */
    public static void showSnackbar(View view, int messageResId) {
        showSnackbar(view, messageResId, 0, null);
    }

    /**
     * A null view returns without showing anything; the action text colour is always taken from
     * the accent_blue_light resource of the view's context.
     */
    public static void showSnackbar(View view, int messageResId, int actionResId, View.OnClickListener action) {
        if (view == null) {
            return;
        }

        Snackbar snackbar = Snackbar.make(view, messageResId, Snackbar.LENGTH_LONG)
                .setActionTextColor(ContextCompat.getColor(view.getContext(), R.color.accent_blue_light));

        // Both a non-zero action id and a listener are required; if either is missing, the
        // snackbar shows the message only.
        if (actionResId != 0 && action != null) {
            snackbar.setAction(actionResId, action);
        }
        snackbar.show();
    }

    /**
     * A null or empty message falls back to the generic "please try again" string, so any non-null
     * context always gets a toast.
     */
    public static void showToast(Context context, String msg) {
        if (context == null) return;
        if (!TextUtils.isEmpty(msg)) {
            Toast.makeText(context, msg, Toast.LENGTH_SHORT).show();
        } else {
            Toast.makeText(context, context.getString(R.string.ANDROID_ERROR_PLS_TRY_AGAIN),
                    Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Resolves the resource and then delegates, so a resource that resolves to an empty string
     * also ends up showing the generic error text.
     */
    public static void showToast(Context context, int msgId) {
        if (context == null) return;
        showToast(context, context.getString(msgId));
    }

    /**
     * Returns an unbuilt builder so callers can add more before build(); the disk cache is 50 *
     * 1024 * 1024 = 52,428,800 bytes, and cookies persist through PersistentCookieStore on the
     * application context.
     */
    public static OkHttpClient.Builder okHttpClientBuilder(Context context) {
        final String endPoint = ServerConfig.getLegacyApiHost();
        // The cookie policy accepts a cookie only when the legacy API host ends with the cookie's
        // domain, so cookies from other domains are rejected and never stored.
        CookieManager customCookieManager = new CookieManager(
                new PersistentCookieStore(context.getApplicationContext()), (uri, cookie) -> endPoint.endsWith(cookie.getDomain()));
        // ForceCacheInterceptor is a network interceptor, so it sees only responses that actually
        // come from the network; the logging interceptor is an application interceptor and sees
        // every call, including cache hits.
        final OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .cache(new Cache(new File(context.getApplicationContext().getCacheDir(), CACHE_DIR_RESPONSE), 50 * 1024 * 1024))
                .addNetworkInterceptor(new ForceCacheInterceptor())
                .addInterceptor(new LogUtils.HttpLoggingInterceptor())
                .cookieJar(new JavaNetCookieJar(customCookieManager));

        // Read from the application context so the same configured value applies wherever the
        // builder is created.
        final long timeout = ServerConfig.getTimeout(context.getApplicationContext());

        // A negative timeout leaves OkHttp's defaults in place; zero is passed through, which
        // OkHttp treats as no timeout.
        if (timeout >= 0) {
            builder.connectTimeout(timeout, TimeUnit.SECONDS);
            builder.readTimeout(timeout, TimeUnit.SECONDS);
            builder.writeTimeout(timeout, TimeUnit.SECONDS);
        }

        return builder;
    }

    /**
     * Returns false when the device has no phone radio, or when it is GSM with no SIM inserted;
     * any other phone type returns true whatever the SIM state.
     */
    public static boolean canMakeCall(Context context) {
        TelephonyManager telManager = (TelephonyManager)context.getSystemService(Context.TELEPHONY_SERVICE);
        int callState = telManager.getPhoneType();
        int SIMState = telManager.getSimState();
        if (callState == TelephonyManager.PHONE_TYPE_NONE)
            return false;
        else if (callState == TelephonyManager.PHONE_TYPE_GSM && SIMState == TelephonyManager.SIM_STATE_ABSENT)
            return false;
        else
            return true;
    }

    /**
     * True when at least one activity can handle the bare action under the default-category
     * matching rule.
     */
    public static boolean isIntentAvailable(Context context, String action) {
        Intent intent = new Intent(action);
        PackageManager pm = context.getPackageManager();

        List<ResolveInfo> apps = pm.queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY);
        return apps.size() > 0;
    }

    /**
     * setFlags replaces any flags already on the intent with CLEAR_TOP and NEW_TASK, then addFlags
     * adds CLEAR_TASK and TASK_ON_HOME; the same intent object is mutated and returned.
     */
    public static Intent makeMainActivity(Intent intent) {
        intent.setFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP |
                        Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TASK |
                        Intent.FLAG_ACTIVITY_TASK_ON_HOME);
        return intent;
    }

    /**
     * Returns the build version string formatted for display in the UI.
     */
    public String getBuildVersionSummary(final IContext context) {
        // A null version yields an empty string rather than a formatted label.
        String buildVersion = context.getVersion();
        if (buildVersion == null) {
            return "";
        }

        return String.format(context.getString(R.string.app_display_version), buildVersion);
    }

    /**
     * Returns true if the current build is the latest version available else false.
     */
    public static boolean isLatestVersion(Context context) {
        // Only reads the flag cached by handleVersionCheckResponse; no network check happens here.
        return BaseSharedPreferencesUtil.getIsLatestAppVersion(context);
    }

    /**
     * Compare current App version against version of device
     *
     * @param clientBuildVersion String Eg: 1.5
     * @param deviceBuildVersion String Eg: 1.4
     * @return Boolean True if current App Version is >= deviceBuildVersion
     */
    public static boolean compareAppVersion(String clientBuildVersion, String deviceBuildVersion) {
        // A null or unparseable version on either side returns false, so the build counts as not
        // latest.
        final AppVersion clientVersion;
        final AppVersion deviceVersion;
        try {
            clientVersion = new AppVersion(clientBuildVersion);
            deviceVersion = new AppVersion(deviceBuildVersion);
        } catch (NullPointerException | IllegalArgumentException e) {
            return false;
        }

        // Equal versions count as latest, for example "1.4" against "1.4" gives compareTo 0 and
        // returns true.
        return clientVersion.compareTo(deviceVersion) >= 0;
    }

    /**
     * Directs the user to the application update pages of the Google Play Store.
     */
    public static void goToPlayStore(final IContext context) {
        // The app's own package name fills the store URI template.
        goToPlayStore(context, context.getPackageName());
    }

    /**
     * Directs the user to the specified app update pages of the Google Play Store.
     */
    public static void goToPlayStore(final IContext context, final String scheme) {
        // Tries the playstore_uri form first; if no activity handles it, the playstore_url form is
        // opened instead, and a failure there is not caught.
        try {
            context.getAndroidContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getAndroidContext().getString(R.string.playstore_uri, scheme))));
        } catch (android.content.ActivityNotFoundException anfe) {
            context.getAndroidContext().startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse(context.getAndroidContext().getString(R.string.playstore_url, scheme))));
        }
    }

    /**
     * An empty langCode wraps the context unchanged. Locale.setDefault changes the process-wide
     * default, which also affects date and number formatting elsewhere. The returned wrapper holds
     * the new configuration context on API 17 and later; below that, the shared resources are
     * updated in place. Any exception leaves the context as reached so far.
     */
    public static ContextWrapper enforceApplicationLocale(Context context, String langCode) {

        if (TextUtils.isEmpty(langCode)) {
            return new ContextWrapper(context);
        }

        try {
            Resources res = context.getResources();
            // Change locale settings in the app.
            Configuration conf = context.getResources().getConfiguration();
            Locale locale = new Locale(langCode);
            Locale.setDefault(locale);
            // From API 24 the locale list is also set, both as the default and on the
            // configuration, because resources resolve against the list.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                conf.setLocale(locale);
                LocaleList localeList = new LocaleList(locale);
                LocaleList.setDefault(localeList);
                conf.setLocales(localeList);
                context = context.createConfigurationContext(conf);
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                conf.setLocale(locale);
                context = context.createConfigurationContext(conf);
            } else {
                // Before API 17 there is no configuration context, so the original resources
                // object is changed directly.
                conf.locale = locale;
                res.updateConfiguration(conf, res.getDisplayMetrics());
            }
        }
        catch (Exception er) {
        }

        return new ContextWrapper(context);
    }


    /**
     * Returns a country name that corresponds to country code of string format. Returns null if the
     * specified country code is null or empty.
     */
    public String getCountryName(String countryCode) {
        // The code is upper-cased because Locale expects upper-case country codes; the name comes
        // back in the current default locale.
        if (TextUtils.isEmpty(countryCode)) return null;

        final Locale locale = new Locale("", countryCode.toUpperCase());
        return locale.getDisplayCountry();
    }

    /**
     * Whether the user's phone is able to make telephone calls.
     */
    public boolean isTelephoneServicesEnabled(Context context) {
        // resolveActivity returns null when nothing can handle ACTION_DIAL with an empty tel: URI,
        // for example on a device with no dialer.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"));
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Whether the user's phone is able to compose SMS to send to the specified contacts.
     */
    public boolean isSMSEnabled(Context context) {
        // Same resolve check, using an empty sms: URI with ACTION_VIEW.
        Uri smsUri = Uri.parse("sms:");
        Intent intent = new Intent(Intent.ACTION_VIEW, smsUri);
        ComponentName componentName = intent.resolveActivity(context.getPackageManager());
        return componentName != null;
    }

    /**
     * Only the first regex match is used. When nothing matches, versionString stays empty and goes
     * through the same isValid check; any value that fails that check raises an IOException
     * carrying the parsed text.
     */
    public static AppVersion extractAppVersion(final String versionText) throws IOException {
        AppVersion extractedVersion;
        String versionString = "";

        Pattern parserRegex = Pattern.compile(APP_STORE_VERSION_SELECTOR_REGEX);
        Matcher matcher = parserRegex.matcher(versionText);
        if (matcher.find()) {
            versionString = matcher.group(1).trim();
        }

        if (AppVersion.isValid(versionString)) {
            extractedVersion = new AppVersion(versionString);
        } else {
            throw new IOException("Invalid parsed version: " + versionString);
        }

        return extractedVersion;
    }

    /**
     * On a valid version, stores the check time and caches whether the running build is at least
     * the store version. On an invalid one, the stored check time is left alone, so the latest
     * flag stays true only while fewer than 14 whole days have passed since the last good check:
     * 10 days gives true, 14 gives false. The flag is cached before any cause is rethrown, so
     * callers that catch the IOException still see an updated flag.
     */
    protected static void handleVersionCheckResponse(final IContext context,
                                                     final AppVersion extractedVersion) throws IOException {
        final Context androidContext = context.getAndroidContext();
        if (extractedVersion.isValid()) {
            // reset the elapsed time counter
            BaseSharedPreferencesUtil.updateLastAppVersionCheckTime(androidContext, System.currentTimeMillis());

            // check the app version
            boolean hasLatestAppVersion = BaseAppUtils.compareAppVersion(
                    context.getVersion(), extractedVersion.getVersionString());

            // caching
            BaseSharedPreferencesUtil.setIsLatestAppVersion(context.getAndroidContext(),
                    hasLatestAppVersion);
        } else {
            // grant grace period until 14 days before force app upgrade
            boolean hasLatestAppVersion = BaseAppUtils.getLastVersionCheckInDays(androidContext)
                    < TIME_DIFFERENCE_DAYS;
            BaseSharedPreferencesUtil.setIsLatestAppVersion(context.getAndroidContext(),
                    hasLatestAppVersion);

            final Throwable e = extractedVersion.getInvalidException();
            // Handle, if cause is present
            if (e != null) {
                throw new IOException(e);
            }
        }
    }

    /**
     * Truncates to whole days, so 13 days 23 hours counts as 13.
     */
    private static long getLastVersionCheckInDays(Context androidContext) {
        final long last = BaseSharedPreferencesUtil.getLastAppVersionCheckTime(androidContext);
        final long current = System.currentTimeMillis();
        final long diff = current - last;
        return TimeUnit.DAYS.convert(diff, TimeUnit.MILLISECONDS);
    }

    /**
     * Null input gives null. A slash is inserted only when the path lacks one, so "listing/1" and
     * "/listing/1" both become the web host followed by "/listing/1".
     */
    public static String getAbsoluteUrl(final String relativePath) {
        if (relativePath == null) {
            return null;
        }
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(ServerConfig.getWebHost());

        // Build absolute url
        if (!relativePath.startsWith("/")) {
            urlBuilder.append("/");
        }

        urlBuilder.append(relativePath);
        return urlBuilder.toString();
    }

    /**
     * Builds a launcher intent restricted to this package and applies makeMainActivity's
     * task-clearing flags, so the launch activity starts in a fresh task above the home screen.
     */
    public static void hotRestartApp(Context context) {
        context.startActivity(makeMainActivity(new Intent(Intent.ACTION_MAIN)
                .addCategory(Intent.CATEGORY_LAUNCHER)
                .addCategory(Intent.CATEGORY_DEFAULT))
                .setPackage(context.getPackageName()));
    }
}
