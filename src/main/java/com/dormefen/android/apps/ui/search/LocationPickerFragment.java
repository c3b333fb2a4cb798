/*
 * Lets the user narrow a search location through three cascading pickers: region, district and
 * area. One CursorLoader per level reads reference data, and the district and area queries filter
 * by the parent chosen one level up. Each spinner receives the matching map from
 * mCriteriaLocation. A region change resets and reloads the districts, which resets and reloads
 * the areas, and each chain ends by handing mCriteriaLocation to the parent ItemChangeListener. A
 * link-styled prompt hides the pickers until tapped, and both that shown state and the three maps
 * are written to the instance-state Bundle and rebuilt from it.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.apps.models.SearchCriteriaLocation;
import com.dormefen.android.apps.service.DeveloperConstantsSyncService;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.util.FragmentUtils;
import com.dormefen.android.apps.util.LocaleManager;

/** Fragment to choose from a list of location options. */
public class LocationPickerFragment extends BaseFragment
        implements LoaderManager.LoaderCallbacks<Cursor> {

    private DialogSpinner mRegionSpinner;
    private DialogSpinner mDistrictSpinner;
    private DialogSpinner mAreaSpinner;

    /**
     * The empty href only gives the prompt link styling; the tap is handled by the TextView's own
     * click listener.
     */
    private static final String LINK = "<a href=\"\">%s</a>";

    private static final String STATE_TOGGLE =  "state:toggle";
    private static final String STATE_REGIONS = "state:regions";
    private static final String STATE_DISTRICTS = "state:districts";
    private static final String STATE_AREAS = "state:areas";
    /**
     * Each map is saved as two parallel arrays under its base key plus these suffixes, for example
     * "state:regions_keys" and "state:regions_values".
     */
    private static final String STATE_KEYS_SUFFIX = "_keys";
    private static final String STATE_VALUES_SUFFIX = "_values";

    /**
     * Read in onCreate only on first creation; after recreation the saved maps are used instead.
     */
    public static final String EXTRA_CRITERIA_LOCATION = LocationPickerFragment.class.getName()
            + ".EXTRA_CRITERIA_LOCATION";
    public static final String EXTRA_GROUP_TYPE = LocationPickerFragment.class.getName()
            + ".EXTRA_GROUP_TYPE";

    private TextView mTextView;
    private View mPickerContainer;

    private static final int LOADER_REGION = 0;
    private static final int LOADER_DISTRICT = 1;
    private static final int LOADER_AREA = 2;

    /**
     * Read from a boolean resource on attach; it decides whether districts allow several choices
     * or one.
     */
    private boolean mMultipleDistrictEnabled;

    /**
     * True while the pickers are shown instead of the prompt; saved so recreation restores the
     * same view.
     */
    private boolean mToggle;

    /**
     * Set in onCreate and non-null from then on, since a missing argument falls back to an empty
     * instance.
     */
    SearchCriteriaLocation mCriteriaLocation;

    ItemChangeListener mListener;

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);

        mMultipleDistrictEnabled = getResources()
                .getBoolean(R.bool.multiple_district_enabled);

        mListener = FragmentUtils.getParent(this, ItemChangeListener.class);
        if (mListener == null) {
            throw new IllegalArgumentException("Parent must implement "
                    + ItemChangeListener.class.getName());
        }
    }

    @Override
    public void onCreate(final Bundle state) {
        super.onCreate(state);

        // On recreation the argument is ignored and the criteria are rebuilt from the saved
        // arrays, so choices made after creation survive.
        if (state == null) {
            mCriteriaLocation = getArguments().getParcelable(EXTRA_CRITERIA_LOCATION);
        } else {
            restoreLocationState(state);
            mToggle = state.getBoolean(STATE_TOGGLE);
        }

        if (mCriteriaLocation == null) {
            mCriteriaLocation = new SearchCriteriaLocation();
        }
    }

    @Override
    public View onCreateView(
            final LayoutInflater inflater, final ViewGroup container, final Bundle state) {

        final View layout = inflater.inflate(R.layout.location_picker_fragment, container, false);

        // Text view.
        mTextView = (TextView) layout.findViewById(R.id.text_view);
        mTextView.setText(Html.fromHtml(String.format(LINK, getString(R.string.choose_area))));
        mTextView.setOnClickListener(
                (view) -> {
                    togglePickers(true);
                    mListener.onItemChanged(mCriteriaLocation);
                }
        );

        mPickerContainer = layout.findViewById(R.id.pickers);

        // Region spinner.
        mRegionSpinner = new SingleDialogSpinner(getBaseActivity().getAlertDialogBuilder(),
                layout.findViewById(R.id.region),
                R.string.all_regions,
                R.string.region,
                mCriteriaLocation.getRegions());
        // Each spinner gets its level's criteria map, and its change callback starts the cascade
        // at that level.
        mRegionSpinner.setSelectionChangeListener(this::handleRegionChanged);

        // District spinner.
        if (mMultipleDistrictEnabled) {
            // Districts use the array spinner when multiple districts are enabled and the single
            // spinner otherwise; areas always use the array spinner.
            mDistrictSpinner = new ArrayDialogSpinner(
                    getBaseActivity().getAlertDialogBuilder(),
                    layout.findViewById(R.id.district),
                    R.string.all_districts,
                    R.string.district,
                    mCriteriaLocation.getDistricts());
        } else {
            mDistrictSpinner = new SingleDialogSpinner(
                    getBaseActivity().getAlertDialogBuilder(),
                    layout.findViewById(R.id.district),
                    R.string.all_districts,
                    R.string.district,
                    mCriteriaLocation.getDistricts());
        }
        mDistrictSpinner.setSelectionChangeListener(this::handleDistrictChanged);

        // Area spinner.
        mAreaSpinner = new ArrayDialogSpinner(
                getBaseActivity().getAlertDialogBuilder(),
                layout.findViewById(R.id.area),
                R.string.all_areas,
                R.string.area,
                mCriteriaLocation.getAreas());
        mAreaSpinner.setSelectionChangeListener(this::handleAreaChanged);

        return layout;
    }

    @Override
    public void onViewCreated(
            final View view, final Bundle state) {
        super.onViewCreated(view, state);

        // Saved state decides visibility first; on first creation the pickers open only if the
        // criteria already hold a location, otherwise the inflated layout is left as it is.
        if (state != null) {
            togglePickers(mToggle);
        } else if (mCriteriaLocation.hasLocation()) {
            togglePickers(true);
        }
    }

    @Override
    public void onActivityCreated(final Bundle state) {
        super.onActivityCreated(state);

        // All three levels are queried at once; the district and area queries read the region and
        // district held at this moment, so restored choices fill their child lists.
        LoaderManager.getInstance(this).restartLoader(LOADER_REGION, null, this);
        LoaderManager.getInstance(this).restartLoader(LOADER_DISTRICT, null, this);
        LoaderManager.getInstance(this).restartLoader(LOADER_AREA, null, this);
    }

    @Override
    public void onSaveInstanceState(final Bundle state) {
        super.onSaveInstanceState(state);
        state.putBoolean(STATE_TOGGLE, mToggle);
        saveLocationState(state);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    @Override
    public Loader<Cursor> onCreateLoader(
            final int id, final Bundle args) {

        switch (id) {
            // Districts are filtered by the selected region, or by an empty parent when none is
            // chosen. For example, region "R1" yields rows typed RD_DISTRICT_CODE whose parent is
            // "R1".
            case LOADER_DISTRICT: {
                // Populate dropdown list of districts.
                return new CursorLoader(getActivity(),
                        ReferenceDataModel.CONTENT_URI,
                        DialogSpinner.LOADER_PROJECTION,
                        "reference_data_type=? AND parent=?",
                        new String[] {
                                "RD_DISTRICT_CODE",
                                !TextUtils.isEmpty(mCriteriaLocation.getRegion())
                                        ? mCriteriaLocation.getRegion() : ""
                        },
                        "description COLLATE NOCASE ASC");
            }
            // Areas are filtered the same way by the selected district.
            case LOADER_AREA: {
                // Populate dropdown list of areas.
                return new CursorLoader(getActivity(),
                        ReferenceDataModel.CONTENT_URI,
                        DialogSpinner.LOADER_PROJECTION,
                        "reference_data_type=? AND parent=?",
                        new String[] {
                                "RD_AREA_CODE",
                                !TextUtils.isEmpty(mCriteriaLocation.getDistrict())
                                        ? mCriteriaLocation.getDistrict() : ""
                        },
                        "description COLLATE NOCASE ASC");
            }
            case LOADER_REGION:
            default:
                // Populate dropdown list of regions.
                return new CursorLoader(getActivity(),
                        ReferenceDataModel.CONTENT_URI,
                        DialogSpinner.LOADER_PROJECTION,
                        "reference_data_type=?",
                        new String[] { "RD_REGION_CODE" },
                        "description COLLATE NOCASE ASC");
        }
    }

    @Override
    public void onLoadFinished(
            final Loader<Cursor> loader, final Cursor data) {

        switch (loader.getId()) {
            case LOADER_AREA:
                // An empty area result with a district selected starts a sync of that district's
                // areas in the selected language; the mListener check skips this once the fragment
                // is detached.
                if (!data.moveToFirst() && !TextUtils.isEmpty(mCriteriaLocation.getDistrict())) {
                    // Request a refresh if there is a district selected and area data doesn't exist.
                    if (mListener != null) {
                        getActivity().startService(
                                DeveloperConstantsSyncService.createSyncIntent(
                                        getActivity(),
                                        "RD_AREA_CODE",
                                        mCriteriaLocation.getDistrict(),
                                        LocaleManager.getSelectedLanguage(getActivity()),
                                        getResources()
                                                .getBoolean(R.bool.reference_data_v1_api_enabled),
                                        getString(R.string.user_agent, "21.09.50")));
                    }
                }

                mAreaSpinner.swapCursor(data);
                break;
            case LOADER_DISTRICT:
                mDistrictSpinner.swapCursor(data);
                break;
            case LOADER_REGION:
            default:
                mRegionSpinner.swapCursor(data);
                break;
        }
    }

    @Override
    public void onLoaderReset(
            final Loader<Cursor> loader) {
        // Nothing to do here.
    }

    void togglePickers(final boolean show) {
        // The flag is updated first so onSaveInstanceState records whichever state was last shown.
        mToggle = show;

        if (show) {
            mTextView.setVisibility(View.GONE);
            mPickerContainer.setVisibility(View.VISIBLE);
        } else {
            mTextView.setVisibility(View.VISIBLE);
            mPickerContainer.setVisibility(View.GONE);
        }
    }

    void handleRegionChanged() {
        // The district choice is cleared before the district and area loaders restart, so the area
        // query built in handleDistrictChanged sees an empty district.
        mDistrictSpinner.clearSelection();
        LoaderManager.getInstance(this).restartLoader(LOADER_DISTRICT, null, this);
        // Calling down the chain means the listener is notified exactly once per change, from
        // handleAreaChanged.
        handleDistrictChanged();
    }

    void handleDistrictChanged() {
        mAreaSpinner.clearSelection();
        LoaderManager.getInstance(this).restartLoader(LOADER_AREA, null, this);
        handleAreaChanged();
    }

    void handleAreaChanged() {
        // Runs after every change at any level and reports the shared criteria object itself.
        mListener.onItemChanged(mCriteriaLocation);
    }

    private void saveLocationState(final Bundle state) {
        saveArrayMap(state, STATE_REGIONS, mCriteriaLocation.getRegions());
        saveArrayMap(state, STATE_DISTRICTS, mCriteriaLocation.getDistricts());
        saveArrayMap(state, STATE_AREAS, mCriteriaLocation.getAreas());
    }

    private void restoreLocationState(final Bundle state) {
        mCriteriaLocation = new SearchCriteriaLocation();

        mCriteriaLocation.getRegions().putAll(
                restoreArrayMap(state, STATE_REGIONS));
        mCriteriaLocation.getDistricts().putAll(
                restoreArrayMap(state, STATE_DISTRICTS));
        mCriteriaLocation.getAreas().putAll(
                restoreArrayMap(state, STATE_AREAS));
    }

    private void saveArrayMap(
            final Bundle state, final String base, final ArrayMap<String, String> map) {

        // Keys and values are copied by index, so entry i in one array pairs with entry i in the
        // other; for example {"R1":"North"} becomes ["R1"] and ["North"].
        String[] keys = new String[map.size()];
        String[] values = new String[map.size()];

        for (int i = 0; i < map.size(); i++) {
            keys[i] = map.keyAt(i);
            values[i] = map.valueAt(i);
        }

        state.putStringArray(base + STATE_KEYS_SUFFIX, keys);
        state.putStringArray(base + STATE_VALUES_SUFFIX, values);
    }

    private SimpleArrayMap<String, String> restoreArrayMap(
            final Bundle state, final String base) {

        String[] keys = state.getStringArray(base + STATE_KEYS_SUFFIX);
        String[] values = state.getStringArray(base + STATE_VALUES_SUFFIX);

        SimpleArrayMap<String, String> map = new ArrayMap<>();
        // Missing or mismatched arrays give an empty map, leaving that level with no choice after
        // restore.
        if (keys == null || values == null || keys.length != values.length) {
            return map;
        }
        for (int i = 0; i < keys.length; i++) {
            map.put(keys[i], values[i]);
        }

        return map;
    }

    /** Called to get an instance of {@link LocationPickerFragment}. */
    static LocationPickerFragment newInstance(
            final SearchCriteriaLocation criteriaLocation,
            final int groupType) {
        // The group type is stored alongside the criteria; onCreate reads only the criteria
        // argument.
        Bundle args = new Bundle();
        args.putParcelable(EXTRA_CRITERIA_LOCATION, criteriaLocation);
        args.putInt(EXTRA_GROUP_TYPE, groupType);

        LocationPickerFragment f = new LocationPickerFragment();
        f.setArguments(args);

        return f;
    }
}
