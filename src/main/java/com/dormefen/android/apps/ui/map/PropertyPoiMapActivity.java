/*
 * Hosts PropertyPoiMapFragment for one property, given as a PropertyMapInfo in the intent extra
 * EXTRA_PROPERTY. The activity finishes at once when that extra is absent or null.
 */
package com.dormefen.android.apps.ui.map;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;

public class PropertyPoiMapActivity extends SlidingMenuActivity {
    public static final String EXTRA_PROPERTY = "com.dormefen.android.apps.extras.EXTRA_PROPERTY";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.condo_profile_title);
        if (!getIntent().hasExtra(EXTRA_PROPERTY)) {
            finish();
            return;
        }

        PropertyPoiMapFragment.PropertyMapInfo propertyMapInfo = getIntent().getParcelableExtra(EXTRA_PROPERTY);
        if (propertyMapInfo == null) {
            finish();
            return;
        }

        // The fragment is opened only on first creation. On recreation the fragment manager
        // restores the existing fragment, so opening it again would add a second one.
        if (savedInstanceState == null) {
            Bundle args = new Bundle();
            args.putParcelable(PropertyPoiMapFragment.EXTRA_PROPERTY, propertyMapInfo);

            openFragment(PropertyPoiMapFragment.class, args);
        }
    }

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        return false;
    }
}
