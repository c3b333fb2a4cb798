/*
 * Base for the app's content fragments hosted by a GuruActivity. It sends an analytics screen view
 * on every start unless a subclass opts out, tracks whether it is between onResume and onPause,
 * and runs fragment transactions only while resumed. Helpers forward titles, toasts, the loading
 * dialog, session access and the host label to the host activity, some of them guarding against a
 * detached fragment whose getActivity is null.
 */
package com.dormefen.android.apps.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;

import androidx.annotation.IdRes;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.util.Analytics;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.obrolio.android.core.SessionHandler;

public abstract class BaseFragment extends Fragment {

    /**
     * True only between onResume and onPause; openFragment and swap check it because a transaction
     * committed after the state is saved throws IllegalStateException.
     */
    private boolean mResumed;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Rejecting other hosts at attach time keeps the casts to GuruActivity in this class valid
        // while attached.
        if (!(context instanceof GuruActivity)) {
            throw new IllegalArgumentException("Activity should be instance of " + GuruActivity.class.getName());
        }
    }

    @Override public void onStart() {
        super.onStart();

        // Subclasses returning true from hasCustomScreenViewTracking must call sendScreenView
        // themselves when they choose.
        if (!hasCustomScreenViewTracking()) {
            sendScreenView();
        }
    }

    @Override public void onPause() {
        super.onPause();
        mResumed = false;
    }

    @Override public void onResume() {
        super.onResume();
        mResumed = true;
    }

    @Override public void onDestroy() {
        super.onDestroy();
        ObroLioApplication.getRefWatcher().watch(this);
    }

    protected void showToast(String msg) {
        // getBaseActivity is null once the fragment is detached, so the toast is skipped then.
        if(getBaseActivity() != null) {
            BaseAppUtils.showToast(getBaseActivity(), msg);
        }
    }

    protected void dismissProgressDialog() {
        if(getBaseActivity() != null) {
            ((GuruActivity) getActivity()).dismissLoadingDialog();
        }
    }

    public GuruActivity getBaseActivity() {
        return (GuruActivity) getActivity();
    }

    protected void setTitle(CharSequence title) {
        getBaseActivity().setTitle(title);
    }

    protected void setTitle(int resId) {
        getBaseActivity().setTitle(resId);
    }

    protected void setSubtitle(int resId, Object... args) {
        // Formats resId with args; nothing happens if the activity has no support action bar.
        if (getBaseActivity().getSupportActionBar() != null) {
            getBaseActivity().getSupportActionBar().setSubtitle(getString(resId, args));
        }
    }

    /**
     * Uses the child fragment manager, so the container must be inside this fragment's own view,
     * and tags the fragment with its class name. It returns false and does nothing when detached
     * or not resumed.
     */
    protected boolean openFragment(@IdRes int containerViewId, Fragment fragment) {
        if (getBaseActivity() != null && mResumed) {
            getChildFragmentManager().beginTransaction()
                    .replace(containerViewId, fragment, fragment.getClass().getName())
                    .commit();

            return true;
        }

        return false;
    }

    protected void onCreateShareMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_share, menu);
    }

    protected void swap(Class<? extends Fragment> cls) {
        swap(cls, null);
    }

    protected void swap(Class<? extends Fragment> cls, Bundle args) {
        if (getBaseActivity() == null) {
            return;
        }

        if (!mResumed) {
            return;
        }

        // Created through the activity's FragmentFactory by class name, so with the default
        // factory the class needs a public no-argument constructor; args may be null.
        Fragment fragment = requireActivity().getSupportFragmentManager().getFragmentFactory().instantiate(requireContext().getClassLoader(), cls.getName());
        fragment.setArguments(args);
        // Replaces the activity's content view, not a child container, with fade-in and fade-out
        // animations.
        getBaseActivity().replaceFragment(getBaseActivity().getContentView().getId(), fragment, R.anim.abc_fade_in, R.anim.abc_fade_out);
    }

    protected final void sendScreenView() {
        getScreenViewTracker().sendScreenView(getBaseActivity());
    }

    // To be overridden if needed
    protected AnalyticsEventBuilder getScreenViewTracker() {

        // The default tracker keeps the activity's referral and campaign but names the screen
        // after the runtime subclass; a subclass named X is reported as "X".
        final Analytics.TrackableContext trackableContext = getBaseActivity().getTrackableContext();
        return new AnalyticsEventBuilder(((GuruActivity) getBaseActivity()).remoteConfigUtil)
                .withTrackableContext(new Analytics.TrackableContext() {
                    @Override
                    public String getReferral() {
                        return trackableContext.getReferral();
                    }

                    @Override
                    public String getName() {
                        return BaseFragment.this.getClass().getSimpleName();
                    }

                    @Override
                    public Campaign getCampaign() {
                        return trackableContext.getCampaign();
                    }
                });
    }

    protected SessionHandler getSessionHandler() {
        return getBaseActivity().getSessionHandler();
    }

    protected boolean hasCustomScreenViewTracking() {
        return false;
    }

    protected String getHostLabel() {

        FragmentActivity activity = getActivity();
        // Returns null when no GuruActivity is attached, including when getActivity is null.
        return activity instanceof GuruActivity ? ((GuruActivity) activity).getHostLabel() : null;
    }
}
