/*
 * Binds developer projects into RecyclerView rows, each with a title, address, optional price
 * line, developer logo, viewed marker and a swipeable image pager. setUpContent builds each row
 * and creates a fresh PagerAdapter over the item's media. It reopens the pager at the page the
 * user last swiped to, which is kept in mSelectedImages. While attached to a RecyclerView, the
 * adapter watches the project-views content URI, marks matching items as viewed and redraws.
 */
package com.dormefen.android.apps.ui.overseas;

import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ProjectViews;
import com.dormefen.android.apps.models.IDeveloperProject;
import com.dormefen.android.apps.models.IMediaContent;
import com.dormefen.android.apps.models.ImageProvider;
import com.dormefen.android.apps.models.Viewable;
import com.dormefen.android.apps.ui.BaseRecyclerListFragment;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.ListViewClickListener;
import com.dormefen.android.apps.util.AnimUtils;
import com.dormefen.android.apps.widget.ViewPagerParallaxTransformer;

import java.util.HashMap;
import java.util.Map;

public class DeveloperProjectListAdapter<T extends Viewable & IDeveloperProject> extends BaseRecyclerListFragment.PaginatedRecyclerAdapter<T> {
    /**
     * Holds the last selected pager page for each row, keyed by position, so a rebound row reopens
     * on the image the user left it on. Rows with no entry start at page 0.
     */
    final Map<Integer, Integer> mSelectedImages = new HashMap<>();

    LayoutInflater mInflater;
    final AnimUtils mAnimUtils;
    final ListViewClickListener<IDeveloperProject> mListener;
    Context mContext;

    public DeveloperProjectListAdapter(Context c, AnimUtils animUtils, ListViewClickListener<IDeveloperProject> listener) {
        super();
        mInflater = (LayoutInflater) c.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        mContext = c;
        mAnimUtils = animUtils;
        this.mListener = listener;
    }

    /**
     * The Handler is built on the thread that constructs the adapter, so change callbacks run on
     * that thread's looper before they touch items and redraw.
     */
    private final ContentObserver mContentObserver = new ContentObserver(new Handler()) {
        @Override
        public void onChange(boolean selfChange, Uri uri) {
            // Maps the changed URI to a project id and looks it up in mViewables. Changes for
            // projects that are not loaded in this list are ignored.
            String projectId = ProjectViews.getProjectId(uri);
            Viewable item = mViewables.get(projectId);

            if (item != null) {
                item.setViewed(true);
                notifyDataSetChanged();
            }
        }
    };

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);

        // Registered with descendants enabled, so any URI under ProjectViews.CONTENT_URI reaches
        // the observer. It is paired with the unregister in onDetachedFromRecyclerView so the
        // observer does not outlive the list.
        recyclerView.getContext().getContentResolver().registerContentObserver(ProjectViews.CONTENT_URI, true, mContentObserver);
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);

        recyclerView.getContext().getContentResolver().unregisterContentObserver(mContentObserver);
    }

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup, int viewType) {
        View root = mInflater.inflate(R.layout.list_item_project, viewGroup, false);
        return new ViewHolder(root);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        setUpContent((ViewHolder) viewHolder, position);
    }

    private void setUpContent(final ViewHolder holder, int position) {
        // T is both Viewable and IDeveloperProject, so the IDeveloperProject casts below only
        // choose which interface's methods to call.
        final Viewable item = (Viewable) getItem(position);

        holder.viewedIndicator.setVisibility(item.isViewed() ? View.VISIBLE : View.GONE);
        holder.tvTitle.setText(((IDeveloperProject) item).getTitle());
        holder.tvAddress.setText(((IDeveloperProject) item).getDisplayedAddress());

        // A null or empty price line hides the view. Both branches set visibility because recycled
        // holders keep the state of the previous row.
        if (TextUtils.isEmpty(((IDeveloperProject) item).getPriceLine())) {
            holder.tvPriceLine.setVisibility(View.GONE);
        } else {
            holder.tvPriceLine.setVisibility(View.VISIBLE);
            holder.tvPriceLine.setText(((IDeveloperProject) item).getPriceLine());
        }

        PagerAdapter pagerAdapter = new PagerAdapter() {

            private final IMediaContent[] mediaContents;

            {
                // With no media, a one-element array holding null is used. The pager then still
                // shows one page, which passes null content to fadeInImage.
                this.mediaContents =
                        (((ImageProvider) item).getMediaContents() != null && ((ImageProvider) item).getMediaContents().length > 0) ?
                                ((ImageProvider) item).getMediaContents() : new IMediaContent[1];
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                View imageView = mInflater.inflate(R.layout.list_item_image_view, container, false);
                imageView.setOnClickListener(v -> ((ListViewClickListener) mListener).onClick(v, item, position));

                IMediaContent mediaContent = mediaContents[position];

                mAnimUtils.fadeInImage(mContext, (ImageView) imageView.findViewById(R.id.image_view), mediaContent != null ? mediaContent.getContent() : null);

                container.addView(imageView);

                return imageView;
            }

            @Override
            public int getCount() {
                return mediaContents.length;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }
        };

        holder.ivThumb.setAdapter(pagerAdapter);

        // The parallax transformer is set only when there are at least two images to swipe
        // between.
        if (((ImageProvider) item).getMediaContents() != null && ((ImageProvider) item).getMediaContents().length > 1) {
            holder.ivThumb.setPageTransformer(false, new ViewPagerParallaxTransformer());
        }

        // Restores the stored page. For example, a row last swiped to the third image has the
        // stored value 2 and reopens there.
        holder.ivThumb.setCurrentItem(mSelectedImages.containsKey(position) ? mSelectedImages.get(position) : 0);
        // Clears listeners from the holder's previous binding; otherwise a recycled pager would
        // keep writing page changes under the old row's key.
        holder.ivThumb.clearOnPageChangeListeners();

        // Captured once at bind time, so the listener writes under the row this binding belongs
        // to.
        final int adapterPosition = holder.getAdapterPosition();

        holder.ivThumb.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public void onPageSelected(int position) {
                mSelectedImages.put(adapterPosition, position);
            }

            public void onPageScrollStateChanged(int state) {
            }

            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }
        });

        final String developerDisplayLogo = ((IDeveloperProject) item).getDeveloperDisplayLogo();

        // A null or empty logo URL hides the logo view. Both branches set visibility so recycled
        // rows do not show a stale logo.
        if (!TextUtils.isEmpty(developerDisplayLogo)) {
            holder.ivDeveloperLogo.setVisibility(View.VISIBLE);
            ((GuruActivity) mContext).getAnimUtils().fadeInImage(mContext, holder.ivDeveloperLogo, developerDisplayLogo, 0, false);
        } else {
            holder.ivDeveloperLogo.setVisibility(View.GONE);
        }

        // A row tap passes the item and its bind position to the shared listener.
        holder.itemView.setOnClickListener(v -> ((ListViewClickListener) mListener).onClick(v, item, position));
    }

    /**
     * Looks up the row's subviews once, when the row view is inflated, so binding does not search
     * the layout again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        ViewPager ivThumb;
        ImageView ivDeveloperLogo;
        TextView tvPriceLine;
        TextView tvAddress;
        View viewedIndicator;

        public ViewHolder(View root) {
            super(root);

            tvTitle = root.findViewById(R.id.line1);
            tvAddress = root.findViewById(R.id.line5);
            ivThumb = root.findViewById(R.id.ivThumbPager);
            ivDeveloperLogo = root.findViewById(R.id.iv_thumbnail_developer);
            tvPriceLine = root.findViewById(R.id.tv_price_line);
            viewedIndicator = root.findViewById(com.eldelor.android.consumer.sg.R.id.viewed_indicator);
        }
    }
}
