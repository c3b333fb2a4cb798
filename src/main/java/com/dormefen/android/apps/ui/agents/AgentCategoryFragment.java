package com.dormefen.android.apps.ui.agents;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.widget.SearchView;
import androidx.cursoradapter.widget.CursorAdapter;
import androidx.cursoradapter.widget.SimpleCursorAdapter;
import androidx.fragment.app.ListFragment;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.feature.agents.NewAgentListActivity;
import com.dormefen.android.apps.util.AgentInfoUtils;
import com.dormefen.android.apps.util.BaseDateUtil;
import com.dormefen.android.apps.util.InvalidResourceException;
import com.dormefen.android.apps.util.LogUtils;
import com.obrolio.android.core.entity.AgentSearchCriteriaParam;

import java.util.Map;

/**
 * Lists reference-data rows of one category. A tap opens the mapped sub category in a new
 * activity, or otherwise the agent list.
 */
public class AgentCategoryFragment extends ListFragment implements
		LoaderManager.LoaderCallbacks<Cursor>, SearchView.OnQueryTextListener, SearchView.OnCloseListener {

	protected String mCategory;
	private static final String TAG = AgentCategoryFragment.class
			.getSimpleName();
	public static final String EXTRA_CATEGORY = "referenceDataToBeLoaded";
	public static final String EXTRA_TITLE = "titleToBeLoaded";
	public static final String EXTRA_URL = "encodedUrl";
	// This is the Adapter being used to display the list's data
	private CursorAdapter mAdapter;
	private String mTitle;
	private SearchView mSearchView;

	private interface CategoryLoader {
		/**
		 * Loader id within this fragment's LoaderManager.
		 */
		int _TOKEN_CATEGORY = 49;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setHasOptionsMenu(true);

		final Bundle data = getArguments();
		if (data != null && data.containsKey(EXTRA_CATEGORY)) {
			mCategory = data.getString(EXTRA_CATEGORY);
		}

		// A missing or empty category falls back to the top-level agent category.
		if (TextUtils.isEmpty(mCategory)) {
			mCategory = "RD_AGENT_CATEGORY";
		}

		// Without a non-empty title, mTitle stays null and the next level's title is just the
		// tapped row's description.
		if (data != null && data.containsKey(EXTRA_TITLE)
				&& !TextUtils.isEmpty(data.getString(EXTRA_TITLE))) {
			mTitle = data.getString(EXTRA_TITLE);
			requireActivity().setTitle(mTitle);
		}
	}
	
	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		
		// For the cursor adapter, specify which columns go into which views
		final String[] fromColumns = { "description" };
		final int[] toViews = { android.R.id.text1 };
		getListView().setChoiceMode(ListView.CHOICE_MODE_SINGLE);
		getListView().setCacheColorHint(Color.TRANSPARENT);
		// Create an empty adapter we will use to display the loaded data.
		// We pass null for the cursor, then update it in onLoadFinished()
		mAdapter = new SimpleCursorAdapter(requireActivity(),
				R.layout.agent_category_item, null, fromColumns, toViews,
				CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER);
		setListAdapter(mAdapter);
		// initLoader reuses an existing loader with this id, so a recreated view gets the current
		// cursor again.
		LoaderManager.getInstance(this).initLoader(CategoryLoader._TOKEN_CATEGORY, null, this);
	}
	
	@Override
	public void onListItemClick(ListView l, View v, int position, long id) {
		super.onListItemClick(l, v, position, id);
		// The column names must exist in the cursor, or getColumnIndexOrThrow throws.
		Cursor c = (Cursor) l.getItemAtPosition(position);
		final String categoryCode = c.getString(c
				.getColumnIndexOrThrow("abbreviation"));
		final String categoryDescription = c.getString(c
				.getColumnIndexOrThrow("description"));
		final String parentDescription = c.getString(c
				.getColumnIndexOrThrow("parent"));
		LogUtils.v(TAG, "onListItemClick: code[" + categoryCode + "] path["
				+ parentDescription + "] desc[" + categoryDescription + "]");

		Map<String, String> mapping;
		try {
			mapping =
					AgentInfoUtils.getMultiLevelAgentCategories(requireContext());
		} catch (InvalidResourceException e) {
			LogUtils.e(TAG, e.getMessage());
			// With no mapping, every tap goes to the agent list.
			mapping = null;
		}

		handleCategory(categoryCode, categoryDescription, parentDescription,
				mapping);
	}

    protected void handleCategory(String categoryCode, String categoryDescription, String parentDescription,
								  final Map<String, String> mapping2) {
		// Override to handle activity flow for the categories. If there
		// is no key defined, it will just goto agent list, otherwise it
		// opens the mapped sub category
		if (mapping2 != null && mapping2.containsKey(categoryCode)) {
			// The row's parent column is passed on and stored as the next screen's EXTRA_URL.
			gotoSubCategory(mapping2.get(categoryCode), parentDescription, categoryDescription);
		} else {
			gotoAgentList(categoryCode, categoryDescription);
		}
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		/*
		 * Place an action bar item for searching as long as it's not a sub
		 * category of agent search
		 */
		if (!AgentInfoUtils.isSubCategory(mCategory)) {
			// No search menu for sub categories, so mSearchView stays null there. onClose checks
			// for that.
			inflater.inflate(R.menu.menu_agent_search, menu);

			MenuItem searchItem = menu.findItem(R.id.action_agent_search);
			searchItem.setActionView(R.layout.search_view);
			mSearchView = (SearchView) searchItem.getActionView();
			mSearchView.setOnQueryTextListener(this);
			mSearchView.setOnCloseListener(this);

		}

	}

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The category is bound as a selection argument, and rows come back in sort_order.
        return new CursorLoader(requireActivity(), ReferenceDataModel.CONTENT_URI, null,
                "reference_data_type=?",
                new String[]{mCategory}, "sort_order ASC");
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The loader owns the cursors. swapCursor hands back the old one without closing it.
        mAdapter.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // This is called when the last Cursor provided to onLoadFinished()
        // above is about to be closed. We need to make sure we are no
        // longer using it.
        mAdapter.swapCursor(null);
    }

	@Override
	public boolean onQueryTextSubmit(String query) {
		final String searchTerm = query.trim();
		LogUtils.v(TAG, "searchTerm:" + searchTerm);
		// spaces in url are to be represented as %20, it's a manual encode
		LogUtils.v(TAG, "searchTerm:" + searchTerm.replaceAll("\\s+", "%20"));
		// The search sends the trimmed query, not the %20 form that is logged.
		goToSearchAgentListActivity(query.trim());
		return true;
	}

	@Override
	public boolean onClose() {
		if (mSearchView != null && !TextUtils.isEmpty(mSearchView.getQuery())) {
			// Clearing a non-empty query consumes the close. An empty query returns false so the
			// SearchView closes as usual.
			mSearchView.setQuery(null, true);
			return true;
		} else {
			return false;
		}
	}

	@Override
	public boolean onQueryTextChange(String newText) {
		// No filtering while typing. Only a submitted query searches.
		return false;
	}

	/**
	 * Launches the activity to show the agents based on the agent search term
	 * query
	 * 
	 * @param searchTerm
	 */
	private void goToSearchAgentListActivity(final String searchTerm) {
		final AgentSearchCriteriaParam param = AgentSearchCriteriaParam.newFreeTextSearch(searchTerm);
		startActivity(NewAgentListActivity.newIntent(requireActivity(), param, searchTerm));
	}

	private void gotoAgentList(final String categoryCode,
			final String categoryDescription) {
		AgentSearchCriteriaParam param;
		// "monthly" selects today's featured agents, whatever the current category.
		if (categoryCode.equals("monthly")) {
			param = AgentSearchCriteriaParam
					.newFeaturedAgentSearch(BaseDateUtil.getTodayDate());
		} else {
			// The current category picks the search kind. Region and district codes search
			// location specialists with no date, HDB estates search HDB specialists for today, and
			// anything else searches general specialists for today.
			switch (mCategory) {
			case "RD_REGION_CODE":
			case "RD_DISTRICT_CODE":
				param = AgentSearchCriteriaParam
						.newLocationSpecialistSearch(categoryCode);
				break;
				
			case "RD_HDB_ESTATE":
				param = AgentSearchCriteriaParam
						.newHdbSpecialistSearch(BaseDateUtil.getTodayDate(),
								categoryCode);
				break;
				
			default:
				param = AgentSearchCriteriaParam
						.newSpecialistSearch(BaseDateUtil.getTodayDate(),
								categoryCode);
				break;
			}
		}
		startActivity(NewAgentListActivity.newIntent(
				requireActivity(), param, categoryDescription));
	}

	private void gotoSubCategory(final String newCategory,
			final String encodedUrl, final String categoryDescription) {
		Bundle data = new Bundle();
		data.putString(EXTRA_CATEGORY, newCategory);

		final String nextTitle = categoryDescription;
		// Set next level title
		data.putString(EXTRA_TITLE, generateListTitle(nextTitle));
		// Initial URL for next level
		data.putString(EXTRA_URL, encodedUrl);
		// Each level opens as a new activity, so back returns to the previous level.
		final Intent intent = new Intent(getActivity(),
				AgentCategoryActivity.class);
		intent.putExtras(data);
		startActivity(intent);
	}

	private String generateListTitle(String current) {
		// Titles chain across levels. Below the top level, the parent title and the current
		// description are combined through agent_category_title.
		return TextUtils.isEmpty(mTitle) ? current : getString(
				R.string.agent_category_title, mTitle, current);
	}
}
