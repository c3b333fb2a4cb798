package com.dormefen.android.apps.models;

public class PropertyReviewItems implements Paginateable<PropertyReviewItem>  {
	private int totalPages;
	private String totalItems;
	private PropertyReviewItem[] posts;

	@Override
	public int getTotalPages() {
		return totalPages;
	}

	@Override
	public int getTotalItems() { // assuming that it always has at least one digit
		// Parsed on every call. Integer.valueOf throws NumberFormatException for a null, empty or
		// non-numeric totalItems.
		return Integer.valueOf(totalItems);
	}

	@Override
	public PropertyReviewItem[] getCurrentItems() {
		return posts;
	}
}
