/*
 * Holds one page of search result items together with the overall item count and page count. The
 * getters return exactly what the constructor received, including the same array reference, for
 * pagination.
 */
package com.dormefen.android.apps.models;

/**
 * Collection of search result items
 */
public class SearchResultItems implements Paginateable<SearchResultItem> {

    private final SearchResultItem[] listings;
    private int total;
    private int totalPages;

    public SearchResultItems(SearchResultItem[] listings, int total, int totalPages) {
        this.listings = listings;
        this.total = total;
        this.totalPages = totalPages;
    }

    @Override
    public int getTotalItems(){
        return total;
    }

    @Override
    public SearchResultItem[] getCurrentItems() {
        return this.listings;
    }

    @Override
    public int getTotalPages(){
        return totalPages;
    }
}
