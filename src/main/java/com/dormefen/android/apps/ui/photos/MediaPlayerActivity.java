/*
 * Hosts a single MediaPlayerFragment for one media string passed in the launching intent,
 * finishing at once when that string is missing or empty. The fragment is added only on first
 * creation, so a recreated activity keeps the one the fragment manager restores.
 */
package com.dormefen.android.apps.ui.photos;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.fragment.MediaPlayerFragment;

public class MediaPlayerActivity extends GuruActivity {

    public static final String EXTRA_MEDIA = MediaPlayerActivity.class.getName() + ".EXTRA_MEDIA";

    @Override protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.media_player_activity);

        String media = getIntent().getStringExtra(EXTRA_MEDIA);

        // Both a missing extra (null) and an empty string end here, and the return skips toolbar
        // and fragment setup on an activity that is already finishing.
        if (TextUtils.isEmpty(media)) {
            // nothing to play
            finish();
            return;
        }

        setSupportActionBar((Toolbar) findViewById(com.eldelor.android.consumer.sg.R.id.toolbar));
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_HOME_AS_UP);

        // After recreation the saved state is non-null and the restored fragment is reused;
        // replacing it again would rebuild playback needlessly.
        if (savedInstanceState == null) {
            Fragment f = MediaPlayerFragment.newInstance(media);
            getSupportFragmentManager().beginTransaction()
                    .replace(com.google.android.material.R.id.container, f).commit();
        }
    }

    /**
     * Uses the window's root content frame as this activity's content view.
     */
    @Override public ViewGroup getContentView() {
        return (ViewGroup) findViewById(android.R.id.content);
    }
}
