package com.dormefen.android.apps.models;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * A list of reference data (key and shown value), looked up by key as well as by position.
 */
public class ReferenceDataArrayList extends ArrayList<ReferenceData> {

    /**
     * The first entry of the key, or null.
     */
    public ReferenceData get(String key) {
        int position = findMatchingKey(key);
        return position < 0 ? null : get(position);
    }

    /**
     * The position of the first entry of the key (null matches a null key), or -1.
     */
    public int findMatchingKey(String key) {
        for (int i = 0; i < size(); i++) {
            if (TextUtils.equals(get(i).key, key)) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Key to shown value.
     */
    public HashMap<String, String> getMap() {
        HashMap<String, String> map = new HashMap<>();
        for (ReferenceData data : this) {
            map.put(data.key, data.value);
        }
        return map;
    }

    public String[] getValueStringArray() {
        String[] values = new String[size()];
        for (int i = 0; i < size(); i++) {
            values[i] = get(i).value;
        }
        return values;
    }
}
