/*
 * Overseas property list screen that shows an ad banner and, on first creation, opens
 * OverseasPropertyListFragment with the intent extras. The AdDelegate is created and loaded in
 * onCreate, then follows the activity's resume, pause and destroy calls.
 */
package com.dormefen.android.apps.ui.overseas;

import android.os.Bundle;
import android.view.ViewGroup;

import com.dormefen.android.apps.R;
import com.obrolio.android.analytics.AdDelegate;

public class OverseasPropertyListActivity extends BaseDeveloperProjectListActivity {
    private AdDelegate mAdDelegate;

    @Override
    public void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);

        setTitle(R.string.SpringBoardIcon_OverseasProperty);

	    mAdDelegate = new AdDelegate(this, (ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.adView), R.string.admob_id_oversea);
	    mAdDelegate.loadAd();

        // Skipped on recreation so the restored fragment is not added a second time.
        if (savedInstanceState == null) {
            openFragment(OverseasPropertyListFragment.class, getIntent().getExtras());
        }
    }

	@Override
	protected void onResume()
	{
    	super.onResume();
		mAdDelegate.onResume();
	}

	@Override
	protected void onPause()
	{
    	super.onPause();
		mAdDelegate.onPause();
	}

	@Override
	protected void onDestroy()
	{
    	super.onDestroy();
		mAdDelegate.onDestroy();
	}

}
