/*
 * Shows condo search results as map markers with a list of detail cards, and re-runs the search
 * around whatever the user picks in a child auto-suggest input. A pick reaches
 * onAutoSuggestItemSelected either from the fragment arguments once the map is ready or from the
 * input itself; property picks open the condo details screen, while other picks set mQueryUpdated
 * and start a search. buildRequest reads that flag to drop the centre and radius, and
 * handleResponse clears it after recentring on the results. The auto-suggest input is added only
 * after both onResume and onMapReady have run, whichever comes last.
 */
package com.dormefen.android.apps.ui.condo;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.config.PGConfigApplication;
import com.dormefen.android.apps.http.CondoSearchRequest;
import com.dormefen.android.apps.http.GsonRequest;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.models.CondoList;
import com.dormefen.android.apps.models.IMapMarker;
import com.dormefen.android.apps.models.PropertyDetails;
import com.dormefen.android.apps.ui.map.CompositeMapFragment;
import com.dormefen.android.apps.ui.map.SimpleMapMarker;
import com.dormefen.android.apps.ui.search.AutoSuggestFragment;
import com.dormefen.android.apps.util.BaseAppUtils;
import com.dormefen.android.apps.util.MapUtils;
import com.dormefen.android.apps.util.StringUtils;
import com.dormefen.android.apps.util.ViewUtils;
import com.google.android.gms.maps.model.LatLng;

public class MapSearchFragment extends
        CompositeMapFragment<PropertyDetails, CondoList> implements AutoSuggestFragment.AutoSuggestCallbacks {

    /**
     * Key under which the fragment arguments may carry an AutoSuggestItem to apply as soon as the
     * map is ready.
     */
    public static final String EXTRA_AUTO_SUGGEST =
            "com.dormefen.android.apps.ui.condo.MapSearchFragment.EXTRA_AUTO_SUGGEST";
    private AutoSuggestItem mAutoSuggestItem;
    /**
     * True from a new non-property selection until the first successful response for it; it
     * changes how the request is built, whether errors are shown and whether the camera recentres.
     */
    private boolean mQueryUpdated;
    private LatLng mAutoSuggestLatLng;

    private boolean mMapReady;
    private boolean mAutoSuggestShown;

    @Override
    public void onResume() {
        super.onResume();

        showAutoSuggestInput();
    }

    @Override
    public void onMapReady() {
        // The lock is raised before the base class readies the map, and this method does not lower
        // it.
        mCameraChangeLock = true;

        super.onMapReady();

        // The argument item is re-applied every time the map becomes ready, so it starts a search
        // exactly as a user pick would.
        if (getArguments() != null && getArguments().getParcelable(EXTRA_AUTO_SUGGEST) != null) {
            //if incoming intent has auto suggest data, we need to move camera to match the POI
            onAutoSuggestItemSelected(getArguments().getParcelable(EXTRA_AUTO_SUGGEST));
        }

        // The flag is set before the call so that showAutoSuggestInput passes its map check even
        // when onResume ran first and returned early.
        mMapReady = true;
        showAutoSuggestInput();
    }

    @Override
    protected View inflateDetailsView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState, final PropertyDetails item) {
        View itemView = inflater.inflate(R.layout.condo_list_item, container, false);

        getBaseActivity().getAnimUtils()
                .fadeInImage(getActivity(),
                        (ImageView) itemView.findViewById(R.id.condo_list_item_imageview),
                        item.getCoverImage());

        ((TextView) itemView.findViewById(R.id.condo_list_item_line_1))
                .setText(item.getPropertyName());
        ((TextView) itemView.findViewById(R.id.condo_list_item_line_5))
                .setText(item.getFullAddress());

        String averageTransactorPsf = item.getAverageTransactorPsf();
        // An empty value is passed through unchanged; otherwise the currency sign is prepended, so
        // "1200" with sign "$" is formatted into the string resource as "$1200".
        if (!TextUtils.isEmpty(averageTransactorPsf)) {
            averageTransactorPsf = getString(R.string.condo_search_result_average_psf,
                    PGConfigApplication.getCurrencySign(getActivity()) + averageTransactorPsf);
        }
        ViewUtils.initTextView(itemView.findViewById(R.id.condo_list_item_line_2),
                averageTransactorPsf);

        String typeText = StringUtils.join(", ", new String[]{item.getTypeName(), null});
        ViewUtils.initTextView(itemView.findViewById(R.id.condo_list_item_line_3), typeText);

        String year = "";
        // A completed year of zero or less leaves the line empty.
        if (item.getCompletedYear() > 0) {
            year =
                    getString(R.string.condo_search_result_contructed_year,
                            String.valueOf(item.getCompletedYear()));
        }
        ViewUtils.initTextView(itemView.findViewById(R.id.condo_list_item_line_4), year);

        itemView.setOnClickListener(v -> goToCondoDetails(String.valueOf(item.getCondoProfileId()), item.isExternalPropertyId()));
        return itemView;
    }

    @Override
    protected void handleErrorResponse() {
        // Errors are reported only for a search started by a new selection; the retry re-runs it
        // with mQueryUpdated still set, so the request is built the same way again.
        if (mQueryUpdated) {
            BaseAppUtils.showSnackbar(getView(), R.string.ANDROID_ERROR_PLS_TRY_AGAIN,
                    R.string.photo_retry, view -> searchByVisibleRegion());
        }
    }

    @Override
    protected void handleResponse(CondoList response) {
        // Responses that arrive while the fragment is not resumed are dropped before the title or
        // markers change.
        if (!mIsResumed) {
            return;
        }
        setTitle(getString(R.string.ANDROID_ACTIVITY_NAME_CONDO_SEARCH));

        mMarkerManager.init(response.getResponse(), mMap);
        mAdapter.notifyDataSetChanged();

        // mAutoSuggestLatLng comes from buildRequest, so the POI marker is drawn only when the
        // builder derived coordinates from the selected item.
        if (mAutoSuggestLatLng != null) {
            //Let's add marker on the POI selected
            PoiMarker marker = new PoiMarker(mAutoSuggestItem, mAutoSuggestLatLng);
            mMap.addMarker(marker, marker.getIcon());
        }

        // Only the first response after a selection moves the camera; clearing the flag lets later
        // searches send centre and radius again.
        if (!mQueryUpdated) {
            return;
        }

        mQueryUpdated = false;

        //divide map markers to two halves, centre on midpoint
        int midPoint = mMarkerManager.getCount() / 2;
        IMapMarker item = mMarkerManager.getItem(midPoint);
        if (item != null) {
            mCameraChangeLock = true;
            mMap.goToLocation(item.getLatitude(), item.getLongitude(), MapUtils.getDefaultZoomCondoSearch(getActivity()), true);
            mCameraChangeLock = false;
        }
    }

    @Override
    protected GsonRequest buildRequest(double centreLatitude, double centreLongitude, double radius) {
        final CondoSearchRequest.Builder builder = new CondoSearchRequest.Builder(getActivity());
        // The builder's return value is kept as the position where handleResponse draws the POI
        // marker.
        mAutoSuggestLatLng = builder.setAutoSuggestData(mAutoSuggestItem);
        // After a new selection, and whenever radius is zero or less, the request carries no
        // centre or radius.
        if (!mQueryUpdated && radius > 0) {
            builder.setLocation(centreLatitude, centreLongitude);
            builder.setRadius(radius);
        }
        return builder.createRequest(getResponseListener(), getErrorResponseListener());
    }

    @Override
    public void onAutoSuggestItemSelected(AutoSuggestItem item) {
        mAutoSuggestItem = item;

        // Property picks go straight to details without a search and leave mQueryUpdated
        // unchanged.
        if (AutoSuggestItem.ObjectType.PROPERTY.equals(item.getObjectType())) {
            goToCondoDetails(mAutoSuggestItem.getObjectId(), false);
            return;
        }

        mQueryUpdated = true;
        searchByVisibleRegion();
    }


    @Override
    public void onAutoSuggestFocussed(boolean hasFocus) {
        // Only gaining focus hides the details view; losing focus changes nothing.
        if (hasFocus) {
            toggleDetailsView(false);
        }
    }

    @Override
    protected void searchByVisibleRegion() {
        setTitle(getString(R.string.loading));
        super.searchByVisibleRegion();
    }

    @Override
    protected boolean handleMarkerClick(IMapMarker marker) {
        // POI markers use their object type name as id, so clicks on them return false without
        // reaching the base handler.
        if (AutoSuggestItem.ObjectType.MRT_STATION.name().equals(marker.getId())
                || AutoSuggestItem.ObjectType.SCHOOL.name().equals(marker.getId())) {
            //this is a POI marker, ignore click it as it's not from backend
            return false;
        }
        return super.handleMarkerClick(marker);
    }

    void goToCondoDetails(String id, boolean isExternalId) {
        Intent i = CondoDetailsActivity.newIntent(getActivity(), id, isExternalId);
        getBaseActivity().startActivityWithNoTransition(i);
    }

    /**
     * Marker for the selected point of interest, identified by its object type name rather than a
     * backend id.
     */
    private class PoiMarker extends SimpleMapMarker {
        private final String mId;

        private final LatLng mLatLng;

        private final int mIcon;

        PoiMarker(AutoSuggestItem item, LatLng latLng) {
            mId = item.getObjectType().name();
            mLatLng = latLng;
            // Stations and schools get their own icons; any other type falls back to
            // condo_selected.
            switch (item.getObjectType()) {
                case MRT_STATION:
                    mIcon = R.drawable.mrt;
                    break;
                case SCHOOL:
                    mIcon = R.drawable.school;
                    break;
                default:
                    mIcon = R.drawable.condo_selected;
                    break;
            }
        }

        @Override
        public String getId() {
            return mId;
        }

        @Override
        public Double getLatitude() {
            return mLatLng.latitude;
        }

        @Override
        public Double getLongitude() {
            return mLatLng.longitude;
        }

        int getIcon() {
            return mIcon;
        }
    }

    private void showAutoSuggestInput() {
        if (!mIsResumed) {
            return;
        }

        if (!mMapReady) {
            return;
        }

        // The flag stops a second add from this instance, and the tag lookup catches an input the
        // child fragment manager already holds, such as one restored after recreation.
        if (mAutoSuggestShown || getChildFragmentManager()
                .findFragmentByTag(AutoSuggestFragment.class.getName()) != null) {
            return;
        }

        mAutoSuggestShown = true;

        Bundle bundle = new Bundle();
        // Passes the current selection's display text so the new input can show it.
        if (mAutoSuggestItem != null) {
            bundle.putString("com.dormefen.android.apps.ui.search.AutoSuggestFragment.EXTRA_AUTOSUGGEST_STRING",
                    mAutoSuggestItem.getDisplayText());
        }

        // Created through the fragment factory and added under the same tag the check above looks
        // up.
        Fragment fragment = getChildFragmentManager().getFragmentFactory().instantiate(
                getContext().getClassLoader(), AutoSuggestFragment.class.getName());
        fragment.setArguments(bundle);

        getChildFragmentManager()
                .beginTransaction()
                .add(R.id.composite_map_layout, fragment, AutoSuggestFragment.class.getName())
                .commit();
    }
}
