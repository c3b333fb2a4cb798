package com.dormefen.android.apps.ui.contentcard

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.appboy.ui.contentcards.AppboyEmptyContentCardsAdapter

/**
 * Replaces the library's empty-state view with the app's own layout. Only view holder creation is
 * overridden; everything else stays with the base adapter.
 */
class PGEmptyContentCardsAdapter : AppboyEmptyContentCardsAdapter() {

	/**
	 * This holder holds no fields, because the empty view is never bound to data.
	 */
	class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView)

	override fun onCreateViewHolder(
		viewGroup: ViewGroup,
		viewType: Int,
	): RecyclerView.ViewHolder {
		/**
		 * The parent is passed so the layout params resolve, and it is not attached because the
		 * RecyclerView attaches the view itself.
		 */
		val itemView =
			LayoutInflater.from(viewGroup.context)
				.inflate(R.layout.content_cards_empty, viewGroup, false)
		return ViewHolder(itemView)
	}
}
