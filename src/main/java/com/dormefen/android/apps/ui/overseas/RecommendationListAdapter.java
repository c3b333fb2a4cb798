/*
 * Shows a fixed array of developer projects as listing cards in a RecyclerView. Each holder gets
 * one click handler that looks up its current position and opens a details screen for that entry,
 * passing the origin tag and the project id. Binding fills name, address and price, hides the beds
 * and baths line, and loads the first media item as the thumbnail.
 */
package com.dormefen.android.apps.ui.overseas;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IDeveloperProject;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.ui.listings.SimilarPropertyViewHolder;
import com.dormefen.android.apps.ui.newprojects.NewProjectDetailsActivity;
import com.dormefen.android.apps.util.AnimUtils;

public class RecommendationListAdapter extends RecyclerView.Adapter<SimilarPropertyViewHolder> {
    /**
     * Held by reference, not copied; bind, click and item count all read this array directly.
     */
    final IDeveloperProject[] data;
    private final AnimUtils animUtils;
    /**
     * Passed unchanged to whichever details screen a click opens.
     */
    private final String origin;

    public RecommendationListAdapter(final IDeveloperProject[] data,
                                     final AnimUtils animUtils,
                                     final String origin) {
        this.data = data;
        this.animUtils = animUtils;
        this.origin = origin;
    }

    @Override
    public SimilarPropertyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final Context context = parent.getContext();
        final LayoutInflater inflater = LayoutInflater.from(context);
        final SimilarPropertyViewHolder holder = new SimilarPropertyViewHolder(
                inflater.inflate(R.layout.card_item_listing, parent, false));
        holder.itemView.setOnClickListener(v -> {
            // The position is read at click time rather than captured at creation, since the
            // holder is reused for other rows; NO_POSITION arrives while the item is being removed
            // or the data is changing, and the click is then ignored.
            final int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition == RecyclerView.NO_POSITION) {
                return;
            }
            // An entry that is a NewProject opens NewProjectDetailsActivity; any other
            // implementation opens OverseasDetailsActivity.
            context.startActivity(
                    data[adapterPosition] instanceof NewProject ?
                            NewProjectDetailsActivity.newIntent(context, origin,
                                    data[adapterPosition].getId()) :
                            OverseasDetailsActivity.newIntent(context, origin,
                            data[adapterPosition].getId()));
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(SimilarPropertyViewHolder holder, int position) {
        final IDeveloperProject entry = data[position];
        holder.mName.setText(entry.getTitle());
        holder.mAddress.setText(entry.getDisplayedAddress());
        holder.mPrice.setText(entry.getPriceLine());
        // The card layout's beds and baths line is always hidden for these entries.
        holder.mBedsBaths.setVisibility(View.GONE);
        // Only the first media item is used as the thumbnail. A null first item passes null
        // content to fadeInImage. The image a recycled holder showed before is cleared first.
        holder.mThumbnail.setImageDrawable(null);
        if (entry.getMediaContents() != null && entry.getMediaContents().length > 0) {
            final IMediaContent resource = entry.getMediaContents()[0];
            animUtils.fadeInImage(holder.itemView.getContext(), holder.mThumbnail,
                    resource != null ? resource.getContent() : null);
        } else {
            animUtils.fadeInImage(holder.itemView.getContext(), holder.mThumbnail, null);
        }
    }

    @Override
    public int getItemCount() {
        // One card per array element, so the position indexes the array directly in bind and
        // click.
        return data.length;
    }
}
