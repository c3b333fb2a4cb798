/*
 * Hosts the saved-searches screen inside the sliding-menu shell, titled with the alerts string.
 */
package com.dormefen.android.apps.ui.savedsearches;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.feature.savedsearches.SavedSearchesFragment;
import com.dormefen.android.apps.ui.SlidingMenuActivity;

public class SavedSearchesActivity extends SlidingMenuActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.title_MyAlerts);
		// Only a fresh start opens the fragment, because on recreation the framework restores the
		// one already attached.
		if (savedInstanceState == null) {
			openFragment(SavedSearchesFragment.class);
		}
	}
}
