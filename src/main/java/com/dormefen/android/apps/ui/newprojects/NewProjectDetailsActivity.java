/*
 * Hosts the new-project details screen: on a fresh start with a details id it records the project
 * view in the session and opens the details fragment, handing it the launching intent's extras.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.dormefen.android.apps.ui.BaseDetailsActivity;
import com.dormefen.android.apps.util.SessionManager;

public class NewProjectDetailsActivity extends BaseDetailsActivity{

    public static Intent newIntent(Context context, String newProjectId, String entryPoint) {
        return BaseDetailsActivity.newIntent(context, NewProjectDetailsActivity.class, entryPoint, newProjectId);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a details id nothing is recorded or opened, leaving the screen empty.
        if (!hasDetailsId()) {
            return;
        }

        // Only on a fresh start, since after recreation the fragment manager restores the fragment
        // and a second openFragment would add a duplicate.
        if (savedInstanceState == null) {
            SessionManager.viewProject(this, getDetailsId());
            openFragment(NewProjectDetailsFragment.class, getIntent().getExtras());
        }
    }

}
