/*
 * Fetches nearby places for each category list on demand and appends them, with walking distance
 * and time, to that list. Each list's type string is split on "|" and one request is sent per
 * type, first through GMapsNearbyPlacesRequest and, after an error, again through
 * NearbyPlacesRequest. Once every type has answered, the listener is told the finished index. A
 * parallel list of RequestState objects blocks duplicate sends per index. It is saved to and
 * restored from a Bundle so that interrupted fetches can be sent again.
 */
package com.dormefen.android.apps.util;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.dormefen.android.apps.http.GMapsNearbyPlacesRequest;
import com.dormefen.android.apps.http.NearbyPlacesRequest;
import com.dormefen.android.apps.http.Response;
import com.dormefen.android.apps.models.NearbyPlace;
import com.dormefen.android.apps.models.NearbyPlaceList;
import com.dormefen.android.apps.ui.GuruActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;

public class NearbyMapHelper {

    /**
     * The key is prefixed with the class name so it does not collide with other entries in the
     * same Bundle.
     */
    private static final String STATE_NEARBY_PLACES_REQUEST = NearbyMapHelper.class.getName() + ".STATE_NEARBY_PLACES_REQUEST";

    private final List<NearbyPlaceList> mNearbyPlacesList;
    /**
     * Holds one state per entry of mNearbyPlacesList, at the same index. The constructor builds it
     * to the same size.
     */
    private final List<RequestState> mNearbyPlacesRequestStates;
    private final double mLatitude;
    private final double mLongitude;

    /**
     * The list is kept by reference, and fetched places are appended into its NearbyPlaceList
     * elements.
     */
    public NearbyMapHelper(List<NearbyPlaceList> nearbyPlacesList, double latitude, double longitude) {
        mNearbyPlacesList = nearbyPlacesList;

        mNearbyPlacesRequestStates = new ArrayList<>();
        for (int i = 0; i < mNearbyPlacesList.size(); i++) {
            mNearbyPlacesRequestStates.add(new RequestState());
        }

        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * A public call always starts with the primary source, so hasProxyFailed is false.
     */
    public void findNearbyPlaces(@NonNull GuruActivity activity, final int index, @NonNull final OnFindNearbyPlacesFinishedListener listener) {
        findNearbyPlacesRetry(activity, index, listener, false);
    }

    /**
     * When hasProxyFailed is true, the same types are sent through the fallback request class
     * instead. This is reached only from the error listener below.
     */
    private void findNearbyPlacesRetry(@NonNull final GuruActivity activity, final int index, @NonNull final OnFindNearbyPlacesFinishedListener listener, final boolean hasProxyFailed) {
        final RequestState state = mNearbyPlacesRequestStates.get(index);
        final NearbyPlaceList list = mNearbyPlacesList.get(index);

        // A second call for an index that is in flight or already loaded does nothing. mSent stays
        // true after completion, so each index loads once unless saveState resets it.
        if (state.mSent) {
            return;
        }

        String t = list.getType();
        // An empty type string means there is nothing to fetch. mSent stays false, and the
        // listener is never called for this index.
        if (t.isEmpty()) {
            return;
        }

        state.mSent = true;

        // The "|" is escaped because split takes a regex. For example, "a|b" gives two types, two
        // requests, and a required count of 2.
        String[] types = t.split("\\|");

        // The counter is a one-element array so the lambdas can change it. Each call of this
        // method gets a fresh counter.
        final int[] count = {0};

        com.dormefen.android.apps.http.Response.Listener<List<NearbyPlace>> resp = nearbyList -> {
            for (NearbyPlace p : nearbyList) {
                // Walking figures are computed from the helper's fixed origin to each place before
                // the places are added to the list.
                Pair<Integer, Integer> walkingDistanceAndTime = NearbyMapUtil.getWalkingDistanceAndTime(mLatitude, mLongitude, p.getLatitude(), p.getLongitude());
                p.setWalkingDistance(walkingDistanceAndTime.getFirst());
                p.setWalkingTime(walkingDistanceAndTime.getSecond());
            }

            count[0]++;

            list.addAll(nearbyList);

            // The listener fires when the answered count reaches the number of types, for example
            // after the second of two responses.
            if (count[0] >= types.length) {
                state.mRemaining = 0;
                listener.onFinished(index);
            }
        };
        // On the first source's error, mSent is cleared so the recursive call passes the sent
        // check. Every type is then resent through the fallback source with a new counter.
        Response.ErrorListener onErrorRetry = e -> {
            if (!hasProxyFailed) {
                state.mSent = false;
                findNearbyPlacesRetry(activity, index, listener, true);
                return;
            }

            // A fallback error still counts as an answered type, so the listener fires even when
            // some types fail.
            count[0]++;

            if (count[0] >= types.length) {
                state.mRemaining = 0;
                listener.onFinished(index);
            }
        };

        for (String type : types) {
            activity.addNewRequest(hasProxyFailed
                    ? NearbyPlacesRequest.createInstance(activity, mLatitude, mLongitude, type, resp, onErrorRetry)
                    : GMapsNearbyPlacesRequest.createInstance(activity, mLatitude, mLongitude, type, resp, onErrorRetry));
        }
        // Marks the index as in flight, which saveState checks.
        state.mRemaining = 1;
    }

    /**
     * Any state that was sent but not finished is reset, so a later findNearbyPlaces call for that
     * index sends its requests again.
     */
    public void saveState(Bundle outState) {
        for (RequestState state : mNearbyPlacesRequestStates) {
            if (state.mSent && state.mRemaining > 0) {
                state.mSent = false;
                state.mRemaining = 0;
            }
        }
        // The cast holds because restoreState refills the ArrayList built in the constructor
        // instead of replacing it.
        outState.putParcelableArrayList(STATE_NEARBY_PLACES_REQUEST, (ArrayList<RequestState>) mNearbyPlacesRequestStates);
    }

    public void restoreState(Bundle savedInstanceState) {
        if (savedInstanceState == null) {
            return;
        }

        // If the key is absent, the current states stay. Otherwise the saved states replace the
        // contents entirely, so the list size follows the saved one.
        ArrayList<RequestState> requestStates = savedInstanceState.getParcelableArrayList(STATE_NEARBY_PLACES_REQUEST);
        if (requestStates != null) {
            mNearbyPlacesRequestStates.clear();
            mNearbyPlacesRequestStates.addAll(requestStates);
        }
    }

    /**
     * mSent records that requests were issued for an index. mRemaining is 1 while they are
     * outstanding and 0 once they are done.
     */
    private static class RequestState implements Parcelable {
        boolean mSent = false;
        int mRemaining = 0;

        public RequestState() {
        }

        /**
         * Reads the fields in the same order writeToParcel writes them: a byte for mSent, then an
         * int.
         */
        protected RequestState(Parcel in) {
            mSent = in.readByte() != 0;
            mRemaining = in.readInt();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeByte((byte) (mSent ? 1 : 0));
            dest.writeInt(mRemaining);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<RequestState> CREATOR = new Creator<RequestState>() {
            @Override
            public RequestState createFromParcel(Parcel in) {
                return new RequestState(in);
            }

            @Override
            public RequestState[] newArray(int size) {
                return new RequestState[size];
            }
        };
    }

    public interface OnFindNearbyPlacesFinishedListener {
        void onFinished(int index);
    }
}
