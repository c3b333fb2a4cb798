/*
 * Holds one page of listing search results, with the total kept as a string; isEmpty treats null
 * listings as empty.
 */
package com.dormefen.android.apps.models;

public class SearchResult {

	protected String total;
	protected int totalPages;
	protected Listing[] listings;

	public String getTotalItems() {
		return total;
	}

	public Listing[] getListings() {
		return listings;
	}

	public boolean isEmpty() {
		return listings == null || listings.length == 0;
	}

	public int getTotalPages() {
		return totalPages;
	}
}
