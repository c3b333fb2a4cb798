/*
 * Holds a list of developer projects with total item and page counts; the counts default to 0 and
 * the list to null when unset.
 */
package com.dormefen.android.apps.models;

import java.util.List;

public class DeveloperProjectList {

    private List<DeveloperProject> listings;

    private int totalItems;
    private int totalPages;

    public int getTotalItems() {
        return totalItems;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public List<DeveloperProject> getListings() {
        return listings;
    }

}
