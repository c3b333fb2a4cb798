package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.res.Resources;

import androidx.fragment.app.FragmentManager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.IContext;
import com.dormefen.android.apps.ui.WhatsNewFragment;

/**
 * Launch count, prompt-shown flag and last featured version are kept in shared preferences under
 * the keys used below.
 */
public class FeedbackManager {

    /**
     * Resets the app features shown when the app is upgraded to a new version or,
     * is the user's initial run with this version of the app.
     */
    public static void updateFeaturedVersion(IContext context) {
        String version = BaseSharedPreferencesUtil.getString(context.getAndroidContext(), "LAST_FEATURED_VERSION", "");
        // Runs once per version change: it records the version and restarts both the launch count
        // and the prompt state.
        if (!version.equals(context.getVersion())) {
            // a new app version has been used - update the record.
            BaseSharedPreferencesUtil.setString(context.getAndroidContext(),
                    "LAST_FEATURED_VERSION",
                    context.getVersion());
            // reset the current launch count
            BaseSharedPreferencesUtil.setInt(context.getAndroidContext(),
                    "LAUNCH_COUNT", 0);
            // reset the state of the 'provide feedback' notification
            BaseSharedPreferencesUtil.setBoolean(context.getAndroidContext(),
                    "FEEDBACK_PROMPT_SHOWN", false);
        }
    }

    /**
     * Records the launching of the application. (The number of times the app has been
     * launched is reset each time the app is upgraded to a new version).
     */
    public static void recordAppLaunch(Context context) {
        // increment the app launch count
        int launchCount = BaseSharedPreferencesUtil.getInt(context,
                "LAUNCH_COUNT", 0);
        boolean feedbackShown = BaseSharedPreferencesUtil.getBoolean(context,
                "FEEDBACK_PROMPT_SHOWN", false);
        // Counting stops once the prompt has been shown for this version.
        if (!feedbackShown) {
            BaseSharedPreferencesUtil.setInt(context, "LAUNCH_COUNT",
                    ++launchCount);
        }
    }

    /**
     * Checks if the "What's New" dialog should be shown. If it should be shown (conditions are met)
     * then shows the "What's New" dialog.
     * <p>The dialog is shown if it has not been shown yet and the current number of launches is
     * at least the configured launch count.</p>
     */
    public static void showFeedbackPrompt(Context context, FragmentManager fm) {
        Resources res = context.getResources();
        int feedbackPromptLaunchCount = res.getInteger(R.integer.feedback_prompt_launch_count);

        int launchCount = BaseSharedPreferencesUtil.getInt(context,
                "LAUNCH_COUNT", 0);
        boolean feedbackShown = BaseSharedPreferencesUtil.getBoolean(context,
                "FEEDBACK_PROMPT_SHOWN", false);

        // The prompt appears at most once per version, after the configured number of launches.
        // The flag is set right after show() and is cleared only by updateFeaturedVersion.
        if (launchCount >= feedbackPromptLaunchCount) {

            if (feedbackShown) return;

            // show WhatsNewFragment
            WhatsNewFragment whatsNewDialogFragment = new WhatsNewFragment();
            whatsNewDialogFragment.show(fm, WhatsNewFragment.class.getName());

            BaseSharedPreferencesUtil.setBoolean(context, "FEEDBACK_PROMPT_SHOWN", true);
        }

    }
}
