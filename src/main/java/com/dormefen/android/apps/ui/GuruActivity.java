/*
 * Base activity that injects dependencies, wraps its context through LocaleManager and serves
 * resources from the application context. Lifecycle callbacks report start, resume, pause and stop
 * to Gurulytics, and a screen view is sent on start unless a subclass tracks its own. Network
 * requests pass through addNewRequestWithTag, which shows a no-connection snackbar when offline,
 * refuses non-cachable requests, and by default tags the rest with the class name so onDestroy can
 * cancel them. Outgoing intents carry this class's simple name as the referral, which the next
 * GuruActivity's trackable context reads back together with any campaign extra.
 */
package com.dormefen.android.apps.ui;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.data.content.ContextWrapper;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.http.Cachable;
import com.dormefen.android.apps.http.GsonRequest;
import com.dormefen.android.apps.http.HttpClient;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.util.Analytics;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.util.AppUtils;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.dormefen.android.apps.util.LocaleManager;
import com.dormefen.android.apps.util.NetworkUtil;
import com.dormefen.android.apps.widget.AlertDialogBuilder;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.material.snackbar.Snackbar;
import com.obrolio.android.analytics.Gurulytics;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.core.SessionHandler;

import dagger.android.AndroidInjection;
import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.HasAndroidInjector;

import java.io.IOException;

import javax.inject.Inject;

public abstract class GuruActivity extends BaseFragmentActivity implements NetworkEnabled, HasAndroidInjector {

    @Override
    public AndroidInjector<Object> androidInjector() {
        return dispatchingAndroidInjector;
    }

    @Inject
    DispatchingAndroidInjector<Object> dispatchingAndroidInjector;

    /**
     * Written by startActivity on every outgoing intent and read by both trackable contexts.
     */
    static final String EXTRA_REFERRAL = GuruActivity.class.getName() + ".EXTRA_REFERRAL";
    public static final String EXTRA_CAMPAIGN = GuruActivity.class.getName() + ".EXTRA_CAMPAIGN";
    public static final String EXTRA_ORIGIN = GuruActivity.class.getName() + ".EXTRA_ORIGIN";

    private final AnimUtils mAnimUtils = new AnimUtils();
    /**
     * Reads the referral and campaign from the intent on every call and reports the runtime
     * subclass's simple name, so each subclass is tracked under its own name.
     */
    private final Analytics.TrackableContext mTrackableContext = new Analytics.TrackableContext() {

        @Override
        public String getReferral() {
            return getIntent().getStringExtra(GuruActivity.EXTRA_REFERRAL);
        }

        @Override
        public String getName() {
            return GuruActivity.this.getClass().getSimpleName();
        }

        @Override
        public Campaign getCampaign() {
            return getIntent().getParcelableExtra(EXTRA_CAMPAIGN);
        }

    };

    /**
     * Created on first use by getHttpClient.
     */
    private HttpClient mHttpClient;
    private DialogManager mDialogManager;
    private IContext mContext;

    private Dialog mLoading;

    protected Snackbar mConnectionSnackbar;

    @Inject
    public RemoteConfigUtil remoteConfigUtil;


    /**
     * Marked nullable, so both this field and getSessionHandler's result may be null.
     */
    @Nullable
    @Inject
    SessionHandler sessionHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        AppUtils.enableStrictMode();
        AndroidInjection.inject(this); // perform injection before super.onCreate()
        super.onCreate(savedInstanceState);
        mContext = new ContextWrapper(this);
        // onStop and getAlertDialogBuilder use this manager, so they rely on onCreate having run.
        mDialogManager = new DialogManager();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        super.attachBaseContext(LocaleManager.attach(newBase));
    }

    @Override
    public Resources getResources() {
        // Every resource lookup goes through the application context, not the locale-wrapped base
        // context; getOriginalResource returns the activity's own resources.
        return getApplicationContext().getResources();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Subclasses that return true from hasCustomScreenViewTracking skip the automatic screen
        // view here.
        if (!hasCustomScreenViewTracking()) {
            sendScreenView();
        }
        Gurulytics.getInstance(this).reportStart(this);
    }

    protected boolean hasCustomScreenViewTracking() {
        return false;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar home button behaves like back.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        } else return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Gurulytics.getInstance(this).reportResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Gurulytics.getInstance(this).reportPause(this);
    }

    @Override
    protected void onStop() {
        super.onStop();
        mDialogManager.onStop();
        Gurulytics.getInstance(this).reportStop(this);
    }

    @Override
    protected void onDestroy() {
        // Cancels the requests that addNewRequestWithTag tagged with this class name because no
        // tag was given; requests with a custom tag are not cancelled here.
        cancelAllRequestWithTag(getClass().getName());
        super.onDestroy();
        getAnimUtils().shutdown();
        ObroLioApplication.getRefWatcher().watch(this);
    }

    protected <T extends Fragment> T openFragment(Class<T> clazz) {
        // Both overloads place the fragment in getContentView(), whose default returns null, so a
        // subclass must override it before calling them.
        return openFragment(getContentView().getId(), clazz, null);
    }

    protected <T extends Fragment> T openFragment(Class<T> clazz, Bundle args) {
        return openFragment(getContentView().getId(), clazz, args);
    }

    @Override
    public <T> boolean addNewRequest(GsonRequest<T> request) {
        return addNewRequestWithTag(request, null);
    }

    @Override
    public <T> boolean addNewRequestWithTag(GsonRequest<T> request, String tag) {
        // Offline, a Cachable request shows the snackbar, is still queued with isAvailable false
        // and returns true; any other request shows the snackbar and returns false without being
        // queued.
        boolean isAvailable = hasNetworkConnection();
        if (!isAvailable) {
            notifyNoConnection();
        }

        // Without a connection only cachable requests are processed
        if (!isAvailable && !(request instanceof Cachable)) return false;

        // A null tag becomes the class name, so the cancel in onDestroy reaches the request.
        if (tag == null) {
            tag = getClass().getName();
        }
        getHttpClient().addNewRequestWithTag(request, tag, isAvailable);
        return true;
    }

    @Override
    public void cancelAllRequestWithTag(String tag) {
        getHttpClient().cancelAllRequestWithTag(tag);
    }

    @Override
    public <T> T get(GsonRequest<T> request) throws IOException {
        // Passes the connectivity state on, but unlike addNewRequestWithTag it neither shows the
        // snackbar nor refuses non-cachable requests.
        return getHttpClient().get(request, hasNetworkConnection());
    }

    protected boolean hasNetworkConnection() {
        return NetworkUtil.isNetworkAvailable(this);
    }

    public IContext getContextWrapper() {
        return mContext;
    }

    public AnimUtils getAnimUtils() {
        return mAnimUtils;
    }

    @Override
    public void startActivity(Intent intent) {
        // Writes this class's simple name as the referral on every intent launched through this
        // overload, overwriting any referral the caller set.
        intent.putExtra(EXTRA_REFERRAL, this.getClass().getSimpleName());
        super.startActivity(intent);
    }

    public Analytics.TrackableContext getTrackableContext() {
        return mTrackableContext;
    }

    public void showLoadingDialog(boolean isCancelable) {
        // Each call builds and shows a new dialog with the loading layout. mLoading keeps only the
        // newest one, which dismissLoadingDialog closes if it is showing.
        mLoading = getAlertDialogBuilder()
                .setView(getLayoutInflater().inflate(R.layout.loading, (ViewGroup) findViewById(android.R.id.content), false))
                .setCancelable(isCancelable)
                .create();
        mLoading.show();
    }

    public void dismissLoadingDialog() {
        if (mLoading != null && mLoading.isShowing()) {
            mLoading.dismiss();
        }
    }

    public AlertDialogBuilder getAlertDialogBuilder() {
        return mDialogManager.getAlertDialogBuilder((ObroLioApplication) getApplication(), this);
    }

    public ViewGroup getContentView() {
        return null;
    }

    public boolean hasMapPrerequisites() {
        int status = ((ObroLioApplication) getApplication()).getGoogleApiAvailabilityInstance()
                .isGooglePlayServicesAvailable(this);
        // Any result other than SUCCESS shows a dialog whose button opens the store page for the
        // Play services package. The method returns false at once, not after the user acts.
        if (status != ConnectionResult.SUCCESS) {
            getAlertDialogBuilder()
                    .setMessage(R.string.map_requires_play_services)
                    .setPositiveButton(R.string.common_google_play_services_install_button, new DialogInterface.OnClickListener() {
                        public static final String PLAY_SERVICES_PKG_NAME = "com.google.android.gms";

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            BaseAppUtils.goToPlayStore(getContextWrapper(), PLAY_SERVICES_PKG_NAME);
                        }
                    }).create().show();
            return false;
        }
        return true;
    }

    public SessionHandler getSessionHandler() {
        return sessionHandler;
    }

    private HttpClient getHttpClient() {
        // Built on the first request and reused for the activity's lifetime, including by the
        // cancel in onDestroy.
        if (mHttpClient == null) {
            mHttpClient = new HttpClient(this);
        }
        return mHttpClient;
    }

    protected void notifyNoConnection() {
        // The snackbar is built once and reused, and it is shown only when it is not already shown
        // or queued, so repeated offline requests do not stack messages.
        if (mConnectionSnackbar == null) {
            mConnectionSnackbar = Snackbar.make(findViewById(android.R.id.content), R.string.no_internet_connection, Snackbar.LENGTH_SHORT);
        }
        if (!mConnectionSnackbar.isShownOrQueued()) {
            mConnectionSnackbar.show();
        }
    }

    protected final void sendScreenView() {
        getScreenViewTracker().sendScreenView(this);
    }

    protected AnalyticsEventBuilder getScreenViewTracker() {
        // Each call builds a new tracker from remoteConfigUtil and this activity's trackable
        // context; the overload reports the given name instead of the class name.
        return new AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(getTrackableContext());
    }

    protected AnalyticsEventBuilder getScreenViewTracker(String name) {
        return new AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(getTrackableContext(name));
    }

    public Resources getOriginalResource() {
        // The activity's own resources, from the base context set in attachBaseContext, unlike the
        // application resources returned by getResources.
        return super.getResources();
    }

    private Analytics.TrackableContext getTrackableContext(final String name) {
        return new Analytics.TrackableContext() {

            @Override
            public String getReferral() {
                return getIntent().getStringExtra(GuruActivity.EXTRA_REFERRAL);
            }

            @Override
            public String getName() {
                return name;
            }

            @Override
            public Campaign getCampaign() {
                return getIntent().getParcelableExtra(EXTRA_CAMPAIGN);
            }

        };
    }

    public String getHostLabel() {
        String label;
        try {
            // getActivityInfo throws for an unknown component, and nonLocalizedLabel is null when
            // the manifest label is a resource; any exception falls back to the class's simple
            // name.
            ComponentName name = new ComponentName(this, getClass());
            label = getPackageManager().getActivityInfo(name, 0).nonLocalizedLabel.toString();
        } catch (Exception e) {
            label = getClass().getSimpleName();
        }
        return label;
    }

    public String getOriginLabel() {
        String label;
        try {
            // Null when the intent has no origin extra or when reading it throws.
            label = getIntent().getStringExtra(EXTRA_ORIGIN);
        } catch (Exception e) {
            label = null;
        }
        return label;
    }

}
