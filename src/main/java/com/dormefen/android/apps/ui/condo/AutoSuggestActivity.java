package com.dormefen.android.apps.ui.condo;

import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.dormefen.android.apps.ui.search.AutoSuggestFragment;

/**
 * The condo directory: a condo autocomplete field. A picked condo opens its details; any other
 * suggestion (an area, MRT station or school) opens the condo map search around it.
 */
public class AutoSuggestActivity extends SlidingMenuActivity implements AutoSuggestFragment.AutoSuggestCallbacks {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ANDROID_ACTIVITY_NAME_CONDO_SEARCH);

        if (savedInstanceState == null) {
            openFragment(AutoSuggestFragment.class);
        }
    }

    @Override
    public void onAutoSuggestFocussed(boolean hasFocus) {
    }

    @Override
    public void onAutoSuggestItemSelected(AutoSuggestItem item) {
        final Intent intent;
        if (AutoSuggestItem.ObjectType.PROPERTY.equals(item.getObjectType())) {
            intent = CondoDetailsActivity.newIntent(this, item.getObjectId(), false);
        } else {
            intent = new Intent(this, MapSearchActivity.class).putExtra(MapSearchActivity.QUERY_STRING, item);
        }
        startActivityWithNoTransition(intent);
    }
}
