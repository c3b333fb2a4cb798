/*
 * Shows a map centred on one location, with one tab per nearby place category. When the commute
 * widget is available for the listing, an extra first tab holds commute routes. onCreate builds
 * two index-aligned lists, one of tab types and one of place lists, and passes the place lists to
 * NearbyMapHelper. Selecting a tab clears the map, asks the helper to search that category and
 * draws whatever is already loaded. When a search finishes, the listener refreshes the pager and
 * redraws the markers if that tab is still shown; the map view gets the fragment's lifecycle
 * callbacks forwarded.
 */
package com.dormefen.android.apps.ui.map;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.feature.commute.nearby.OnCommuteItemModeClickListener;
import com.dormefen.android.apps.feature.commute.utils.CommuteWidgetExtKt;
import com.dormefen.android.apps.models.CommuteMapMarker;
import com.dormefen.android.apps.models.IMapMarker;
import com.dormefen.android.apps.models.NearbyPlace;
import com.dormefen.android.apps.models.NearbyPlaceList;
import com.dormefen.android.apps.util.MapUtils;
import com.dormefen.android.apps.util.NearbyMapHelper;
import com.google.android.gms.maps.MapView;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.obrolio.android.analytics.RemoteConfigUtil;
import com.obrolio.android.apps.entity.CommuteWidgetItem;
import com.obrolio.android.core.entity.CommuteMode;
import com.obrolio.android.core.entity.Listing;
import com.obrolio.android.core.entity.MapRoute;

import dagger.android.support.AndroidSupportInjection;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import kotlin.Pair;

public class NearbyMapFragment extends BaseMapFragment implements
        GoogleMapWrapper.MapReadyCallback,
        NearbyPlaceListFragment.OnLocationSelectedListener,
        OnCommuteItemModeClickListener {

    /**
     * Padding passed to zoomToMarkers around the fitted set of markers.
     */
    private static final int MAP_PADDING = 80;

    public static final String EXTRA_LISTING = NearbyMapFragment.class.getName() + ".EXTRA_LISTING";
    public static final String EXTRA_INFO = NearbyMapFragment.class.getName() + ".EXTRA_INFO";
    public static final String EXTRA_COMMUTE_ID = NearbyMapFragment.class.getName() + ".EXTRA_COMMUTE_ID";

    /**
     * Keys for the saved place lists, tab types and selected tab index. onCreate and createViews
     * read them back.
     */
    private static final String STATE_LIST = NearbyMapFragment.class.getName() + ".STATE_LIST";
    private static final String STATE_TYPES = NearbyMapFragment.class.getName() + ".STATE_TYPES";
    private static final String STATE_TAB = NearbyMapFragment.class.getName() + ".STATE_TAB";

    NearbyPlacesPagerAdapter mPagerAdapter;
    NearbyMapHelper mNearbyMapHelper;
    NearbyMapInfo mInfo;
    List<String> mTypesNames;
    ViewPager2 mViewPager;
    TabLayout mTabLayout;
    /**
     * mNearbyPlaceTypes and mNearbyPlacesList share indices: entry i of each describes tab i. Both
     * must always be added to together.
     */
    List<NearbyPlaceType> mNearbyPlaceTypes;
    List<NearbyPlaceList> mNearbyPlacesList;
    /**
     * Set in onCreate from the listing. When true, tab 0 is the commute tab and every category tab
     * shifts up by one.
     */
    private boolean isCommuteWidgetEnabled = false;

    @Inject
    RemoteConfigUtil remoteConfigUtil;

    Listing mListing;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without coordinates there is no map centre, so a missing argument fails here rather than
        // later.
        if (getArguments() == null || getArguments().getParcelable(EXTRA_INFO) == null) {
            throw new IllegalArgumentException("EXTRA_INFO cannot be null");
        }

        mInfo = getArguments().getParcelable(EXTRA_INFO);
        // mListing may be null. The commute tab then stays off and the pager receives null.
        mListing = getArguments().getParcelable(EXTRA_LISTING);
        mTypesNames = new ArrayList<>();
        mTypesNames.addAll(Arrays.asList(getResources().getStringArray(R.array.nearby_types_names)));
        if (mListing != null) {
            // remoteConfigUtil is already set at this point because onAttach injects it before
            // onCreate runs.
            this.isCommuteWidgetEnabled = CommuteWidgetExtKt.isCommuteWidgetAvailable(requireContext(), remoteConfigUtil, mListing);
        }

        if (savedInstanceState == null) {
            mNearbyPlaceTypes = new ArrayList<>();
            mNearbyPlacesList = new ArrayList<>();

            String[] types = getResources().getStringArray(R.array.nearby_types);
            String[] titles = getResources().getStringArray(R.array.nearby_types_titles);
            TypedArray icons = getResources().obtainTypedArray(R.array.nearby_types_icons);
            TypedArray markers = getResources().obtainTypedArray(R.array.nearby_types_markers);

            // The commute tab gets an empty-typed place list only to keep the two lists aligned.
            // For example, with three category entries the lists hold four items and category i
            // sits at tab i + 1.
            if (isCommuteWidgetEnabled) {
                mNearbyPlaceTypes.add(new NearbyPlaceType(getString(R.string.nearby_commute), R.drawable.ic_map_commute, R.drawable.ic_map_commute));
                mNearbyPlacesList.add(new NearbyPlaceList(""));
            }

            // size is the largest of the four array lengths, so the resource arrays must all have
            // the same length.
            int size = Math.max(Math.max(Math.max(types.length, titles.length), icons.length()), markers.length());
            for (int i = 0; i < size; i++) {
                mNearbyPlaceTypes.add(new NearbyPlaceType(titles[i], icons.getResourceId(i, -1), markers.getResourceId(i, -1)));
                mNearbyPlacesList.add(new NearbyPlaceList(types[i]));
            }

            // TypedArrays must be recycled once their resource ids have been read.
            icons.recycle();
            markers.recycle();
        } else {
            // Restored lists keep the places already loaded and the commute tab decision made when
            // they were first built.
            mNearbyPlacesList = savedInstanceState.getParcelableArrayList(STATE_LIST);
            mNearbyPlaceTypes = savedInstanceState.getParcelableArrayList(STATE_TYPES);
        }

        mNearbyMapHelper = new NearbyMapHelper(mNearbyPlacesList, mInfo.mLatitude, mInfo.mLongitude);
        // restoreState is called on both paths and receives null on first creation.
        mNearbyMapHelper.restoreState(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.nearby_map_fragment, container, false);

        // The map must exist before createViews runs, because its tab selection clears and draws
        // on the map.
        mMap = createMapView((MapView) root.findViewById(com.eldelor.android.consumer.sg.R.id.map_view));
        createViews(root, savedInstanceState);
        return root;
    }

    @Override
    public void onStart() {
        super.onStart();
        // MapView needs the host's lifecycle events forwarded. Start and resume follow super,
        // while pause, stop and destroy run before it.
        mMap.onStart();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection happens on attach so that remoteConfigUtil is set before onCreate reads it.
        AndroidSupportInjection.inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        mMap.onSaveInstanceState(outState);
        mNearbyMapHelper.saveState(outState);
        // These casts hold because both lists are always ArrayList instances, either created in
        // onCreate or returned by getParcelableArrayList.
        outState.putParcelableArrayList(STATE_LIST, (ArrayList<NearbyPlaceList>) mNearbyPlacesList);
        outState.putParcelableArrayList(STATE_TYPES, (ArrayList<NearbyPlaceType>) mNearbyPlaceTypes);
        // createViews reads this index back to reselect the tab after recreation.
        outState.putInt(STATE_TAB, mTabLayout.getSelectedTabPosition());
    }

    @Override
    public void onPause() {
        mMap.onPause();
        super.onPause();
    }

    @Override
    public void onStop() {
        mMap.onStop();
        super.onStop();
    }

    @Override
    public void onDestroy() {
        mMap.onDestroy();
        super.onDestroy();
    }

    @Override
    public void onMapReady() {
        int currentTabIndex = mTabLayout.getSelectedTabPosition();
        // If no tab is selected yet, the markers, the info window adapter and the click listener
        // are all left unset.
        if (currentTabIndex != TabLayout.Tab.INVALID_POSITION) {
            updateMarkersByTabIndex(currentTabIndex);

            mMap.setInfoWindowAdapter(new IMapView.InfoWindowAdapter() {
                @Override
                public View getInfoWindow(IMapMarker marker) {
                    // The whole info window is built from a layout chosen by the marker's type.
                    // Any other marker, such as the centre, gets null.
                    if (marker instanceof NearbyPlace) {
                        return getNearbyInfoContents((NearbyPlace) marker);
                    } else if (marker instanceof CommuteMapMarker) {
                        return getCommuteInfoContents((CommuteMapMarker) marker);
                    }
                    return null;
                }

                @Override
                public View getInfoContents(IMapMarker marker) {
                    return null;
                }
            });

            mMap.setOnMarkerClickListener(marker -> {
                // The pager is told which marker was clicked on the current tab, then the camera
                // centres on it. Returning true marks the click as handled.
                mPagerAdapter.notifyMarkerClick(marker, mTabLayout.getSelectedTabPosition());
                mMap.goToLocation(marker.getLatitude().doubleValue(), marker.getLongitude().doubleValue());
                return true;
            });
        }
    }

    private View getNearbyInfoContents(NearbyPlace marker) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_place_info_window, (ViewGroup) getView(), false);

        TextView txtName = (TextView) root.findViewById(R.id.nearby_name);
        TextView txtWalkingTime = (TextView) root.findViewById(R.id.travel_duration);
        TextView txtWalkingDistance = (TextView) root.findViewById(R.id.travel_distance);

        txtName.setText(marker.getName());
        // Walking time and distance are shown only when both are known.
        if (marker.getWalkingTime() == null || marker.getWalkingDistance() == null) {
            txtWalkingTime.setVisibility(View.GONE);
            txtWalkingDistance.setVisibility(View.GONE);
        } else {
            txtWalkingTime.setVisibility(View.VISIBLE);
            txtWalkingDistance.setVisibility(View.VISIBLE);
            txtWalkingTime.setText(getResources().getQuantityString(R.plurals.duration_in_minute,
                    marker.getWalkingTime(), marker.getWalkingTime()));
            txtWalkingDistance.setText(getString(R.string.distance_in_meter,
                    marker.getWalkingDistance() + ""));
        }
        // The name is capped at 70% of the map width; for example, a 1000 px wide map allows 700
        // px, so long names wrap.
        txtName.setMaxWidth((int) (getView().findViewById(com.eldelor.android.consumer.sg.R.id.map_view).getWidth() * 0.7));
        return root;
    }

    private View getCommuteInfoContents(CommuteMapMarker marker) {
        View root = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_commute_info_window, (ViewGroup) getView(), false);

        TextView commuteDestination = (TextView) root.findViewById(R.id.commuteNearbyDestination);
        TextView commuteDuration = (TextView) root.findViewById(R.id.commuteNearbyDuration);

        commuteDestination.setText(marker.getMarkerTitle());

        int icon = commuteModeToIcon(marker.getMode());
        commuteDuration.setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        // The duration is a (value, unit) pair. A MINUTES unit picks the minute string and any
        // other unit picks the hour string; for example, (25, MINUTES) formats 25 with the minute
        // text.
        commuteDuration.setText(getString(marker.getDuration().getSecond() == TimeUnit.MINUTES ?
                R.string.commute_widget_time_min : R.string.commute_widget_time_hour,
                marker.getDuration().getFirst()));

        return root;
    }

    private int commuteModeToIcon(CommuteMode mode) {
        // WALKING and DRIVING have their own icons. Every other mode falls back to the transit
        // icon.
        switch (mode) {
            case WALKING:
                return R.drawable.ic_mode_walking_s;
            case DRIVING:
                return R.drawable.ic_mode_driving_s;
            default:
                return R.drawable.ic_mode_transit_s;
        }
    }

    @Override
    public void onLocationSelected(int lastIndex) {
        int currentTabIndex = mTabLayout.getSelectedTabPosition();
        // lastIndex indexes the place list of the currently selected tab, so it must come from
        // that tab's list.
        NearbyPlace place = mNearbyPlacesList.get(currentTabIndex).get(lastIndex);
        mMap.goToLocation(place.getLatitude().doubleValue(), place.getLongitude().doubleValue());
        mMap.showInfoWindow(place);
    }

    protected IMapView createMapView(MapView mapView) {
        return new GoogleMapWrapper(getActivity(), mapView, this, true);
    }

    private void createViews(View root, Bundle savedInstanceState) {
        // The pager receives the same type and place lists, so its pages stay index-aligned with
        // the tabs.
        mPagerAdapter = new NearbyPlacesPagerAdapter(getChildFragmentManager(), getLifecycle(), mNearbyPlaceTypes, mNearbyPlacesList, mListing, getArguments().getString(EXTRA_COMMUTE_ID), isCommuteWidgetEnabled);

        mTabLayout = root.findViewById(R.id.nearby_tab);
        mViewPager = root.findViewById(R.id.nearby_pager);
        mTabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(final TabLayout.Tab tab) {
                // Clearing first removes the previous tab's markers even when the new tab has
                // nothing loaded yet. findNearbyPlaces then reports back through
                // mOnFindNearbyPlacesFinishedListener.
                mMap.clear();
                int currentTabIndex = tab.getPosition();
                mNearbyMapHelper.findNearbyPlaces(getBaseActivity(), currentTabIndex, mOnFindNearbyPlacesFinishedListener);
                updateMarkersByTabIndex(currentTabIndex);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // Without a pager no tabs are created, so getTabAt below returns null and nothing is
        // selected.
        if (mViewPager != null) {
            mViewPager.setAdapter(mPagerAdapter);
            // The mediator builds one tab per adapter page, each using the icon of the matching
            // place type.
            new TabLayoutMediator(mTabLayout, mViewPager, (tab, position) ->
                    tab.setIcon(mNearbyPlaceTypes.get(position).getIcon())).attach();
        }

        int index = 0;
        if (savedInstanceState != null) {
            index = savedInstanceState.getInt(STATE_TAB, 0);
        }

        // The saved tab, or tab 0 on first creation, is selected so that its places are searched
        // and drawn.
        TabLayout.Tab tab = mTabLayout.getTabAt(index);
        if (tab != null) {
            tab.select();
        }
    }

    void updateMarkersByTabIndex(int currentTabIndex) {
        NearbyPlaceList places = mNearbyPlacesList.get(currentTabIndex);
        // An empty list draws nothing here. Markers appear once the search finishes and the
        // listener calls back.
        if (!places.isEmpty()) {
            setMarkers(places, mNearbyPlaceTypes.get(currentTabIndex).getMarker());
        }
    }

    void setMarkers(Collection<? extends IMapMarker> markers, int res) {
        // Every call redraws from scratch, and the centre marker is always added and counted in
        // the zoom bounds.
        mMap.clear();

        List<IMapMarker> allMarkers = new ArrayList<>();
        SimpleMapMarker center = new SimpleMapMarker() {
            @Override
            public Double getLatitude() {
                return mInfo.mLatitude;
            }

            @Override
            public Double getLongitude() {
                return mInfo.mLongitude;
            }

            @Override
            public String getId() {
                return "";
            }
        };
        allMarkers.add(center);
        mMap.addMarker(center, R.drawable.ic_location_single);
        // With no places, the camera centres on the location at the default zoom. Otherwise it
        // fits the centre and all places; for example, a centre plus three places frames four
        // markers with MAP_PADDING.
        if (markers == null || markers.isEmpty()) {
            mMap.goToLocation(mInfo.mLatitude, mInfo.mLongitude, MapUtils.getDefaultZoomProperty(getActivity()), true);
        } else {
            for (IMapMarker marker : markers) {
                allMarkers.add(marker);
                mMap.addMarker(marker, res);
            }
            mMap.zoomToMarkers(allMarkers.toArray(new IMapMarker[allMarkers.size()]), true, MAP_PADDING);
        }
    }

    @Override
    public void onCommuteItemModeClick(CommuteWidgetItem commuteItem, CommuteMode currentMode, MapRoute route) {
        // Draw route
        mMap.goToLocationArea(route.getBound());
        mMap.drawRoute(route);

        // Marker for center
        SimpleMapMarker center = new SimpleMapMarker() {
            @Override
            public Double getLatitude() {
                return mInfo.mLatitude;
            }

            @Override
            public Double getLongitude() {
                return mInfo.mLongitude;
            }

            @Override
            public String getId() {
                return "";
            }
        };
        mMap.addMarker(center, R.drawable.ic_location_single);

        // Marker for destination
        CommuteMapMarker marker = new CommuteMapMarker(
                commuteItem.getDestinationName(),
                route.getEndLocation(),
                (Pair) commuteItem.getTravelTime().get(currentMode),
                currentMode
        );
        // The destination marker carries the travel time stored for the chosen mode, which
        // getCommuteInfoContents formats when the marker's window opens.
        mMap.addMarker(marker, ContextCompat.getDrawable(requireContext(), R.drawable.ic_commute_green));
    }

    final NearbyMapHelper.OnFindNearbyPlacesFinishedListener mOnFindNearbyPlacesFinishedListener = new NearbyMapHelper.OnFindNearbyPlacesFinishedListener() {

        @Override
        public void onFinished(int index) {
            // A result may arrive after the fragment is detached, and it is then dropped.
            if (!isAdded()) {
                return;
            }
            mPagerAdapter.notifyDataChanged(index);

            int currentTab = mTabLayout.getSelectedTabPosition();
            // Only the visible tab redraws, so a search finishing for another tab does not replace
            // the markers on screen.
            if (currentTab == index) {
                updateMarkersByTabIndex(index);
            }
        }
    };

    /**
     * Parcelable map centre. The Parcel constructor must read latitude and then longitude, in the
     * order writeToParcel writes them.
     */
    public static class NearbyMapInfo implements Parcelable {

        final double mLatitude;
        final double mLongitude;

        public NearbyMapInfo(double latitude, double longitude) {
            mLatitude = latitude;
            mLongitude = longitude;
        }

        public NearbyMapInfo(Parcel source) {
            mLatitude = source.readDouble();
            mLongitude = source.readDouble();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeDouble(mLatitude);
            dest.writeDouble(mLongitude);
        }

        public static final Parcelable.Creator<NearbyMapInfo> CREATOR = new Parcelable.Creator<NearbyMapInfo>() {
            @Override
            public NearbyMapInfo createFromParcel(Parcel source) {
                return new NearbyMapInfo(source);
            }

            @Override
            public NearbyMapInfo[] newArray(int size) {
                return new NearbyMapInfo[size];
            }
        };
    }

}
