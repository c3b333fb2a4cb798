/*
 * Shows a paged list in a RecyclerView with pull-to-refresh, loading page 1 on every resume or
 * refresh and further pages as the user scrolls. Scrolling feeds LoadMoreDelegate, whose callback
 * shows a loading footer and calls the subclass's fetchData. The response comes back through
 * mListener to onResponseReceived, which hands it to the adapter's populate. The adapter inserts
 * the rows before its footer slot and then removes the footer. The registered data observer then
 * stops the refresh spinner and passes the adapter's total page count back to the delegate.
 * Pagination state goes into the fragment's outState, while the adapter's contents go into the
 * bundle of a child SavedStateFragment.
 */
package com.dormefen.android.apps.ui;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.Paginateable;
import com.dormefen.android.apps.models.Viewable;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.ui.fragment.SavedStateFragment;
import com.dormefen.android.apps.widget.ListSwipeRefreshLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public abstract class BaseRecyclerListFragment<T extends Parcelable> extends BaseFragment {

    /**
     * Argument key for extra bottom padding in pixels, added on top of whatever bottom padding the
     * list's layout already has.
     */
    public static final String EXTRA_PADDING_BOTTOM = BaseRecyclerListFragment.class.getName() + ".EXTRA_PADDING_BOTTOM";

    protected RecyclerView mRecyclerView;
    protected PaginatedRecyclerAdapter<T> mAdapter;
    protected ListSwipeRefreshLayout mRefreshLayout;
    private View mHeaderView;
    LoadMoreDelegate mPaginationHelper;

    /**
     * One listener shared by refresh, resume and load-more fetches, so every response reaches
     * onResponseReceived.
     */
    final Response.Listener<Paginateable<T>> mListener = this::onResponseReceived;

    /**
     * Child fragment whose state bundle holds the adapter's saved contents; it is created in
     * onCreate on a fresh start and found again by tag after recreation.
     */
    private SavedStateFragment savedStateFragment;

    private RecyclerView.OnScrollListener mLoadMoreListener;

    /**
     * Fires for every insertion, including the single-row insert made by showFooter, so the
     * spinner is hidden and the delegate's page total is updated also when a load-more begins.
     */
    private final RecyclerView.AdapterDataObserver mDataSetObserver = new RecyclerView.AdapterDataObserver() {

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            mRefreshLayout.hideRefreshing();
            // mTotalPages is set only when populate takes the first-page branch; appended pages
            // leave it unchanged.
            mPaginationHelper.updateTotalPage(mAdapter.mTotalPages);
        }

    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh start adds a new SavedStateFragment under its class-name tag. After recreation
        // the existing one is looked up by that tag, so onCreateView can restore the adapter from
        // its state.
        if (savedInstanceState == null) {
            savedStateFragment = new SavedStateFragment();
            getChildFragmentManager().beginTransaction()
                    .add(savedStateFragment, SavedStateFragment.class.getName())
                    .commit();
        } else {
            savedStateFragment = (SavedStateFragment) getChildFragmentManager()
                    .findFragmentByTag(SavedStateFragment.class.getName());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.result_item_recycler_list_fragment, container, false);
        mRecyclerView = view.findViewById(R.id.result_item_recycler_view);
        int bottomPadding = 0;
        if (getArguments() != null) {
            bottomPadding = getArguments().getInt(EXTRA_PADDING_BOTTOM, 0);
        }
        // The argument adds to the layout's padding; for example, 16 from the layout plus 48 from
        // the argument gives a bottom padding of 64.
        mRecyclerView.setPadding(mRecyclerView.getPaddingLeft(), mRecyclerView.getPaddingTop(),
                mRecyclerView.getPaddingRight(), mRecyclerView.getPaddingBottom() + bottomPadding);
        mRefreshLayout = view.findViewById(R.id.result_item_list_refresh_view);
        mRefreshLayout.setOnRefreshListener(this::refresh);

        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);

        mPaginationHelper = new LoadMoreDelegate(1);
        // Runs when scrolling asks for another page. The footer row appears first, then the
        // subclass fetches that page into the shared listener.
        mPaginationHelper.attachCallback(pageToBeLoaded -> {
            mAdapter.showFooter();
            fetchData(pageToBeLoaded, mListener);
        });
        mPaginationHelper.restoreState(savedInstanceState);
        mLoadMoreListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // handleScroll is only called while the layout manager is a LinearLayoutManager.
                // It receives the first visible position, the number of attached children and the
                // adapter's item count, footer included.
                if (recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    mPaginationHelper.handleScroll(manager.findFirstVisibleItemPosition(),
                            manager.getChildCount(), manager.getItemCount());
                }
            }
        };
        mRecyclerView.addOnScrollListener(mLoadMoreListener);

        mAdapter = createAdapter();
        // restoreState replaces the item list without notifying observers; running it before
        // setAdapter lets the list read the restored rows when it attaches.
        mAdapter.registerAdapterDataObserver(mDataSetObserver);
        mAdapter.restoreState(savedStateFragment.getState());
        mRecyclerView.setAdapter(mAdapter);

        // A non-zero header layout is placed above the list in a vertical container, and that
        // container becomes the fragment's root view instead of the inflated list layout.
        if (getHeaderResource() != 0) {
            LinearLayout headerContainer = new LinearLayout(getActivity());
            headerContainer.setOrientation(LinearLayout.VERTICAL);
            headerContainer.setLayoutParams(new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.MATCH_PARENT));

            mHeaderView = inflater.inflate(getHeaderResource(), headerContainer, false);
            headerContainer.addView(mHeaderView);
            headerContainer.addView(view);

            return headerContainer;
        } else {
            return view;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume reloads from page 1. Like refresh(), it resets the pagination
        // helper.
        mRefreshLayout.showRefreshing();
        mPaginationHelper.reset();
        mAdapter.invalidate();
        fetchData(1, mListener);
    }

    void onResponseReceived(Paginateable<T> data) {
        // A response that arrives after the fragment has left its activity is dropped.
        if (getActivity() == null) {
            return;
        }
        mAdapter.populate(data);
        // notifyUIChange runs only while the delegate's current page is 1, not after a later page
        // is appended.
        if (mPaginationHelper.getCurrentPage() == 1) {
            notifyUIChange();
        }
    }

    @Override
    public void onDestroyView() {
        // Detaching the callback and unregistering the observer first means a late response can
        // still populate the adapter without reaching the refresh layout.
        mPaginationHelper.detachCallback();
        mAdapter.unregisterAdapterDataObserver(mDataSetObserver);
        mRecyclerView.setAdapter(null);
        super.onDestroyView();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pagination goes into outState, but the adapter writes into the SavedStateFragment's
        // bundle, which onCreateView passes back to restoreState.
        mPaginationHelper.saveState(outState);
        mAdapter.saveState(savedStateFragment.getState());
    }

    @Override
    public void onDetach() {
        mRecyclerView.removeOnScrollListener(mLoadMoreListener);
        super.onDetach();
    }

    /**
     * Overrides must call super; it invalidates the adapter, so the page-1 response replaces the
     * rows instead of appending to them.
     */
    @CallSuper
    public void refresh() {
        mRefreshLayout.showRefreshing();
        mPaginationHelper.reset();
        mAdapter.invalidate();
        fetchData(1, mListener);
    }

    protected abstract PaginatedRecyclerAdapter<T> createAdapter();

    protected abstract void notifyUIChange();

    /**
     * Subclasses load page pagenum, where refresh and resume ask for 1, and deliver the result to
     * listener; the raw type accepts the Paginateable listener passed in.
     */
    protected abstract void fetchData(int pagenum, Response.Listener listener);

    /**
     * Returning 0 means no header; any other value is inflated as a layout shown above the list.
     */
    protected int getHeaderResource() {
        return 0;
    }

    /**
     * Null when getHeaderResource returns 0 or before onCreateView has run.
     */
    protected final View getHeaderView() {
        return mHeaderView;
    }

    /**
     * Keeps its rows in items, with one null entry at the end standing for the loading footer
     * while mHasFooter is true; counts, positions and saved state all include that entry.
     */
    public abstract static class PaginatedRecyclerAdapter<T extends Parcelable> extends RecyclerView.Adapter {

        private static final int TYPE_FOOTER = 0;
        private static final int TYPE_ITEM = 1;

        /**
         * Set to false by invalidate; the next populate then clears all rows before adding the
         * response and sets it back to true.
         */
        private boolean mValid = true;
        boolean mPopulatedData;

        protected ArrayList<T> items = new ArrayList<>();
        private boolean mHasFooter;

        /**
         * Maps each Viewable item's id to the item, kept in step with items by addItems, remove,
         * clear and restoreState.
         */
        protected final ArrayMap<String, T> mViewables = new ArrayMap<>();

        private static final String STATE_TOTAL_PAGES = "STATE_TOTAL_PAGES";
        private static final String STATE_TOTAL_ITEMS = "STATE_TOTAL_ITEMS";
        private static final String STATE_VALID = "STATE_VALID";
        private static final String STATE_POPULATE_DATA = "STATE_POPULATE_DATA";
        private static final String STATE_ITEMS = "STATE_ITEMS";
        private static final String STATE_HAS_FOOTER = "state:hasFooter";
        private static final String STATE_CURRENT_ITEM_COUNT = "STATE_CURRENT_ITEM_COUNT";

        private int mTotalPages;
        private int mTotalItems;
        /**
         * Rows added since the last clear, with the footer excluded.
         */
        private int mCurrentItemCount;

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_FOOTER) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.loading, parent, false);
                return new FooterViewHolder(v);
            }
            return onCreateItemViewHolder(parent, viewType);
        }

        protected abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType);

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The footer holder has nothing to bind.
            if (holder.getItemViewType() != TYPE_FOOTER) {
                onBindItemViewHolder(holder, position);
            }
        }

        protected abstract void onBindItemViewHolder(RecyclerView.ViewHolder holder, int position);

        @Override
        public final int getItemViewType(int position) {
            // With a footer, the last position is the footer: for [a, b, null], position 2 is
            // TYPE_FOOTER and positions 0 and 1 are items.
            return mHasFooter && position == items.size() - 1 ? TYPE_FOOTER : TYPE_ITEM;
        }

        @Override
        public final int getItemCount() {
            return items.size();
        }

        public void populate(Paginateable<T> data) {
            mPopulatedData = true;
            if (!mValid) {
                clear();
                mValid = true;
            }
            // A non-empty adapter means a further page, so rows are appended and the totals are
            // left alone. A null response wipes everything. Otherwise, for example the first page
            // after invalidate cleared the list, the totals are taken from the response.
            if (getItemCount() > 0 && data != null && data.getCurrentItems() != null) {
                // For cases when it's loading more result
                addItems((T[]) data.getCurrentItems());
            } else if (data == null) {
                mTotalPages = 0;
                mTotalItems = 0;
                clear();
            } else {
                mTotalPages = data.getTotalPages();
                mTotalItems = data.getTotalItems();
                addItems((T[]) data.getCurrentItems());
            }
        }

        public void addItems(T[] items) {
            // A null array adds nothing, but the footer is still removed.
            addItems(items != null ? Arrays.asList(items) : new ArrayList<T>());
        }

        public int getTotalItems() {
            return mTotalItems;
        }

        public int getCurrentItemCount() {
            return mCurrentItemCount;
        }

        @CallSuper
        protected void invalidate() {
            mValid = false;
        }

        public void addItems(List<T> newItems) {
            // New rows go in front of the footer slot before it is removed: [a, b, null] plus [c,
            // d] inserts at 2, giving [a, b, c, d, null], then hideFooter drops index 4 and leaves
            // [a, b, c, d].
            int startIndex = items.size() - (mHasFooter ? 1 : 0);
            int count = 0;

            mCurrentItemCount += newItems.size();

            for (T item : newItems) {
                if (item instanceof Viewable) {
                    mViewables.put(((Viewable) item).getViewableId(), item);
                }
                items.add(startIndex + count, item);
                count++;
            }

            notifyItemRangeInserted(startIndex, count);
            hideFooter();
        }

        public T getItem(int position) {
            // Returns null at or past the end; the footer slot also yields null because it holds
            // null.
            return items != null && items.size() > position ? items.get(position) : null;
        }

        public List<T> getItems() {
            // The footer-free result is a subList view backed by items.
            return mHasFooter ? items.subList(0, items.size() - 1) : items;
        }

        /**
         * Matches by equals through indexOf and removes only the first match; the argument is
         * returned whether or not it was found.
         */
        public T remove(T viewable) {
            if (viewable instanceof Viewable) {
                mViewables.remove(((Viewable) viewable).getViewableId());
            }
            int position = items.indexOf(viewable);
            if (position >= 0) {
                items.remove(position);
                notifyItemRemoved(position);
            }
            return viewable;
        }

        public boolean isEmpty() {
            // A list holding only the footer counts as empty.
            return mHasFooter ? items.size() <= 1 : items.isEmpty();
        }

        protected void saveState(Bundle outState) {
            if (outState != null) {
                outState.putInt(STATE_TOTAL_PAGES, mTotalPages);
                outState.putInt(STATE_TOTAL_ITEMS, mTotalItems);
                outState.putBoolean(STATE_VALID, mValid);
                outState.putBoolean(STATE_POPULATE_DATA, mPopulatedData);
                // The saved list includes the null footer entry when one is showing, which matches
                // the saved hasFooter flag.
                outState.putParcelableArrayList(STATE_ITEMS, items);
                outState.putBoolean(STATE_HAS_FOOTER, mHasFooter);
                outState.putInt(STATE_CURRENT_ITEM_COUNT, mCurrentItemCount);
            }
        }

        protected void restoreState(Bundle savedState) {
            // Without saved items nothing is restored, so a first start keeps the empty defaults.
            if (savedState != null && savedState.containsKey(STATE_ITEMS)) {
                mTotalPages = savedState.getInt(STATE_TOTAL_PAGES);
                mTotalItems = savedState.getInt(STATE_TOTAL_ITEMS);
                mValid = savedState.getBoolean(STATE_VALID);
                mPopulatedData = savedState.getBoolean(STATE_POPULATE_DATA);
                items = savedState.getParcelableArrayList(STATE_ITEMS);
                mHasFooter = savedState.getBoolean(STATE_HAS_FOOTER);
                mCurrentItemCount = savedState.getInt(STATE_CURRENT_ITEM_COUNT);

                // The Viewable index is rebuilt from the restored list; a null footer entry fails
                // the instanceof check and is skipped.
                mViewables.clear();

                for (T item : items) {
                    if (item instanceof Viewable) {
                        mViewables.put(((Viewable) item).getViewableId(), item);
                    }
                }
            }
        }

        private void showFooter() {
            // The guard keeps showFooter from adding a second null entry while one is showing.
            if (mHasFooter) return;
            mHasFooter = true;
            items.add(null);
            notifyItemInserted(items.size() - 1);
        }

        private void hideFooter() {
            if (!mHasFooter) return;
            mHasFooter = false;
            int lastIndex = items.size() - 1;
            items.remove(lastIndex);
            notifyItemRemoved(lastIndex);
        }

        protected void clear() {
            // size is taken before clearing, so the removal notice covers every former row, footer
            // included.
            int size = items.size();
            items.clear();
            mViewables.clear();
            mHasFooter = false;
            mCurrentItemCount = 0;
            notifyItemRangeRemoved(0, size);
        }
    }

    private static class FooterViewHolder extends RecyclerView.ViewHolder {
        public FooterViewHolder(View itemView) {
            super(itemView);
        }
    }

}
