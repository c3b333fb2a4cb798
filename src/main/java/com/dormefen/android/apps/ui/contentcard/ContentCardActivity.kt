/*
 * Hosts the content cards list, logs analytics events for launch, refresh and card clicks, and
 * adds a refresh button to the menu. While the activity is started it installs a click listener on
 * the shared content cards manager and clears it in onStop, so clicks are tracked only while it is
 * visible. The refresh button depends on the fragment reference set in onCreate.
 */
package com.dormefen.android.apps.ui.contentcard

import android.content.Context
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import com.dormefen.android.apps.R
import com.dormefen.android.apps.analytics.AnalyticsEventBuilder
import com.dormefen.android.apps.ui.SlidingMenuActivity
import com.appboy.models.cards.Card
import com.appboy.ui.actions.IAction
import com.appboy.ui.contentcards.AppboyContentCardsManager
import com.appboy.ui.contentcards.listeners.IContentCardsActionListener

class ContentCardActivity : SlidingMenuActivity() {

	/**
	 * Set in onCreate, either to a newly opened fragment or to the restored one; it stays null if
	 * no fragment is found.
	 */
	private var fragment: PGContentCardsFragment? = null

	override fun isDrawerIndicatorEnabled(): Boolean =
		false

	override fun onStart() {
		super.onStart()
		subscribeOnContentCardsEvents()
	}

	override fun onCreate(savedInstanceState: Bundle?) {
		super.onCreate(savedInstanceState)

		setTitle(R.string.title_ContentCard)

		// This runs on every onCreate, including recreation after a configuration change.
		trackContentCardEvent("launchNotification")

		fragment =
			if (savedInstanceState == null) openFragment(PGContentCardsFragment::class.java)
			else findFragment(PGContentCardsFragment::class.java)
	}

	override fun onCreateOptionsMenu(menu: Menu): Boolean {
		menuInflater.inflate(R.menu.menu_content_cards, menu)
		// The icon is wrapped before tinting so the accent tint can be applied to the menu icon on
		// every supported API level.
		DrawableCompat.setTint(
			DrawableCompat.wrap(menu.findItem(R.id.menu_refresh).icon),
			ContextCompat.getColor(this, R.color.accent),
		)
		return super.onCreateOptionsMenu(menu)
	}

	override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.menu_refresh) {
 	            // With no fragment, the event is not logged and false is returned without calling
 	            // the superclass.
 	            fragment ?: return false
	            trackContentCardEvent("refreshNotification")
                fragment?.refreshContent()
        }
		return super.onOptionsItemSelected(item)
	}

	override fun onStop() {
		super.onStop()
		unsubscribeFromContentCardsEvents()
	}

	private fun trackContentCardEvent(
		@AnalyticsEventBuilder.ContentCardEvent eventName: String,
	) {
		AnalyticsEventBuilder(remoteConfigUtil).withTrackableContext(trackableContext)
			.sendContentCardEvent(this, eventName)
	}

	private fun subscribeOnContentCardsEvents() {
		// The manager is a single shared instance, so this replaces any listener set before.
		AppboyContentCardsManager.getInstance().contentCardsActionListener =
			object : IContentCardsActionListener {
				override fun onContentCardClicked(
					context: Context,
					card: Card?,
					action: IAction?,
				): Boolean {
					// Clicks with no card are not logged.
					card ?: return false
					trackContentCardEvent(
						"viewDetailsNotifications",
					)
					// Returning false means this listener has not handled the click, so the
					// library's own click handling still runs.
					return false
				}

				override fun onContentCardDismissed(
					context: Context,
					card: Card,
				) {
					// not handled
				}
			}
	}

	private fun unsubscribeFromContentCardsEvents() {
		// Clearing the listener stops the shared manager from holding a reference to this stopped
		// activity.
		AppboyContentCardsManager.getInstance().contentCardsActionListener = null
	}
}
