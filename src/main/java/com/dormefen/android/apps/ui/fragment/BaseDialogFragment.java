/*
 * Base for the app's dialog fragments: it requires a GuruActivity host, applies the app's alert
 * dialog theme without a title, stretches the window to full width on start and reports an
 * analytics screen view each time the dialog starts. onAttach sets the style before onCreateDialog
 * runs, so getTheme already returns that theme when the dialog is built.
 */
package com.dormefen.android.apps.ui.fragment;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatDialog;
import androidx.appcompat.app.AppCompatDialogFragment;

import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder;
import com.dormefen.android.apps.models.Campaign;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.util.Analytics;
import com.dormefen.android.apps.util.AppUtils;

public class BaseDialogFragment extends AppCompatDialogFragment {

    /**
     * Hands every touch event and the currently focused view to AppUtils.dispatchTouchEvent first;
     * normal dispatch still runs afterwards and decides the returned value.
     */
    private static class TouchDetectableDialog extends AppCompatDialog {

        public TouchDetectableDialog(Context context, int themeResId) {
            super(context, themeResId);
        }

        @Override
        public boolean dispatchTouchEvent(MotionEvent ev) {
            AppUtils.dispatchTouchEvent(ev, getCurrentFocus());
            return super.dispatchTouchEvent(ev);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Failing at attach time means the later casts of getActivity to GuruActivity in this
        // class hold while attached.
        if (!(context instanceof GuruActivity)) {
            throw new IllegalArgumentException("Activity should be an instance of GuruActivity");
        }
        setStyle(STYLE_NO_TITLE, R.style.Theme_ObroLio_AlertDialog);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new TouchDetectableDialog(getActivity(), getTheme());
    }

    @Override
    public void onStart() {
        super.onStart();

        if (getDialog() != null) {
            // Width matches the parent while height wraps the content; this runs in onStart, when
            // the dialog already exists.
            getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The wrapper keeps the activity's referral and campaign but reports the runtime subclass
        // name, so each dialog subclass shows up as its own screen.
        final Analytics.TrackableContext trackableContext = getBaseActivity().getTrackableContext();
        new AnalyticsEventBuilder(((GuruActivity) getBaseActivity()).remoteConfigUtil)
                .withTrackableContext(new Analytics.TrackableContext() {
                    @Override
                    public String getReferral() {
                        return trackableContext.getReferral();
                    }

                    @Override
                    public String getName() {
                        return BaseDialogFragment.this.getClass().getSimpleName();
                    }

                    @Override
                    public Campaign getCampaign() {
                        return trackableContext.getCampaign();
                    }
                })
                .sendScreenView(getBaseActivity());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // After destruction the fragment is handed to the application's ref watcher.
        ObroLioApplication.getRefWatcher().watch(this);
    }

    protected GuruActivity getBaseActivity() {
        return (GuruActivity) getActivity();
    }
}
