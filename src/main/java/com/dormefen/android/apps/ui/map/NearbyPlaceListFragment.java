/*
 * Shows one category of nearby places as a vertical list with a title. The category is a
 * NearbyPlaceType and the places are a NearbyPlaceList, both passed through fragment arguments by
 * createInstance. onCreate reads both and builds the adapter, and onViewCreated attaches that
 * adapter to the RecyclerView. Row taps go to the parent fragment through
 * OnLocationSelectedListener, and a marker click on the map scrolls the list to the matching
 * place. notifyDataChanged lets the owner refresh the rows.
 */
package com.dormefen.android.apps.ui.map;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.models.IMapMarker;
import com.dormefen.android.apps.models.NearbyPlace;
import com.dormefen.android.apps.models.NearbyPlaceList;
import com.dormefen.android.apps.ui.fragment.BaseFragment;

public class NearbyPlaceListFragment extends BaseFragment implements OnMarkerClickListener {
    /**
     * Argument keys are prefixed with the class name so they stay distinct from other extras in
     * the same Bundle.
     */
    public static final String EXTRA_TYPE = NearbyPlaceListFragment.class.getName() + ".EXTRA_TYPE";
    public static final String EXTRA_LIST = NearbyPlaceListFragment.class.getName() + ".EXTRA_LIST";
    /**
     * Place type strings that onBindViewHolder matches to replace the category icon on individual
     * rows.
     */
    private static final String TYPE_AIRPORT = "airport";
    private static final String TYPE_BUS_STATION = "bus_station";
    private static final String TYPE_SUBWAY_STATION = "subway_station";
    private static final String TYPE_TRAIN_STATION = "train_station";

    private NearbyPlaceList mNearbyPlaces;
    private NearbyPlaceType mType;
    private RecyclerView mList;
    private NearbyPlaceAdapter mNearbyPlaceAdapter;

    /**
     * Both values go in as Parcelables, and onCreate throws if either is missing, so build
     * instances through this factory rather than the bare constructor.
     */
    public static NearbyPlaceListFragment createInstance(NearbyPlaceType type,
                                                         NearbyPlaceList nearbyPlaces) {
        NearbyPlaceListFragment fragment = new NearbyPlaceListFragment();

        Bundle args = new Bundle();
        args.putParcelable(EXTRA_TYPE, type);
        args.putParcelable(EXTRA_LIST, nearbyPlaces);
        fragment.setArguments(args);

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Fails fast when arguments are absent, so later code can use mType and mNearbyPlaces
        // without null checks.
        if (getArguments() == null || getArguments().getParcelable(EXTRA_TYPE) == null ||
                getArguments().getParcelable(EXTRA_LIST) == null) {
            throw new IllegalArgumentException("Missing arguments");
        }

        mNearbyPlaces = getArguments().getParcelable(EXTRA_LIST);
        mType = getArguments().getParcelable(EXTRA_TYPE);

        // The parent fragment must implement OnLocationSelectedListener, otherwise this cast
        // throws. Because the adapter is created here rather than with the view, notifyDataChanged
        // can reach it as soon as onCreate has run.
        mNearbyPlaceAdapter = new NearbyPlaceAdapter(mNearbyPlaces, mType.getIcon(), (OnLocationSelectedListener) getParentFragment());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.nearby_place_list_fragment, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView title = view.findViewById(R.id.nearby_title);
        title.setText(mType.getTitle());
        mList = view.findViewById(R.id.nearby_list);

        // A vertical linear layout is used, and the adapter from onCreate is attached again each
        // time the view is recreated.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(view.getContext());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        mList.setLayoutManager(linearLayoutManager);
        mList.setAdapter(mNearbyPlaceAdapter);
    }

    public void notifyDataChanged() {
        // Does nothing when called before onCreate has built the adapter.
        if (mNearbyPlaceAdapter != null) {
            mNearbyPlaceAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onMarkerClick(IMapMarker marker) {

        // Only NearbyPlace markers can appear in this list, so other marker kinds are ignored.
        if (!(marker instanceof NearbyPlace)) {
            return;
        }

        // The place is found with indexOf on the adapter's list, so the match depends on
        // NearbyPlace equality. A place outside this category gives -1, and the list does not
        // scroll.
        int index = mNearbyPlaceAdapter.mNearbyPlaces.indexOf(marker);
        if (index == -1) {
            return;
        }

        mList.smoothScrollToPosition(index);
    }

    /**
     * Implemented by the parent fragment; position is the adapter position of the tapped row.
     */
    public interface OnLocationSelectedListener {
        void onLocationSelected(int position);
    }

    /**
     * Binds each NearbyPlace to a row showing its name, an icon, and optionally the walking time
     * and distance. The inflater comes from the RecyclerView the adapter is attached to.
     */
    private static class NearbyPlaceAdapter extends RecyclerView.Adapter<ViewHolder> {
        final NearbyPlaceList mNearbyPlaces;
        private final int mIcon;
        OnLocationSelectedListener mOnLocationSelectedListener;
        private LayoutInflater mInflater;

        public NearbyPlaceAdapter(NearbyPlaceList nearbyPlace, int icon,
                                  OnLocationSelectedListener onLocationSelectedListener) {
            mNearbyPlaces = nearbyPlace;
            mIcon = icon;
            mOnLocationSelectedListener = onLocationSelectedListener;
        }

        @Override
        public void onAttachedToRecyclerView(RecyclerView recyclerView) {
            super.onAttachedToRecyclerView(recyclerView);

            // onCreateViewHolder relies on this inflater, so the adapter must be attached before
            // any rows are created.
            mInflater = LayoutInflater.from(recyclerView.getContext());
        }

        @Override
        public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
            // Once the adapter is detached, later taps no longer reach the parent.
            mOnLocationSelectedListener = null;

            super.onDetachedFromRecyclerView(recyclerView);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = mInflater.inflate(R.layout.list_item_nearby_place, parent, false);

            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, final int position) {
            NearbyPlace nearbyPlace = mNearbyPlaces.get(position);

            holder.mName.setText(nearbyPlace.getName());
            // The first type that matches one of the transit types decides the icon and ends the
            // loop. For example, with types ["restaurant", "bus_station", "airport"] the bus icon
            // is used. With no match, or null types, the category icon mIcon applies.
            boolean setNewIcon = false;
            if (nearbyPlace.getTypes() != null) {
                for (String type : nearbyPlace.getTypes()) {
                    switch (type) {
                        case TYPE_AIRPORT:
                            holder.mName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_airport, 0, 0, 0);
                            setNewIcon = true;
                            break;
                        case TYPE_BUS_STATION:
                            holder.mName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_bus_grey, 0, 0, 0);
                            setNewIcon = true;
                            break;
                        case TYPE_SUBWAY_STATION:
                        case TYPE_TRAIN_STATION:
                            holder.mName.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_transport_grey, 0, 0, 0);
                            setNewIcon = true;
                            break;
                    }
                    if (setNewIcon) {
                        break;
                    }
                }
            }
            if (!setNewIcon) {
                holder.mName.setCompoundDrawablesWithIntrinsicBounds(mIcon, 0, 0, 0);
            }
            // Both walking values must be present to show the labels; otherwise both are hidden,
            // which also clears state left over from a recycled row.
            if (nearbyPlace.getWalkingTime() != null && nearbyPlace.getWalkingDistance() != null) {
                holder.mDuration.setVisibility(View.VISIBLE);
                holder.mDistance.setVisibility(View.VISIBLE);
                // The walking time selects the plural form and also fills its placeholder. The
                // distance is turned into a string before it is formatted.
                holder.mDuration.setText(holder.itemView.getContext().getResources().getQuantityString(R.plurals.duration_in_minute, nearbyPlace.getWalkingTime(), nearbyPlace.getWalkingTime()));
                holder.mDistance.setText(holder.itemView.getContext().getString(R.string.distance_in_meter, nearbyPlace.getWalkingDistance() + ""));
            } else {
                holder.mDuration.setVisibility(View.GONE);
                holder.mDistance.setVisibility(View.GONE);
            }


            // The listener receives the position captured when the row was bound.
            holder.itemView.setOnClickListener(view -> {
                if (mOnLocationSelectedListener != null) {
                    mOnLocationSelectedListener.onLocationSelected(position);
                }
            });
        }

        @Override
        public int getItemCount() {
            return mNearbyPlaces.size();
        }
    }

    /**
     * Caches the three text views of a row so that binding avoids repeated view lookups.
     */
    private static class ViewHolder extends RecyclerView.ViewHolder {
        private final TextView mName;
        private final TextView mDuration;
        private final TextView mDistance;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            mName = itemView.findViewById(R.id.place_name);
            mDuration = itemView.findViewById(R.id.travel_duration);
            mDistance = itemView.findViewById(R.id.travel_distance);
        }
    }
}
