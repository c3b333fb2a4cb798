/*
 * Shows a map centred on one property, marks it, and adds markers for nearby points of interest
 * fetched with PropertyPoiRequest. The property details come from the EXTRA_PROPERTY argument read
 * in onAttach. The fetch starts when the host activity reaches ON_CREATE, and only for a positive
 * property id. onCreateView wraps the MapView in a GoogleMapWrapper with this fragment as the
 * ready callback, onMapReady moves the camera and adds the property marker, and the fragment
 * forwards its lifecycle events to the wrapped map.
 */
package com.dormefen.android.apps.ui.map;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.http.PropertyPoiRequest;
import com.dormefen.android.apps.models.PropertyPoi;
import com.dormefen.android.apps.util.MapUtils;
import com.google.android.gms.maps.MapView;

public class PropertyPoiMapFragment extends BaseMapFragment implements GoogleMapWrapper.MapReadyCallback {
    public static final String EXTRA_PROPERTY = "com.dormefen.android.apps.extras.EXTRA_PROPERTY";
    /**
     * Set in onAttach, then read by the lifecycle observer, fetchPoi, onMapReady and the marker
     * callbacks.
     */
    PropertyMapInfo mPropertyInfo;

    public PropertyPoiMapFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Without a PropertyMapInfo the fragment cannot place the map, so attaching fails
        // immediately.
        if (getArguments() == null || getArguments().getParcelable(EXTRA_PROPERTY) == null) {
            throw new IllegalArgumentException("Property info cannot be null");
        }

        mPropertyInfo = getArguments().getParcelable(EXTRA_PROPERTY);

        setTitle(mPropertyInfo.name);

        // Defers the fetch until the activity's ON_CREATE event. The observer removes itself after
        // fetching; when the id is null or not positive it stays registered but never fetches.
        getActivity().getLifecycle().addObserver(new LifecycleObserver() {
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            void onActivityCreated() {
                if (mPropertyInfo.id != null && mPropertyInfo.id > 0) {
                    fetchPoi();
                    getActivity().getLifecycle().removeObserver(this);
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.poi_map_fragment, container, false);
        // The wrapper is created along with the view, so the lifecycle forwarding below uses the
        // map created here.
        mMap = createMapView((MapView) view.findViewById(com.eldelor.android.consumer.sg.R.id.map_view));
        return view;
    }

    private void fetchPoi() {
        // Results arrive in the callback. A null or empty array adds nothing, and a POI missing
        // either coordinate is skipped, so no marker is placed without a position.
        getBaseActivity().addNewRequest(PropertyPoiRequest.createInstance(getActivity(), mPropertyInfo.id, pois -> {
            if (pois == null || pois.length == 0)
                return;

            for (PropertyPoi poi : pois) {
                if (poi.getLatitude() == null || poi.getLongitude() == null)
                    continue;

                addPoiMarkers(poi);
            }
        }, null));
    }

    @Override
    public void onStart() {
        super.onStart();
        // The map is started and resumed after super, and paused, stopped and destroyed before
        // super, mirroring the fragment's order.
        mMap.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        mMap.onResume();
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map view save its own state into the same bundle.
        mMap.onSaveInstanceState(outState);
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
        // Centres on the property at the default property zoom and adds it with the selected condo
        // icon, using the address as the marker id.
        mMap.goToLocation(mPropertyInfo.latitude, mPropertyInfo.longitude, MapUtils.getDefaultZoomProperty(getActivity()), true);
        mMap.addMarker(new SimpleMapMarker() {
            @Override
            public String getId() {
                return mPropertyInfo.address;
            }

            @Override
            public Double getLatitude() {
                return mPropertyInfo.latitude;
            }

            @Override
            public Double getLongitude() {
                return mPropertyInfo.longitude;
            }
        }, R.drawable.condo_selected);
    }

    protected IMapView createMapView(MapView mapView) {
        // This fragment is passed as the MapReadyCallback, so onMapReady runs once the map is
        // available.
        return new GoogleMapWrapper(getActivity(), mapView, this,
                true);
    }

    void addPoiMarkers(final PropertyPoi propertyPoi) {
        // Type codes not listed in the switch keep the unselected condo icon; SUP and MALL share
        // the supermarket icon.
        int icon = R.drawable.condo_unselected;
        switch (propertyPoi.getTypeCode()) {
            case SCH:
                icon = R.drawable.school;
                break;
            case KDG:
                icon = R.drawable.kindergarten;
                break;
            case MRT:
                icon = R.drawable.mrt;
                break;
            case SUP:
            case MALL:
                icon = R.drawable.supermarket;
                break;
        }
        mMap.addMarker(new SimpleMapMarker() {
            @Override
            public String getId() {
                // The marker id is the POI's distance text, formatted from getDistKm with the
                // ANDROID_DISTANCE_KM string.
                return getString(R.string.ANDROID_DISTANCE_KM, propertyPoi.getDistKm());
            }

            @Override
            public String getMarkerTitle() {
                // The name may contain HTML, and fromHtml turns it into plain text for the title.
                return Html.fromHtml(propertyPoi.getName()).toString();
            }

            @Override
            public Double getLatitude() {
                return propertyPoi.getLatitude();
            }

            @Override
            public Double getLongitude() {
                return propertyPoi.getLongitude();
            }
        }, icon);
    }

    /**
     * Parcelable carrier for the property's id, name, address and coordinates, sent from the
     * activity to this fragment.
     */
    public static class PropertyMapInfo implements Parcelable {
        public static final Creator<PropertyMapInfo> CREATOR = new Creator<PropertyMapInfo>() {
            @Override
            public PropertyMapInfo createFromParcel(Parcel source) {
                return new PropertyMapInfo(source);
            }

            @Override
            public PropertyMapInfo[] newArray(int size) {
                return new PropertyMapInfo[size];
            }
        };
        Integer id;
        String name;
        private String address;
        Double latitude;
        Double longitude;

        PropertyMapInfo(Parcel source) {
            // The read order mirrors writeToParcel, and readValue keeps null for the boxed id and
            // coordinates.
            id = (Integer) source.readValue(Integer.class.getClassLoader());
            name = source.readString();
            address = source.readString();
            latitude = (Double) source.readValue(Double.class.getClassLoader());
            longitude = (Double) source.readValue(Double.class.getClassLoader());
        }

        public PropertyMapInfo(Integer id, String name, String address, Double latitude, Double longitude) {
            // Only the coordinates are required; id, name and address may be null. The parcel
            // constructor does not repeat this check.
            if (latitude == null || longitude == null)
                throw new IllegalArgumentException("Latitude and longitude cannot be null");

            this.id = id;
            this.name = name;
            this.address = address;
            this.latitude = latitude;
            this.longitude = longitude;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeValue(this.id);
            dest.writeString(this.name);
            dest.writeString(this.address);
            dest.writeValue(this.latitude);
            dest.writeValue(this.longitude);
        }
    }
}
