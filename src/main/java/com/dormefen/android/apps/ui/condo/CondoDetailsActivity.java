package com.dormefen.android.apps.ui.condo;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.BaseDetailsActivity;

/**
 * Hosts CondoDetailsFragment for the condo whose id is in BaseDetailsFragment.EXTRA_ID.
 */
public class CondoDetailsActivity extends BaseDetailsActivity {

    public static Intent newIntent(final Context context, final String condoId, final boolean isExternalId) {
        return BaseDetailsActivity.newIntent(context, CondoDetailsActivity.class, condoId)
                .putExtra(CondoDetailsFragment.EXTRA_IS_EXTERNAL_ID, isExternalId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.condo_profile_title);

        // Without a details id the base class has already finished this activity.
        if (!hasDetailsId()) {
            return;
        }

        if (null == savedInstanceState) {
            openFragment(CondoDetailsFragment.class, getIntent().getExtras());
        }
    }
}
