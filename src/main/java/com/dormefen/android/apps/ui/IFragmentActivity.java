/*
 * Contract for activities that open the main screen or launch intents without a transition.
 */
package com.dormefen.android.apps.ui;

import android.content.Intent;

public interface IFragmentActivity {

	public void startMainActivity();

	public void startActivityWithNoTransition(Intent activityIntent);

	public Intent makeMainActivity(final Intent activityIntent);
}
