/*
 * Binds IArticle items from the paginated base adapter into news rows, using a vertical or
 * horizontal row layout chosen by the orientation given at construction. ViewHolder looks up the
 * thumbnail, title, teaser and time views once per row view. Teaser and time are null-checked, so
 * a layout may leave them out, while thumbnail and title are used without checks. Each bind sets a
 * click listener that passes the view, item and position to the supplied ListViewClickListener.
 */
package com.dormefen.android.apps.ui.news;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IArticle;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.ui.ListViewClickListener;
import com.dormefen.android.apps.util.AnimUtils;

/**
 * Adapter for the news feed.
 */
public class ArticleListAdapter
        extends BaseRecyclerListFragment.PaginatedRecyclerAdapter<IArticle> {

    private Context mContext;
    private AnimUtils mAnimUtils;
    private LayoutInflater mInflater;
    private final LayoutOrientation mOrientation;
    /**
     * Called on every row click without a null check, so it must be non-null.
     */
    ListViewClickListener<IArticle> mListViewClickListener;

    public ArticleListAdapter(Context context,
                              AnimUtils animUtils,
                              LayoutOrientation orientation,
                              ListViewClickListener<IArticle> clickListener) {
        mContext = context;
        mAnimUtils = animUtils;
        mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mOrientation = orientation;
        mListViewClickListener = clickListener;
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // Any orientation other than Vertical gets the horizontal layout.
        View layoutId = mInflater.inflate(mOrientation.equals(LayoutOrientation.Vertical)
                ? R.layout.list_item_news : R.layout.list_item_news_horizontal, parent, false);
        return new ViewHolder(layoutId);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position) {
        final IArticle item = getItem(position);

        ViewHolder viewHolder = (ViewHolder) holder;
        // A null item clears the text and image. The click listener is still set and hands a null
        // item to the callback.
        if (item != null) {
            viewHolder.tvTitle.setText(item.getHeadline());

            if (viewHolder.tvTeaser != null) {
                viewHolder.tvTeaser.setText(item.getSummary());
            }

            if (viewHolder.time != null) {
                viewHolder.time.setText(item.getDate(mContext));
            }
            // An empty or null thumbnail URL clears the image, so a recycled holder does not keep
            // the previous row's picture.
            if (!TextUtils.isEmpty(item.getThumbnail())) {
                mAnimUtils.fadeInImage(mContext, viewHolder.ivThumb, item.getThumbnail());
            } else {
                viewHolder.ivThumb.setImageDrawable(null);
            }
        } else {
            viewHolder.tvTitle.setText(null);
            if (viewHolder.tvTeaser != null) {
                viewHolder.tvTeaser.setText(null);
            }
            if (viewHolder.time != null) {
                viewHolder.time.setText(null);
            }
            viewHolder.ivThumb.setImageDrawable(null);
        }
        // Set again on every bind, replacing the listener from whatever row this holder showed
        // before.
        viewHolder.itemView.setOnClickListener(view -> mListViewClickListener.onClick(view, item, position));
    }

    public enum LayoutOrientation {
        Horizontal,
        Vertical
    }

    /**
     * findViewById returns null for an id that the inflated layout lacks. Only tvTeaser and time
     * are checked for that by the adapter.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivThumb;
        TextView tvTitle;
        TextView tvTeaser;
        TextView time;

        public ViewHolder(View itemView) {
            super(itemView);
            ivThumb = (ImageView) itemView.findViewById(R.id.givThumb);
            tvTitle = (TextView) itemView.findViewById(R.id.line1);
            tvTeaser = (TextView) itemView.findViewById(R.id.tvTeaser);
            time = (TextView) itemView.findViewById(R.id.time);
        }
    }

}
