package com.dormefen.android.apps.ui.listings

import androidx.recyclerview.widget.DiffUtil

/**
 * Rows are the same item when their ids match (a listing's id, or the single "View more" row).
 */
class SimilarPropertiesDiffCallback : DiffUtil.ItemCallback<SimilarPropertiesAdapter.AdapterData>() {

    override fun areItemsTheSame(
        oldItem: SimilarPropertiesAdapter.AdapterData,
        newItem: SimilarPropertiesAdapter.AdapterData
    ) = oldItem.id == newItem.id

    override fun areContentsTheSame(
        oldItem: SimilarPropertiesAdapter.AdapterData,
        newItem: SimilarPropertiesAdapter.AdapterData
    ) = oldItem == newItem
}
