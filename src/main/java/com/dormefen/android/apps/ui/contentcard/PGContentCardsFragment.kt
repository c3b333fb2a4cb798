/*
 * Extends the library's content cards fragment. It swaps in the app's empty-state adapter and
 * exposes refreshContent for the activity's menu button. While started, it subscribes to card
 * update events, scrolls the list back to the top when an update brings any cards, and requests a
 * refresh.
 */
package com.dormefen.android.apps.ui.contentcard

import com.dormefen.android.apps.ui.GuruActivity
import com.appboy.Appboy
import com.appboy.events.ContentCardsUpdatedEvent
import com.appboy.events.IEventSubscriber
import com.appboy.ui.AppboyContentCardsFragment

class PGContentCardsFragment : AppboyContentCardsFragment() {

	private var contentCardsUpdatedSubscriber:
		IEventSubscriber<ContentCardsUpdatedEvent>? = null

	override fun onStart() {
		super.onStart()
		subscribeOnContentCardsRefreshedEvent()
	}

	override fun onStop() {
		super.onStop()
		unsubscribeFromContentCardsRefreshedEvent()
	}

	override fun initializeRecyclerView() {
		super.initializeRecyclerView()
		// This is set after super, so it replaces the empty-state adapter the base class set up.
		mEmptyContentCardsAdapter = PGEmptyContentCardsAdapter()
	}

	fun refreshContent() {
		// The swipe spinner is shown first, so a refresh from the menu looks like a
		// pull-to-refresh.
		mContentCardsSwipeLayout.isRefreshing = true
		onRefresh()
	}

	private fun subscribeOnContentCardsRefreshedEvent() {
		// Removing any earlier subscriber first keeps two subscribers from being registered when
		// onStart runs again.
		unsubscribeFromContentCardsRefreshedEvent()
		contentCardsUpdatedSubscriber =
			IEventSubscriber { event ->
				val allCards = event.allCards
				if (allCards.isNotEmpty()) {
					// An update with no cards leaves the scroll position as it is.
					mRecyclerView.smoothScrollToPosition(0)
				}
			}
		Appboy.getInstance(context).subscribeToContentCardsUpdates(contentCardsUpdatedSubscriber)
		// A refresh is requested on every start, so the list updates each time the screen is
		// shown.
		Appboy.getInstance(context).requestContentCardsRefresh(true)
	}

	private fun unsubscribeFromContentCardsRefreshedEvent() {
		Appboy.getInstance(context).removeSingleSubscription(
			contentCardsUpdatedSubscriber,
			ContentCardsUpdatedEvent::class.java,
		)
	}

	private val hostLabel: String?
		get() = (activity as? GuruActivity)?.hostLabel
}
