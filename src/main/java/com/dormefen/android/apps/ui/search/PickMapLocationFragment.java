/*
 * Lets the user choose a location by panning a map and then reports it through the parent's
 * SelectionChangeListener. The map is centred on the device location only after two things have
 * happened: the map is ready and a location is known. The arguments or saved state can supply that
 * location, and so can a location update. A location request starts a five-second timeout. If no
 * location arrives in that time, an error view offers to retry or to type a location instead. Done
 * reverse-geocodes the map centre. It then sends the result, or plain coordinates if geocoding
 * gives nothing, followed by onSelectionDone. Lifecycle calls are forwarded to the map view.
 */
package com.dormefen.android.apps.ui.search;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewSwitcher;

import com.dormefen.android.apps.ObroLioApplication;
import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.AutoSuggestItem;
import com.dormefen.android.apps.ui.fragment.BaseFragment;
import com.dormefen.android.apps.ui.map.GoogleMapWrapper;
import com.dormefen.android.apps.ui.map.IMapView;
import com.dormefen.android.apps.util.FragmentUtils;
import com.dormefen.android.apps.util.GeocodeRequestHelper;
import com.dormefen.android.apps.util.LocationHelper;
import com.dormefen.android.apps.util.MapUtils;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;

public class PickMapLocationFragment extends BaseFragment
        implements GoogleMapWrapper.MapReadyCallback, LocationHelper.LocationChangeListener {

    public static final String EXTRA_LOCATION = PickMapLocationFragment.class.getName() + ".EXTRA_LOCATION";

    private static final String STATE_LOCATION = "state:location";
    /**
     * Milliseconds to wait for a location fix before showing the error view.
     */
    private static final int TIME_OUT = 5000; // 5 sec

    protected IMapView mMap;
    SelectionChangeListener mListener;
    boolean mIsMapReady;
    boolean mIsResumed;
    Location mLocation;
    View mErrorView;
    /**
     * True until the first camera change has been seen, so that change does not hide the snippet.
     */
    boolean mFirstTimeLock = true;

    private final Handler mHandler = new Handler();
    private final Runnable mTimeoutCheckRunnable = new Runnable() {
        @Override
        public void run() {
            // Does nothing if a location arrived in the meantime or the fragment is paused; the
            // error view only appears while resumed with no location.
            if (mLocation != null) return;
            if (!mIsResumed) return;

            //time up!
            removeLocationUpdate();
            //show error content
            if (mErrorView == null) {
                // On the first timeout the stub is made visible and the error view is looked up.
                // Later timeouts only show the cached view again, so the click listeners are
                // attached once.
                getView().findViewById(R.id.error_stub).setVisibility(View.VISIBLE);
                mErrorView = getView().findViewById(R.id.error);
                mErrorView.findViewById(com.eldelor.android.consumer.sg.R.id.btn_retry).setOnClickListener(v -> requestLocationUpdate());
                mErrorView.findViewById(com.eldelor.android.consumer.sg.R.id.btn_type_location).setOnClickListener(v -> mListener.onSelectionCancel());
            } else {
                mErrorView.setVisibility(View.VISIBLE);
            }
        }
    };
    private View mProgress;
    private View mSnippet;
    private ViewSwitcher mViewSwitcher;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The listener is found among the parent fragments or activity. Without one, attaching
        // fails at once instead of failing later on a click.
        mListener = FragmentUtils.getParent(this, SelectionChangeListener.class);
        if (mListener == null) {
            throw new IllegalArgumentException("Parent must implement " + SelectionChangeListener.class.getName());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance takes its starting location from the arguments. A recreated one takes
        // it from saved state, which may be null if no location had been found.
        if (savedInstanceState == null) {
            if (getArguments() != null) {
                mLocation = getArguments().getParcelable(EXTRA_LOCATION);
            }
        } else {
            mLocation = savedInstanceState.getParcelable(STATE_LOCATION);
        }
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.pick_location_map_layout, container, false);
        mViewSwitcher = (ViewSwitcher) view.findViewById(R.id.map_view_switcher);
        mProgress = view.findViewById(com.eldelor.android.consumer.sg.R.id.progress);
        mSnippet = view.findViewById(com.eldelor.android.consumer.sg.R.id.snippet);
        //initialize map
        mMap = ((ObroLioApplication) getActivity().getApplication())
                .createMapView(getActivity(), (MapView) view.findViewById(com.eldelor.android.consumer.sg.R.id.map_view), this, false);
        final View done = view.findViewById(R.id.btn_done);
        final View reset = view.findViewById(R.id.btn_reset);
        // The buttons are swapped for a progress indicator so Done cannot be pressed twice while
        // geocoding runs.
        done.setOnClickListener(v -> {
            view.findViewById(com.eldelor.android.consumer.sg.R.id.progressButtons).setVisibility(View.VISIBLE);
            done.setVisibility(View.GONE);
            reset.setVisibility(View.GONE);

            final LatLng center = mMap.getCenter();
            // Fallback label built from the centre coordinates, for example "1.3, 103.8" for
            // latitude 1.3 and longitude 103.8.
            final String defaultAddress = center.latitude + ", " + center.longitude;
            new GeocodeRequestHelper(center.latitude, center.longitude)
                    .geocode(getBaseActivity(), response -> {
                        // The listener is cleared in onDetach, so a geocode reply that arrives
                        // after detaching is ignored.
                        if (mListener == null) return;
                        // An empty geocoder reply counts as no address and uses the coordinate
                        // text.
                        String address = !TextUtils.isEmpty(response) ? response : defaultAddress;
                        mListener.onSelectionChange(AutoSuggestItem.fromLocation(address, center.latitude, center.longitude));
                        mListener.onSelectionDone();
                    }, error -> {
                        if (mListener == null) return;
                        mListener.onSelectionChange(AutoSuggestItem.fromLocation(defaultAddress, center.latitude, center.longitude));
                        mListener.onSelectionDone();
                    });
        });
        reset.setOnClickListener(v -> {
            goToCurrentLocation();
        });

        // Location updates are requested only when no starting location came from the arguments or
        // saved state.
        if (mLocation == null) {
            requestLocationUpdate();
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        mMap.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mIsResumed = true;
        mMap.onResume();
    }

    @Override
    public void onStop() {
        mMap.onStop();
        super.onStop();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
        outState.putParcelable(STATE_LOCATION, mLocation);
    }

    @Override
    public void onPause() {
        mIsResumed = false;
        mMap.onPause();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
        // Cancels a pending timeout so it cannot run against a detached fragment.
        mHandler.removeCallbacks(mTimeoutCheckRunnable);
    }

    @Override
    public void onDestroy() {
        removeLocationUpdate();
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onLowMemory() {
        mMap.onLowMemory();
        super.onLowMemory();
    }

    @Override
    public void onMapReady() {
        mIsMapReady = true;
        // Hides the built-in my-location layer; the camera is moved by goToCurrentLocation
        // instead.
        mMap.toggleMyLocation(getActivity(), false);
        mMap.setOnCameraChangeListener(this::handleCameraChange);
        // If a location is already known, this moves the camera now. Otherwise the move happens in
        // onLocationChange.
        goToCurrentLocation();
    }

    @Override
    public void onLocationChange(Location location) {
        mLocation = location;
        // A null location is stored but leaves updates running, and the timeout can still fire.
        if (location != null) {
            removeLocationUpdate();
            goToCurrentLocation();
        }
    }

    void goToCurrentLocation() {
        // Called both when the map becomes ready and when a location arrives; only the later of
        // the two moves the camera.
        if (!mIsMapReady) return; //map is not ready yet
        if (mLocation == null) return; //location is not yet ready
        // The first time both are ready, the switcher moves from its first child to its second;
        // later calls leave it as is.
        if (mViewSwitcher.getDisplayedChild() == 0) {
            mViewSwitcher.setDisplayedChild(1);
        }
        mMap.goToLocation(mLocation.getLatitude(), mLocation.getLongitude(),
                MapUtils.getDefaultZoomLocation(getActivity()), true);
    }

    void handleCameraChange() {
        // The first camera change keeps the snippet visible; any later one hides it.
        if (!mFirstTimeLock) {
            mSnippet.setVisibility(View.GONE);
        } else {
            mFirstTimeLock = false;
        }
    }

    void removeLocationUpdate() {
        // Returns early once detached, because the application object is reached through the
        // activity.
        if (getActivity() == null) {
            return;
        }
        mProgress.setVisibility(View.GONE);
        ((ObroLioApplication) getActivity().getApplication()).removeLocationUpdate(this);
    }

    void requestLocationUpdate() {
        if (getActivity() == null) {
            return;
        }
        if (mErrorView != null) {
            mErrorView.setVisibility(View.GONE);
        }
        mProgress.setVisibility(View.VISIBLE);
        // Removing any pending check before posting leaves at most one timeout queued, so each
        // retry starts a full five seconds.
        mHandler.removeCallbacks(mTimeoutCheckRunnable);
        mHandler.postDelayed(mTimeoutCheckRunnable, TIME_OUT);
        ((ObroLioApplication) getActivity().getApplication()).requestLocationUpdate(this);
    }
}
