/*
 * Base for developer-project list screens that shows the drawer indicator unless the launching
 * intent marks the screen as stacked.
 */
package com.dormefen.android.apps.ui.overseas;

import android.os.Bundle;

import com.dormefen.android.apps.ui.SlidingMenuActivity;

public abstract class BaseDeveloperProjectListActivity extends SlidingMenuActivity {
    public static String EXTRAS_IS_STACKED_ITEM = "com.dormefen.android.apps.ui.overseas.EXTRAS_IS_STACKED_ITEM";

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        Bundle bundle = getIntent().getExtras();

        // Missing extras, a missing key or false keep the indicator; only an explicit true hides
        // it.
        return bundle == null || !bundle.containsKey(EXTRAS_IS_STACKED_ITEM) || !bundle.getBoolean(EXTRAS_IS_STACKED_ITEM);
    }
}
