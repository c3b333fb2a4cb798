/*
 * Shows the trailing paging row: a progress bar while loading, or an error text and a retry button
 * after a failure. Instances come only from create, which inflates the row layout and wires the
 * retry button to the given callback once, so bind only switches visibility and the error text.
 */
package com.dormefen.android.apps.ui.paging

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.dormefen.android.apps.R
import com.obrolio.android.core.entity.NetworkState
import com.obrolio.android.core.entity.Status

class NetworkStateViewHolder private constructor(view: View): RecyclerView.ViewHolder(view) {
    fun bind(networkState: NetworkState?) {
        // A null state leaves the row visible with all three children hidden, since null differs
        // from SUCCESS.
        itemView.isVisible = networkState?.status != Status.SUCCESS
        itemView.findViewById<ProgressBar>(R.id.progressBar)
                .isVisible = networkState?.status == Status.LOADING
        itemView.findViewById<Button>(R.id.retryButton)
                .isVisible = networkState?.status == Status.FAILED
        itemView.findViewById<TextView>(R.id.errorText).apply {
            isVisible = networkState?.status == Status.FAILED
            setText(R.string.error)
        }
    }

    companion object {
        fun create(parent: ViewGroup, retryCallback: () -> Unit): NetworkStateViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_network_state, parent, false)
            return NetworkStateViewHolder(view).apply {
                itemView.findViewById<Button>(R.id.retryButton)
                        .setOnClickListener { retryCallback() }
            }
        }
    }
}
