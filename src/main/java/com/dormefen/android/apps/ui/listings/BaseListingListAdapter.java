/*
 * Base RecyclerView adapter that renders SearchResultItem rows in a paginated list, inflating a
 * layout chosen by the subclass. onCreateItemViewHolder builds a ViewHolder that looks up each
 * child view once, and onBindItemViewHolder fills it from getItem(position): thumbnail, text
 * fields, a beds/baths block that depends on the listing kind, an optional agent photo and a
 * rental availability line. Because holders are recycled, each bind sets every toggled view's
 * visibility or drawable explicitly instead of relying on what an earlier bind left.
 */
package com.dormefen.android.apps.ui.listings;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.extensions.ViewExtKt;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.SearchResultItem;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.widget.CheckedImageView;

public abstract class BaseListingListAdapter extends BaseRecyclerListFragment.PaginatedRecyclerAdapter<SearchResultItem> {
    private final AnimUtils mAnimUtils;
    private final LayoutInflater mInflater;
    private final int mLayoutResId;
    private Context mContext;

    public BaseListingListAdapter(Context context, AnimUtils animUtils, int layoutResId) {
        // The inflater comes from the given context's system service; the context is also kept for
        // image loading through getContext().
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = context;
        mAnimUtils = animUtils;
        mLayoutResId = layoutResId;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // so the row's layout params are resolved.
        View view = mInflater.inflate(mLayoutResId, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        BaseListingListAdapter.ViewHolder vh = (ViewHolder) holder;
        final SearchResultItem listingsItem = getItem(position);
        final IMediaContent[] media;
        // A null or empty media array becomes a one-slot array holding null, so media[0] below is
        // always readable and yields a null image source.
        if (listingsItem.getMediaContents() != null
                && listingsItem.getMediaContents().length > 0) {
            media = listingsItem.getMediaContents();
        } else {
            media = new IMediaContent[1];
        }

        // Clearing first keeps a recycled row from showing the previous listing's thumbnail while
        // the new image fades in.
        vh.ivThumb.setImageDrawable(null);
        mAnimUtils.fadeInImage(getContext(), vh.ivThumb,
                media[0] != null ? media[0].getContent() : null);

        vh.mTitle.setText(listingsItem.getTitle());
        vh.mPropertyType.setText(listingsItem.getPropertyType());
        vh.mAddress.setText(listingsItem.getAddress());
        vh.mPrice.setText(listingsItem.getSubtitle());
        vh.mArea.setText(listingsItem.getSizeInfo());
        vh.ivThumb.setCheckable(false);
        vh.mAgentThumb.setVisibility(listingsItem.shouldShowAgentProfile()
                ? RelativeLayout.VISIBLE : RelativeLayout.GONE);

        // Commercial listings show neither count; rooms and studios show only the beds text with
        // its icon removed; all others show both, with the bed icon put back because a recycled
        // holder may have had it cleared by the room branch.
        if (listingsItem.isCommercial()) {
            vh.mBaths.setVisibility(RelativeLayout.GONE);
            vh.mBeds.setVisibility(RelativeLayout.GONE);
        } else if (listingsItem.isRoomOrStudio()) {
            vh.mBaths.setVisibility(RelativeLayout.GONE);
            vh.mBeds.setText(listingsItem.getBeds());
            vh.mBeds.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            vh.mBeds.setVisibility(RelativeLayout.VISIBLE);
        } else {
            // Baths is turned into a string only when present; null is passed on to setTextOrGone
            // as is.
            ViewExtKt.setTextOrGone(vh.mBaths, listingsItem.getBaths() != null
                    ? listingsItem.getBaths().toString() : null);
            ViewExtKt.setTextOrGone(vh.mBeds, listingsItem.getBeds());
            vh.mBeds.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_beds, 0, 0, 0);
        }

        if (listingsItem.shouldShowAgentProfile()) {
            mAnimUtils.fadeInRoundedImage(getContext(), vh.mAgentThumb,
                    listingsItem.getAgentPhotoUrl(), R.drawable.no_images_agent,
                    R.dimen.list_item_agent_thumb_size, false);
        }

        // Availability date is only shown for non-commercial rentals
        if ("RENT".equals(listingsItem.getListingTypeCode()) && !listingsItem.isCommercial()) {
            // A null or empty date hides the line, otherwise the date is shown; a commercial
            // rental or any type code other than RENT falls to the outer else and hides it.
            String availabilityDate = listingsItem.getAvailabilityDate();
            if (availabilityDate == null || availabilityDate.isEmpty()) {
                vh.mAvailableFrom.setVisibility(RelativeLayout.GONE);
            } else {
                vh.mAvailableFrom.setVisibility(RelativeLayout.VISIBLE);
                vh.mAvailableFrom.setText(listingsItem.getAvailabilityDate());
            }

        } else {
            vh.mAvailableFrom.setVisibility(RelativeLayout.GONE);
        }
    }

    protected Context getContext() {
        return mContext;
    }

    /**
     * Holds the row's child views, found once per inflated row so binds avoid repeated lookups.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView mTitle;
        TextView mPropertyType;
        TextView mAddress;
        TextView mBeds;
        TextView mBaths;
        TextView mPrice;
        TextView mArea;
        ImageView mAgentThumb;
        TextView mAvailableFrom;

        public CheckedImageView ivThumb;

        public ViewHolder(View view) {
            super(view);
            ivThumb = view.findViewById(R.id.ivThumb);
            // Title, property type and size ids come from a different R class than the other
            // views, so the inflated layout needs ids from both or these fields stay null.
            mTitle = view.findViewById(com.eldelor.android.consumer.sg.R.id.listing_title);
            mPropertyType = view.findViewById(com.eldelor.android.consumer.sg.R.id.listing_property_type);
            mAddress = view.findViewById(R.id.listing_address);
            mBeds = view.findViewById(R.id.listing_beds);
            mBaths = view.findViewById(R.id.listing_baths);
            mPrice = view.findViewById(R.id.listing_price);
            mArea = view.findViewById(com.eldelor.android.consumer.sg.R.id.listing_size);
            mAgentThumb = view.findViewById(R.id.listing_agent_thumb);
            mAvailableFrom = view.findViewById(R.id.listing_tenanted_until);
        }


    }
}
