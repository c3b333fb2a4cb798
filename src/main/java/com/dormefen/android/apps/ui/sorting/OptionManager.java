/*
 * Builds the bedroom-count choices, each pairing a BedroomFilters constant name as its tag with a
 * title read from string resources. The list is rebuilt on every request, and the room-rental
 * entry appears only when the rental flag is true.
 */
package com.dormefen.android.apps.ui.sorting;

import android.content.Context;

import androidx.annotation.StringRes;

import com.dormefen.android.apps.R;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

public class OptionManager {

    Context mContext;

    public OptionManager(Context context) {
        this.mContext = context;
    }

    public List<OptionItem> getBedroomFilters(boolean isPropertyRental) {
        return initBedroomFilters(isPropertyRental);
    }

    private List<OptionItem> initBedroomFilters(boolean isRent) {
        // Each call wraps a new LinkedList, so every caller gets its own synchronized list. With
        // isRent true it holds seven items (ANY, ROOM_RENTAL, STUDIO, BEDROOMS_1 to BEDROOMS_3,
        // BEDROOMS_4_PLUS); otherwise it holds six.
        List<OptionItem> list = Collections.synchronizedList(new LinkedList<OptionItem>());

        list.add(new OptionItem(BedroomFilters.ANY.name(), R.string.ANDROID_ANY));
        if (isRent) {
            list.add(new OptionItem(BedroomFilters.ROOM_RENTAL.name(), R.string.bedrooms_filter_room_rental));
        }
        list.add(new OptionItem(BedroomFilters.STUDIO.name(), R.string.bedrooms_filter_studio));
        list.add(new OptionItem(BedroomFilters.BEDROOMS_1.name(), R.string.bedrooms_filter_bedrooms_1));
        list.add(new OptionItem(BedroomFilters.BEDROOMS_2.name(), R.string.bedrooms_filter_bedrooms_2));
        list.add(new OptionItem(BedroomFilters.BEDROOMS_3.name(), R.string.bedrooms_filter_bedrooms_3));
        list.add(new OptionItem(BedroomFilters.BEDROOMS_4_PLUS.name(), R.string.bedrooms_filter_bedrooms_4));

        return list;
    }

    /**
     * Non-static inner class that reads the enclosing manager's mContext, so it can only be
     * created through an OptionManager. The title string is resolved once in the constructor and
     * is not re-read later.
     */
    public class OptionItem {
        private final String tag;
        private final String title;

        OptionItem(String tag, @StringRes int titleResid) {
            this.tag = tag;
            this.title = mContext.getString(titleResid);
        }

        public String getTag() {
            return tag;
        }

        public String getTitle() {
            return title;
        }
    }

}
