/*
 * Parcelable list of nearby places that carries one type string, and that string filters what add
 * accepts. addAll sends each element through add, so bulk inserts follow the same filter. The list
 * is parcelled as its elements followed by the type, and the Parcel constructor reads them back in
 * that order.
 */
package com.dormefen.android.apps.models;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collection;

public class NearbyPlaceList extends ArrayList<NearbyPlace> implements Parcelable {
    public static final Parcelable.Creator<NearbyPlaceList> CREATOR = new Parcelable.Creator<NearbyPlaceList>() {
        @Override
        public NearbyPlaceList createFromParcel(Parcel source) {
            return new NearbyPlaceList(source);
        }

        @Override
        public NearbyPlaceList[] newArray(int size) {
            return new NearbyPlaceList[size];
        }
    };

    private final String mType;

    public NearbyPlaceList(final String type) {
        mType = type;
    }

    /**
     * Reads the elements first and passes them to the ArrayList copy constructor, then reads the
     * type, matching writeToParcel.
     */
    protected NearbyPlaceList(Parcel in) {
        super(in.createTypedArrayList(NearbyPlace.CREATOR));
        this.mType = in.readString();
    }

    public String getType() {
        return mType;
    }

    /**
     * Override add method to prevent locations that don't belong in this list from being added.
     */
    @Override
    public boolean add(NearbyPlace object) {
        // A place with no types is appended without the type check or the duplicate check.
        if (object.getTypes() == null) {
            return super.add(object);
        }
        for (String type : object.getTypes()) {
            // This uses String.contains, so a place type matches if it appears anywhere inside
            // mType; for example, an mType of "cafe_restaurant" accepts a place typed "cafe".
            if (mType.contains(type)) {
                // contains relies on NearbyPlace.equals; a repeat is not added, and the loop goes
                // on to the place's next type.
                if (!this.contains(object)) {
                    return super.add(object);
                }
            }
        }
        return false;
    }

    @Override
    public boolean addAll(Collection<? extends NearbyPlace> collection) {
        // The result is true if at least one element was accepted; for example, three places of
        // which one matches give true.
        boolean result = false;
        for (NearbyPlace nearbyPlace : collection) {
            result |= this.add(nearbyPlace);
        }
        return result;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this);
        dest.writeString(mType);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
