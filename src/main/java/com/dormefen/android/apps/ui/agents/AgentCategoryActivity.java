/*
 * Hosts the agent category list and passes its intent extras to the fragment. It shows the drawer
 * indicator unless its category extra names a sub category.
 */
package com.dormefen.android.apps.ui.agents;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.dormefen.android.apps.util.AgentInfoUtils;

/**
 * Activity to handle agent category listing
 *
 */
public class AgentCategoryActivity extends SlidingMenuActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ANDROID_ACTIVITY_NAME_AGENT_CATEGORY_LIST);

        // On recreation the fragment manager restores the existing fragment, so opening another
        // one here would stack a duplicate.
        if (savedInstanceState == null) {
            openFragment(AgentCategoryFragment.class, getIntent().getExtras());
        }
    }

    @Override
    protected boolean isDrawerIndicatorEnabled() {
        String referenceDataToBeLoaded = getIntent().getStringExtra(AgentCategoryFragment.EXTRA_CATEGORY);
        return referenceDataToBeLoaded == null || !AgentInfoUtils.isSubCategory(referenceDataToBeLoaded);
    }
}
