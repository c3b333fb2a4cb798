/*
 * Hosts the saved-properties fragment under the sliding menu and sends Back to it first.
 */
package com.dormefen.android.apps.ui.savedproperties;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;

public class SavedPropertiesActivity extends SlidingMenuActivity {

    private SavedPropertiesFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.title_SavedProperties);

        // A fresh start opens the fragment, while after recreation the restored instance is looked
        // up instead.
        if (savedInstanceState == null) {
            fragment = openFragment(SavedPropertiesFragment.class);
        } else {
            fragment = findFragment(SavedPropertiesFragment.class);
        }
    }

    @Override
    public void onBackPressed() {
        // Back first ends an open selection mode, and the screen is left only when none was open.
        if (!fragment.closeActionMode()) {
            super.onBackPressed();
        }
    }
}
