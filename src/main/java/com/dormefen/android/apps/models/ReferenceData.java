/*
 * Pairs a key with a display value, shows the value through toString and sorts by key.
 */
package com.dormefen.android.apps.models;

public class ReferenceData implements Comparable<ReferenceData> {
    public String key;
    public String value;

    public ReferenceData(String key, String value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public String toString() {
        return value;
    }

    @Override
    public int compareTo(ReferenceData another) {
        // Compares keys as longs when both parse, so "9" precedes "10"; otherwise a null key sorts
        // first and other keys compare as strings, as with "9" against "A".
        try {
            return Long.valueOf(Long.parseLong(key)).compareTo(Long.parseLong(another.key));
        } catch (NumberFormatException e) {
            if (key == null)
                return -1;
            else if (another.key == null)
                return 1;
            else
                return key.compareTo(another.key);
        }
    }
}
