/*
 * Hosts the overseas project details screen. newIntent packs the project id and origin through
 * BaseDetailsActivity, and onCreate records the view and opens OverseasDetailsFragment with the
 * intent extras.
 */
package com.dormefen.android.apps.ui.overseas;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.util.SessionManager;

public class OverseasDetailsActivity extends BaseDetailsActivity {

    public static Intent newIntent(final Context context, final String projectId, final String origin) {
        return BaseDetailsActivity.newIntent(context, OverseasDetailsActivity.class, origin, projectId);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.SpringBoardIcon_OverseasProperty);

        // Without a details id, the activity stays open with only its title set.
        if (!hasDetailsId()) {
            return;
        }

        // Skipped on recreation, so the view is recorded once and the fragment restored by the
        // system is not added a second time.
        if (null == savedInstanceState) {
            SessionManager.viewProject(this, getDetailsId());
            openFragment(OverseasDetailsFragment.class, getIntent().getExtras());
        }
    }
}
