/*
 * Commercial-group search screen that reuses BaseSearchActivity's sale and rent pages, with both
 * pages created for the Commercial group type and the activity title set to the filters label.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.SearchCriteria;

public class CommercialSearchActivity extends BaseSearchActivity
{
    public static Intent newIntent(Context context, SearchCriteria.ListingType listingType, SearchCriteria searchCriteria)
    {
        // Delegating to the base builder keeps the extras keys and ordinal encoding identical to
        // what the base activity reads.
        return BaseSearchActivity.newIntent(context, CommercialSearchActivity.class, listingType, searchCriteria);
    }

    @Override
    protected SearchCriteria.GroupType getGroupType()
    {
        return SearchCriteria.GroupType.Commercial;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setTitle(R.string.ANDROID_LABEL_FILTERS);
    }
}
