/*
 * Shows a news screen: a list whose optional header is a cover article and whose rows are article
 * categories, each holding a horizontal strip of articles. onCreate seeds the list with a fixed
 * latest-news row, then sends one request for the cover and one for the category list. Each
 * category row, the first time it is drawn, sends its own article-list request keyed by category
 * code. A null, empty or failed reply removes that row. Otherwise the articles are stored on the
 * row's item and the list is redrawn so the strip fills from them.
 */
package com.dormefen.android.apps.ui.news;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.ArticleCoverRequest;
import com.dormefen.android.apps.http.ArticleListRequest;
import com.dormefen.android.apps.http.NewsCategoriesRequest;
import com.dormefen.android.apps.models.Article;
import com.dormefen.android.apps.models.ArticleCategory;
import com.dormefen.android.apps.models.ArticleList;
import com.dormefen.android.apps.ui.BaseArrayAdapter;
import com.dormefen.android.apps.ui.SlidingMenuActivity;
import com.obrolio.android.analytics.AdDelegate;

public class NewsActivity extends SlidingMenuActivity {
	ListView mListView;
	/**
	 * Inflated once in onCreate; it is removed from the list when the cover request yields no
	 * article or fails.
	 */
	View mHeaderView;
	NewsCategoriesAdapter mAdapter;
	private AdDelegate mAdDelegate;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle(R.string.ANDROID_ACTIVITY_NAME_PROPERTY_NEWS);
		setContentView(R.layout.news_fragment);
		// The delegate's onResume, onPause and onDestroy are forwarded from the matching activity
		// callbacks below.
		mAdDelegate = new AdDelegate(this,
				(ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.adView),
				R.string.admob_id_news);
		mAdDelegate.loadAd();
		mListView = (ListView) findViewById(R.id.news_category_list);
		mHeaderView = getLayoutInflater().inflate(R.layout.news_cover_layout,
				mListView, false);
		// The header is added before setAdapter, which older ListView versions require.
		mListView.addHeaderView(mHeaderView);

		mAdapter = new NewsCategoriesAdapter(this);
		// add latest news item
		mAdapter.add(new ArticleCategory("CATEGORY_LATEST",
				getString(R.string.latest_news)));
		mListView.setAdapter(mAdapter);
		// The cover and category requests are independent, so their replies can arrive in either
		// order.
		fetchCover();
		fetchCategories();
	}

	@Override
	protected void onResume() {
		super.onResume();
		mAdDelegate.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mAdDelegate.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mAdDelegate.onDestroy();
	}

	// a category row together with its loaded article list
	private static class ListViewItem {
		private final ArticleCategory category;
		private ArticleList articleList;
		/**
		 * Separates "not fetched yet" from "fetched"; setArticleList sets it to true even when
		 * given a null list, which getView then treats as ready with nothing to show.
		 */
		private boolean articleListReady;

		ListViewItem(ArticleCategory category) {
			this.category = category;
		}

		private ArticleCategory getCategory() {
			return category;
		}

		private ArticleList getArticleList() {
			return this.articleList;
		}

		private void setArticleList(ArticleList articleList) {
			this.articleList = articleList;
			articleListReady = true;
		}

		private boolean articleListReady() {
			return articleListReady;
		}
	}

	/**
	 * item records which ListViewItem the RecyclerView adapter was built for, so rebinding the
	 * same item keeps the existing adapter and its articles.
	 */
	private static class CategoryHolder {
		private TextView header;
		private RecyclerView recyclerView;
		private ListViewItem item;
	}

	private class NewsCategoriesAdapter extends BaseArrayAdapter<ListViewItem> {

		private final LayoutInflater mInflater;

		public NewsCategoriesAdapter(Context context) {
			super(context, 0);
			mInflater = (LayoutInflater) context
					.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			CategoryHolder holder;
			// A row builds its own article adapter when first bound to a category. Rows shift
			// when a category is removed, so a recycled view may come back to another row.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.article_list_horizontal_layout, parent, false);
				holder = new CategoryHolder();
				holder.header = convertView
						.findViewById(R.id.article_list_header);
				holder.recyclerView = convertView
						.findViewById(R.id.article_two_way_view);
				holder.recyclerView
						.setLayoutManager(new LinearLayoutManager(getContext(),
								LinearLayoutManager.HORIZONTAL, false));
				convertView.setTag(holder);
			} else {
				holder = (CategoryHolder) convertView.getTag();
			}
			ListViewItem listViewItem = getItem(position);
			if (holder.item != listViewItem) {
				holder.item = listViewItem;
				holder.recyclerView.setAdapter(new ArticleListAdapter(
						getContext(), getAnimUtils(),
						ArticleListAdapter.LayoutOrientation.Horizontal,
						(view, article, i) -> {
							NewsActivity.this.goToArticle((Article) article);
						}));
			}
			ArticleCategory category = listViewItem.getCategory();
			holder.header.setText(category.getDescription());
			holder.header.setOnClickListener(view -> {
				NewsActivity.this.goToCategory(category);
			});
			// Until a reply is stored, each bind of this row calls fetchArticleList for its code;
			// the reply handler stores the list and redraws, which then reaches the else branch.
			if (!listViewItem.articleListReady()) {
				fetchArticleList(category.getCode());
			} else {
				// Articles are copied in only while the strip's adapter is empty, so the redraws
				// that follow each category's reply don't append the same articles again.
				if (listViewItem.getArticleList() != null
						&& holder.recyclerView.getAdapter().getItemCount() == 0) {
					((ArticleListAdapter) holder.recyclerView.getAdapter())
							.addItems(listViewItem.getArticleList()
									.getCurrentItems());
				}
			}
			return convertView;
		}

		@Override
		public int getViewTypeCount() {
			return getCount(); // each row has its own view type, so rows are
			// not recycled across categories
		}

		/**
		 * The adapter is set again because ListView reads getViewTypeCount only in setAdapter, and
		 * that count grows with every category added here.
		 */
		private void add(ArticleCategory[] categories) {
			for (ArticleCategory category : categories) {
				add(category);
			}
			mListView.setAdapter(this);
		}

		/**
		 * Maps category code to its row item; a second category with the same code replaces the
		 * map entry, while both rows stay in the adapter.
		 */
		private ArrayMap<String, ListViewItem> mCategoryMap = new ArrayMap<>();

		void add(ArticleCategory category) {
			ListViewItem listViewItem = new ListViewItem(category);
			mCategoryMap.put(category.getCode(), listViewItem);
			add(listViewItem);
		}

		private ListViewItem getByCode(String categoryCode) {
			return mCategoryMap.get(categoryCode);
		}

		@Override
		public int getItemViewType(int position) {
			// Each position is its own type, always within 0 to getCount() - 1, matching
			// getViewTypeCount.
			return position;
		}
	}

	/**
	 * Shows the cover article in the header, or drops the header when the reply is null or an
	 * error.
	 */
	private void fetchCover() {
		addNewRequest(ArticleCoverRequest.createInstance(getContextWrapper(),
				article -> {
					if (article == null) {
						mListView.removeHeaderView(mHeaderView);
					} else {
						bindHeaderView(article);
					}
				}, error -> {
					mListView.removeHeaderView(mHeaderView);
				}));
	}

	private void fetchCategories() {
		addNewRequest(NewsCategoriesRequest.createInstance(getContextWrapper(),
				categorys -> mAdapter.add(categorys), null));
	}

	/**
	 * On reply, looks up the row by code: a null or empty list removes it, anything else is stored
	 * and the whole list is redrawn.
	 */
	void fetchArticleList(final String categoryCode) {
		addNewRequest(ArticleListRequest.createInstance(getContextWrapper(),
				categoryCode, 1, news -> {
					ListViewItem listViewItem = mAdapter
							.getByCode(categoryCode);
					if (news == null || news.isEmpty()) {
						mAdapter.remove(listViewItem);
					} else {
						listViewItem.setArticleList(news);
						mAdapter.notifyDataSetChanged();
					}
				}, error -> {
					mAdapter.remove(mAdapter.getByCode(categoryCode));
				}));
	}

	/**
	 * Opens the category screen, passing its description as title and its code.
	 */
	void goToCategory(ArticleCategory category) {
		Intent intent = new Intent(this, ArticleListActivity.class);
		intent.putExtra("com.dormefen.android.apps.ui.news.ArticleListActivity.EXTRA_CATEGORY_TITLE",
				category.getDescription());
		intent.putExtra("com.dormefen.android.apps.ui.news.ArticleListActivity.EXTRA_CATEGORY_CODE",
				category.getCode());
		startActivityWithNoTransition(intent);
	}

	/**
	 * The pager receives the article's category code and the id of the article to show first.
	 */
	void goToArticle(Article article) {

		Bundle bundle = new Bundle();
		bundle.putString("articleCategory", article.getCategoryCode()); // category
		bundle.putInt("firstArticle", article.getId()); // id of the article
		// to show first
		Intent intent = new Intent(this, ArticlesPagerActivity.class);
		intent.putExtras(bundle);
		startActivityWithNoTransition(intent);
	}

	/**
	 * Fills the cover image with a fade-in, the date and the headline; tapping the header opens
	 * that article.
	 */
	void bindHeaderView(final Article article) {
		ImageView imageView = mHeaderView
				.findViewById(R.id.news_cover_image);
		
		getAnimUtils().fadeInImage(NewsActivity.this, imageView,
				article.getImageUrl());
	
		((TextView) mHeaderView.findViewById(R.id.news_cover_date))
				.setText(article.getDate(NewsActivity.this));
		((TextView) mHeaderView.findViewById(R.id.news_cover_title))
				.setText(article.getHeadline());
		mHeaderView
				.setOnClickListener(view -> NewsActivity.this.goToArticle(article));
	}
}
