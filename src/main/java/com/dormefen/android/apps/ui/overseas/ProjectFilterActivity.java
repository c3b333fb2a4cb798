/*
 * Lets the user edit a ProjectCriteria through rows of SearchCriteriaWidget and returns it to the
 * caller. The criteria comes from saved state, else the launching intent, else a fresh instance,
 * and is written back on each instance-state save. setupWidgets picks the rows for overseas or
 * local mode and binds each row's click to a choice dialog. Each choice writes into the criteria,
 * and the row's text is then re-read from it. In local mode the district list is a cursor loaded
 * per region, so a region change resets the district and restarts that loader, and the search
 * button returns the criteria under EXTRA_CRITERIA.
 */
package com.dormefen.android.apps.ui.overseas;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;
import androidx.collection.ArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.models.DeveloperProjectFilter;
import com.dormefen.android.apps.models.IDeveloperProjectFilter;
import com.dormefen.android.apps.models.ProjectCriteria;
import com.dormefen.android.apps.models.ReferenceData;
import com.dormefen.android.apps.models.ReferenceDataArrayList;
import com.dormefen.android.apps.ui.GuruActivity;
import com.dormefen.android.apps.ui.search.DialogSpinner;
import com.dormefen.android.apps.ui.search.SingleDialogSpinner;
import com.dormefen.android.apps.util.ReferenceDataUtil;
import com.dormefen.android.apps.widget.SearchCriteriaWidget;

import java.util.ArrayList;
import java.util.List;

@SuppressLint("Registered")
public class ProjectFilterActivity extends GuruActivity implements LoaderManager.LoaderCallbacks<Cursor> {
    /**
     * Intent keys for the boolean mode flag, the ProjectCriteria passed in and handed back, and
     * the list of country or region filters shown in the first row.
     */
    public static final String EXTRA_OVERSEAS = ProjectFilterActivity.class.getName() + ".EXTRA_OVERSEAS";
    public static final String EXTRA_CRITERIA = ProjectFilterActivity.class.getName() + ".EXTRA_CRITERIA";
    public static final String EXTRA_FILTER_OPTIONS = ProjectFilterActivity.class.getName() + ".EXTRA_FILTER_OPTIONS";
    private static final String STATE_PROJECT_CRITERIA = "state:projectCriteria";
    /**
     * The only loader id in use; onCreateLoader ignores the id and always builds the district
     * query.
     */
    private static final int LOADER_DISTRICT = 0;
    /**
     * Read once from the intent in onCreate, defaulting to false; it decides which rows
     * setupWidgets shows and how they are filled.
     */
    boolean mIsOverseas;
    ProjectCriteria mProjectCriteria;
    private DialogSpinner mDistrictSpinner;
    /**
     * Set only in setupDistrictSpinner, which runs only in local mode, so it stays false in
     * overseas mode; while it is false mDistrictSpinner may be null, and region changes skip the
     * district reset.
     */
    private boolean mDistrictEnabled;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mIsOverseas = getIntent().getBooleanExtra(EXTRA_OVERSEAS, false);

        setContentView(R.layout.project_filter_activity);
        Toolbar toolbar = findViewById(com.eldelor.android.consumer.sg.R.id.toolbar);
        setSupportActionBar(toolbar);

        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_HOME | ActionBar.DISPLAY_HOME_AS_UP
                | ActionBar.DISPLAY_SHOW_TITLE);

        // Saved state wins over the intent, so edits made before a configuration change are kept;
        // either source may yield null, which the check below covers.
        if (savedInstanceState == null) {
            mProjectCriteria = getIntent().getParcelableExtra(EXTRA_CRITERIA);
        } else {
            mProjectCriteria = savedInstanceState.getParcelable(STATE_PROJECT_CRITERIA);
        }

        if (mProjectCriteria == null) {
            mProjectCriteria = new ProjectCriteria(this);
        }

        setupWidgets();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_reset, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reset) {
            // Reset swaps in a fresh criteria and rebinds every row, which also rebuilds the
            // district spinner and reloads its list for the now empty region.
            mProjectCriteria = new ProjectCriteria(this);
            setupWidgets();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putParcelable(STATE_PROJECT_CRITERIA, mProjectCriteria);
    }

    @Override
    public ViewGroup getContentView() {
        return (ViewGroup) findViewById(com.eldelor.android.consumer.sg.R.id.content_frame);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        CursorLoader loader;
        // Queries district reference data whose parent is the current region, sorted by
        // description ignoring case. A null or empty region is bound as an empty string, so the
        // selection argument is never null.
        loader = new CursorLoader(this,
                ReferenceDataModel.CONTENT_URI,
                DialogSpinner.LOADER_PROJECTION,
                "reference_data_type=? AND parent=?",
                new String[]{"RD_DISTRICT_CODE",
                        TextUtils.isEmpty(mProjectCriteria.getRegionCode()) ?
                                "" : mProjectCriteria.getRegionCode()},
                "description COLLATE NOCASE ASC");
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Runs on each load, including reloads after a region change, and gives the spinner the
        // new cursor; the loader is only started when districts are enabled, so the spinner exists
        // here.
        mDistrictSpinner.swapCursor(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    private void setupWidgets() {
        // Overseas mode reuses the filter_options row for countries, hides district and price, and
        // gives property type a fixed list instead of reference data.
        if (mIsOverseas) {
            ((SearchCriteriaWidget) findViewById(R.id.filter_options)).setLabel(getString(R.string.lst_country));
            setupWidget(R.id.filter_options, "RD_DEVELOPER_COUNTRY_CODE");
            findViewById(R.id.district).setVisibility(View.GONE);
            findViewById(R.id.price).setVisibility(View.GONE);
            setupWidget(R.id.property_type, "RD_DEVELOPER_PROPERTY_TYPE",
                    OverseasTypeFilters.TYPES);
        } else {
            ((SearchCriteriaWidget) findViewById(R.id.filter_options)).setLabel(getString(R.string.region));
            setupWidget(R.id.filter_options, "RD_DEVELOPER_REGION_CODE");

            setupWidget(R.id.price, "RD_DEVELOPER_MIN_PRICE");
            setupDistrictSpinner();
            setupWidget(R.id.property_type, "RD_DEVELOPER_PROPERTY_TYPE");
        }
        // The top year row is set up in both modes.
        setupWidget(R.id.top_year, "RD_DEVELOPER_TOP_YEAR");

        // Returns the criteria as it stands at the moment of the click, under the same key used to
        // pass it in.
        findViewById(R.id.search_button).setOnClickListener((v) -> {
            setResult(RESULT_OK, new Intent().putExtra(EXTRA_CRITERIA, mProjectCriteria));
            finish();
        });
    }

    private void setupDistrictSpinner() {
        // A resource flag can turn districts off; returning before the spinner is built leaves
        // mDistrictSpinner unset, which is why region changes check mDistrictEnabled.
        mDistrictEnabled = getResources().getBoolean(R.bool.new_projects_district_enabled);
        if (!mDistrictEnabled) {
            findViewById(R.id.district).setVisibility(View.GONE);
            return;
        }
        // Seeded with the stored district code and label so the spinner opens on the saved choice;
        // on each change the listener copies the map's first entry back into the criteria.
        final ArrayMap<String, String> map = new ArrayMap<>();
        map.put(mProjectCriteria.getDistrictCode(), mProjectCriteria.getDistrictCodeLabel());

        mDistrictSpinner = new SingleDialogSpinner(getAlertDialogBuilder(), findViewById(R.id.district),
                R.string.OVERSEAS_FILTERS_SHOW_ALL, R.string.district, map);
        mDistrictSpinner.setSelectionChangeListener(() -> mProjectCriteria.setDistrictCode(
                map.keyAt(0), map.valueAt(0))
        );

        // restartLoader rather than initLoader, so a rebuild after reset queries again with the
        // current region instead of delivering the previous cursor.
        LoaderManager.getInstance(this).restartLoader(LOADER_DISTRICT, null, this);
    }

    /**
     * The stored label is shown at once, but for reference-data rows the dialog is attached only
     * when the async list arrives.
     */
    private void setupWidget(int viewId, final @NonNull String referenceDataKey) {
        final SearchCriteriaWidget widget = findViewById(viewId);
        setSelection(widget, referenceDataKey);

        boolean sortNumerically = false;

        switch (referenceDataKey) {
            case "RD_DEVELOPER_COUNTRY_CODE":
            case "RD_DEVELOPER_REGION_CODE":
                // Country and region options come from the launching intent, with a show-all entry
                // whose code is null placed first, so dialog index 0 clears the filter.
                final ArrayList<IDeveloperProjectFilter> optionsFilters =
                        getIntent().getParcelableArrayListExtra(EXTRA_FILTER_OPTIONS);
                final List<IDeveloperProjectFilter> choices = new ArrayList<>(optionsFilters.size() + 1);
                choices.add(new DeveloperProjectFilter(getString(R.string.OVERSEAS_FILTERS_SHOW_ALL), null));
                choices.addAll(optionsFilters);
                setupWidget(widget, referenceDataKey, choices);
                break;
            case "RD_DEVELOPER_MIN_PRICE":
            case "RD_DEVELOPER_TOP_YEAR":
                // Falls through on purpose: price and top year load like the default case, only
                // sorted as numbers.
                sortNumerically = true;
            default:
                ReferenceDataUtil.getArrayListAsync(this, referenceDataKey, sortNumerically,
                        list -> setupWidget(widget, referenceDataKey, list));
        }
    }

    private void setupWidget(int viewId,
                             final String referenceDataKey, final String[] choices) {
        final SearchCriteriaWidget widget = findViewById(viewId);
        setSelection(widget, referenceDataKey);
        // For overseas property types the chosen label is mapped to its type codes by
        // OverseasTypeFilters and stored with the label itself as display text.
        widget.setOnClickListener(view -> getAlertDialogBuilder()
                .setTitle(widget.getLabel())
                .setItems(choices, (dialog, which) -> {
                    String selection = choices[which];
                    mProjectCriteria.setPropertyType(OverseasTypeFilters.getPropertyTypes(selection), selection);
                    setSelection(widget, referenceDataKey);
                })
                .create()
                .show());
    }

    private void setupWidget(final SearchCriteriaWidget widget,
                             final String referenceDataKey,
                             final List<IDeveloperProjectFilter> choices) {
        // Dialog items are the filter names in the same order as choices, so the clicked index
        // picks the matching filter.
        final String[] items = new String[choices.size()];
        for (int i = 0; i < choices.size(); i++) {
            items[i] = choices.get(i).getFilterName();
        }

        widget.setOnClickListener(view -> getAlertDialogBuilder()
                .setTitle(widget.getLabel())
                .setItems(items, (dialog, which) -> setSelection(widget, referenceDataKey, choices.get(which)))
                .create()
                .show());
    }

    void setupWidget(final SearchCriteriaWidget widget, final String referenceDataKey,
                     final @NonNull ReferenceDataArrayList referenceData) {
        // An entry with a null key is put at index 0, so the first dialog item means any and
        // dialog indexes match list indexes; the list passed in is changed in place.
        referenceData.add(0, new ReferenceData(null, getString(R.string.ANDROID_ANY)));
        widget.setOnClickListener(view -> getAlertDialogBuilder()
                .setTitle(widget.getLabel())
                .setItems(referenceData.getValueStringArray(), (dialog, which) -> {
                    final ReferenceData selection = referenceData.get(which);
                    setSelection(widget, referenceDataKey, selection);
                })
                .create()
                .show());
    }

    /**
     * Stores the chosen key and label in the criteria field for this reference key, then redraws
     * the row; country and region keys match no case here and only redraw.
     */
    void setSelection(SearchCriteriaWidget widget, String referenceDataKey, ReferenceData selection) {
        switch (referenceDataKey) {
            case "RD_DEVELOPER_MIN_PRICE":
                mProjectCriteria.setMinPrice(selection.key, selection.value);
                break;
            case "RD_DEVELOPER_TOP_YEAR":
                mProjectCriteria.setTopYear(selection.key, selection.value);
                break;
            case "RD_DEVELOPER_PROPERTY_TYPE":
                mProjectCriteria.setPropertyType(selection.key, selection.value);
                break;
        }

        setSelection(widget, referenceDataKey);
    }

    void setSelection(SearchCriteriaWidget widget, String referenceDataKey, IDeveloperProjectFilter selection) {
        String value;
        String key;

        // A null selection counts as show all, with a null code and the show-all label.
        if (selection == null) {
            key = null;
            value = getString(R.string.OVERSEAS_FILTERS_SHOW_ALL);
        } else {
            key = selection.getFilterCode();
            value = selection.getFilterName();
        }

        switch (referenceDataKey) {
            case "RD_DEVELOPER_COUNTRY_CODE":
                mProjectCriteria.setCountryCode(key, value);
                break;
            case "RD_DEVELOPER_REGION_CODE":
                // A new region invalidates the district: the spinner and stored district are
                // cleared, and the loader queries districts again under the new region.
                mProjectCriteria.setRegionCode(key, value);
                if (mDistrictEnabled) {
                    mDistrictSpinner.clearSelection();
                    mProjectCriteria.setDistrictCode(null, getString(R.string.OVERSEAS_FILTERS_SHOW_ALL));
                    LoaderManager.getInstance(this).restartLoader(LOADER_DISTRICT, null, this);
                }
                break;
        }

        setSelection(widget, referenceDataKey);
    }

    /**
     * Row text is always read back from the criteria, not from the picked item, so it shows the
     * label the criteria keeps for that field; unknown keys leave the text unchanged.
     */
    private void setSelection(SearchCriteriaWidget widget, String referenceDataKey) {
        switch (referenceDataKey) {
            case "RD_DEVELOPER_COUNTRY_CODE":
                widget.setText(mProjectCriteria.getCountryCodeLabel());
                break;
            case "RD_DEVELOPER_REGION_CODE":
                widget.setText(mProjectCriteria.getRegionCodeLabel());
                break;
            case "RD_DEVELOPER_MIN_PRICE":
                widget.setText(mProjectCriteria.getPriceRangeLabel());
                break;
            case "RD_DEVELOPER_TOP_YEAR":
                widget.setText(mProjectCriteria.getTopyearLabel());
                break;
            case "RD_DEVELOPER_PROPERTY_TYPE":
                widget.setText(mProjectCriteria.getPropertyTypeLabel());
                break;
        }
    }
}
