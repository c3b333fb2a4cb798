/*
 * Holds the views of one similar-property row so the adapter can bind the thumbnail, name,
 * address, beds and baths, and price without looking them up again.
 */
package com.dormefen.android.apps.ui.listings;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldelor.android.consumer.sg.R;

public class SimilarPropertyViewHolder extends RecyclerView.ViewHolder {

    public final ImageView mThumbnail;
    public final TextView mName;
    public final TextView mAddress;
    public final TextView mBedsBaths;
    public final TextView mPrice;

    /**
     * Each view is found once, when the holder is built, and the found view is kept in a final
     * field.
     */
    public SimilarPropertyViewHolder(View view) {
        super(view);

        mThumbnail = view.findViewById(R.id.thumbnail);
        mName = view.findViewById(com.dormefen.android.apps.R.id.name);
        mAddress = view.findViewById(com.dormefen.android.apps.R.id.address);
        mBedsBaths = view.findViewById(com.dormefen.android.apps.R.id.beds_baths);
        mPrice = view.findViewById(com.dormefen.android.apps.R.id.price);
    }
}
