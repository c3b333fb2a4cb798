/*
 * Holds a list of geocoding results, each of which exposes only its formatted address string; the
 * list is null when unset.
 */
package com.dormefen.android.apps.models;

import java.util.List;

public class GeocodeAddress {
    private List<Address> results;

    public List<Address> getResults() {
        return results;
    }

    public static class Address {
        private String formatted_address;

        public String getAddress() {
            return formatted_address;
        }
    }
}
