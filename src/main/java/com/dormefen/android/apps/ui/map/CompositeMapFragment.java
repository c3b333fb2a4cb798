package com.dormefen.android.apps.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.GsonRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.IMapMarker;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

/**
 * A map whose markers come from a search of the visible region, with a pager of detail cards
 * over it: tapping a marker shows its card. Subclasses build the request for a region, turn its
 * response into markers, and inflate the card of one item.
 *
 * @param <T> the item shown as a marker and a card
 * @param <S> the response of the search request
 */
public abstract class CompositeMapFragment<T extends IMapMarker, S> extends BaseMapFragment
        implements GoogleMapWrapper.MapReadyCallback {

    private static final int ZOOM_TO_MARKERS_PADDING = 100;

    protected ViewPager mViewPager;
    protected final PagerAdapter mAdapter = new DetailsPagerAdapter();
    protected final MarkerManager<T> mMarkerManager = new MarkerManager<>();

    /**
     * True between onResume and onPause; responses arriving otherwise may be dropped.
     */
    protected boolean mIsResumed;

    /**
     * While raised, the next camera change starts no search (it lowers the lock instead), so a
     * camera move made by the fragment itself does not search again.
     */
    protected boolean mCameraChangeLock;

    /**
     * Set by resetLocation: the next markers shown are framed by the camera.
     */
    private boolean mZoomToResults;

    private final Response.Listener<S> mResponseListener = response -> {
        if (isAdded()) {
            handleResponse(response);
        }
    };

    private final Response.ErrorListener mErrorResponseListener = throwable -> {
        if (isAdded()) {
            handleErrorResponse();
        }
    };

    protected abstract View inflateDetailsView(LayoutInflater inflater, ViewGroup container,
                                               Bundle savedInstanceState, T item);

    protected abstract void handleResponse(S response);

    protected abstract void handleErrorResponse();

    /**
     * The search of the region centred on (latitude, longitude) with the given radius.
     */
    protected abstract GsonRequest<S> buildRequest(double latitude, double longitude, double radius);

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.composite_map_fragment, container, false);
        mMap = createMapView((MapView) rootView.findViewById(R.id.map_view));
        mViewPager = rootView.findViewById(R.id.composite_map_pager);
        mViewPager.setAdapter(mAdapter);
        return rootView;
    }

    protected IMapView createMapView(MapView mapView) {
        return new GoogleMapWrapper(requireActivity(), mapView, this, false);
    }

    @Override
    public void onMapReady() {
        mMap.setOnCameraChangeListener(() -> {
            if (mCameraChangeLock) {
                mCameraChangeLock = false;
            } else {
                searchByVisibleRegion();
            }
        });
        mMap.setOnMarkerClickListener(this::handleMarkerClick);
        mMap.setOnMapClickListener(latLng -> toggleDetailsView(false));

        mCameraChangeLock = true;
        resetLocation();
        searchByVisibleRegion();
    }

    /**
     * Moves the camera to the country's default location.
     */
    protected void resetLocation() {
        mZoomToResults = true;
        String[] latLng = getResources().getStringArray(R.array.default_location_on_map);
        mMap.goToLocation(Double.parseDouble(latLng[0]), Double.parseDouble(latLng[1]),
                IMapView.ZOOM_LEVEL_STREET - 4, false);
    }

    protected void searchByVisibleRegion() {
        if (mMap == null || getBaseActivity() == null) {
            return;
        }
        LatLng centre = mMap.getCenter();
        getBaseActivity().addNewRequest(buildRequest(centre.latitude, centre.longitude, mMap.getVisibleRadius()));
    }

    /**
     * Shows the items as the map's markers, each with its card in the pager.
     */
    protected void handleResponse(T[] items) {
        toggleDetailsView(false);
        mMarkerManager.init(items, mMap);
        mAdapter.notifyDataSetChanged();

        if (mZoomToResults && mMarkerManager.getCount() > 0) {
            mZoomToResults = false;
            mCameraChangeLock = true;
            mMap.zoomToMarkers(mMarkerManager.getMarkers(), false, ZOOM_TO_MARKERS_PADDING);
        }
    }

    /**
     * Shows the card of the tapped marker. A marker that is none of the items is left to the map.
     */
    protected boolean handleMarkerClick(IMapMarker marker) {
        int position = mMarkerManager.indexOf(marker);
        if (position < 0) {
            return false;
        }
        toggleDetailsView(true);
        mViewPager.setCurrentItem(position, false);
        return true;
    }

    protected void toggleDetailsView(boolean show) {
        if (mViewPager != null) {
            mViewPager.setVisibility(show && mMarkerManager.getCount() > 0 ? View.VISIBLE : View.GONE);
        }
    }

    protected Response.Listener<S> getResponseListener() {
        return mResponseListener;
    }

    protected Response.ErrorListener getErrorResponseListener() {
        return mErrorResponseListener;
    }

    @Override
    public void onStart() {
        super.onStart();
        mMap.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
        mIsResumed = true;
    }

    @Override
    public void onPause() {
        mIsResumed = false;
        mMap.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMap.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mMap != null) {
            mMap.onSaveInstanceState(outState);
        }
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        mMap.onLowMemory();
    }

    @Override
    public void onDestroyView() {
        mMap.onDestroy();
        super.onDestroyView();
    }

    /**
     * The items shown on the map, in the pager's order. Items without coordinates get no marker
     * and no card.
     */
    public static class MarkerManager<T extends IMapMarker> {

        private final List<T> mItems = new ArrayList<>();

        public void init(T[] items, IMapView map) {
            mItems.clear();
            map.clear();
            if (items == null) {
                return;
            }
            for (T item : items) {
                if (item.getLatitude() != null && item.getLongitude() != null) {
                    mItems.add(item);
                    map.addMarker(item, getIcon(item));
                }
            }
        }

        /**
         * Shortlisted items' markers show as favourites.
         */
        public void notifyFavoritesChanged(IMapView map, List<String> favouriteIds) {
            for (T item : mItems) {
                boolean favourite = favouriteIds != null && favouriteIds.contains(item.getId());
                map.setMarkerIcon(item, favourite ? R.drawable.condo_selected : getIcon(item));
            }
        }

        public int getCount() {
            return mItems.size();
        }

        public T getItem(int position) {
            return position >= 0 && position < mItems.size() ? mItems.get(position) : null;
        }

        int indexOf(IMapMarker marker) {
            return mItems.indexOf(marker);
        }

        IMapMarker[] getMarkers() {
            return mItems.toArray(new IMapMarker[0]);
        }

        private int getIcon(T item) {
            return item.isFavourite() ? R.drawable.condo_selected : R.drawable.condo_unselected;
        }
    }

    private class DetailsPagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return mMarkerManager.getCount();
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            View view = inflateDetailsView(LayoutInflater.from(container.getContext()), container, null,
                    mMarkerManager.getItem(position));
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        /**
         * Pages are rebuilt whenever the items change.
         */
        @Override
        public int getItemPosition(@NonNull Object object) {
            return POSITION_NONE;
        }
    }
}
