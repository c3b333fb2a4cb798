/*
 * Binds NewProject items to cards showing a cover image, title and displayed address, and reports
 * clicks to a listener by adapter position. setItems replaces the whole list and redraws it, and
 * getItems returns a copy, so callers never hold the adapter's own list.
 */
package com.dormefen.android.apps.ui.dashboard;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.NewProject;
import com.dormefen.android.apps.util.AnimUtils;

import java.util.ArrayList;
import java.util.List;

class FeaturedProjectsAdapter extends RecyclerView.Adapter<FeaturedProjectsAdapter.ViewHolder> {

    private final LayoutInflater inflater;
    private final AnimUtils animUtils;

    private List<NewProject> projects = new ArrayList<>();
    private final OnFeaturedProjectClickListener listener;

    static class ViewHolder extends RecyclerView.ViewHolder {
        private final ImageView thumbnail;
        private final TextView name;
        private final TextView address;

        public ViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(com.eldelor.android.consumer.sg.R.id.thumbnail);
            name = itemView.findViewById(R.id.name);
            address = itemView.findViewById(R.id.address);
        }
    }

    FeaturedProjectsAdapter(Context context, AnimUtils animUtils, OnFeaturedProjectClickListener listener) {
        this.inflater = LayoutInflater.from(context);
        this.animUtils = animUtils;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final ViewHolder holder =
                new ViewHolder(inflater.inflate(R.layout.item_featured_project, parent, false));
        holder.itemView.setOnClickListener(view -> {
            // Clicks are ignored when there is no listener or when the holder no longer maps to an
            // adapter position.
            if (listener != null && holder.getAdapterPosition() != RecyclerView.NO_POSITION) {
                listener.onFeaturedProjectClicked(holder.getAdapterPosition());
            }
        });
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        NewProject project = projects.get(position);

        IMediaContent coverImage = project.getCoverImage();
        // A project without a cover image passes null to fadeInImage.
        animUtils.fadeInImage(holder.itemView.getContext(), holder.thumbnail,
                coverImage != null ? coverImage.getContent() : null);

        holder.name.setText(project.getTitle());
        holder.address.setText(project.getDisplayedAddress());
    }

    @Override
    public int getItemCount() {
        return projects.size();
    }

    public void setItems(List<NewProject> listings) {
        this.projects.clear();
        // The items are copied into the adapter's own list, so later changes to the caller's list
        // do not affect it.
        this.projects.addAll(listings);
        notifyDataSetChanged();
    }

    public List<NewProject> getItems() {
        return new ArrayList<>(projects);
    }

    interface OnFeaturedProjectClickListener {

        /**
         * The position is the adapter position at click time, an index into getItems().
         */
        void onFeaturedProjectClicked(final int position);

    }

}
