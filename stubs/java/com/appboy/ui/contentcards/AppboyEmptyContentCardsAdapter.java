// Stand-in for Braze's AppboyEmptyContentCardsAdapter: one row shown when there are no content cards.
package com.appboy.ui.contentcards;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

public class AppboyEmptyContentCardsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // The row is a blank TextView; Braze's adapter shows an empty-feed message.
        return new RecyclerView.ViewHolder(new TextView(viewGroup.getContext())) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
    }

    @Override
    public int getItemCount() {
        return 1;
    }
}
