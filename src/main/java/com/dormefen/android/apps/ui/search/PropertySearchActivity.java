/*
 * Residential variant of the search filter screen that opens with the filters title.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.SearchCriteria;

public class PropertySearchActivity extends BaseSearchActivity {

    /**
     * Builds the launch intent through the base class helper, targeting this activity.
     */
    public static Intent newIntent(Context context, SearchCriteria.ListingType listingType, SearchCriteria searchCriteria) {
        return newIntent(context, PropertySearchActivity.class,
                listingType, searchCriteria);
    }

    @Override
    protected SearchCriteria.GroupType getGroupType() {
        return SearchCriteria.GroupType.Residential;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ANDROID_LABEL_FILTERS);
    }

}
