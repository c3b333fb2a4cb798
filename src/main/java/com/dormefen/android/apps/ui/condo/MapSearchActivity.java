/*
 * Hosts the map search screen without a drawer indicator. On first creation, it opens
 * MapSearchFragment and passes it the QUERY_STRING parcelable under the fragment's auto-suggest
 * key.
 */
package com.dormefen.android.apps.ui.condo;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;

/**
 * A wrapper Activity for the MapSearchFragment
 */
public class MapSearchActivity extends SlidingMenuActivity {

    public static final String QUERY_STRING = "QUERY_STRING";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ANDROID_ACTIVITY_NAME_CONDO_SEARCH);

        // Only on first creation; after recreation the restored fragment is kept, so a second copy
        // is not opened.
        if (savedInstanceState == null) {
            final Bundle args = new Bundle();
            args.putParcelable(
                    "com.dormefen.android.apps.ui.condo.MapSearchFragment.EXTRA_AUTO_SUGGEST",
                    getIntent().getParcelableExtra(QUERY_STRING)
            );
            openFragment(MapSearchFragment.class, args);
        }
    }

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        return false;
    }
}
