package com.dormefen.android.apps.models;

/**
 * <p>An interface for paginateable data. Used for list view pagination</p>
 */
public interface Paginateable<T> {
    /**
     * @return The currently available items.
     */
    T[] getCurrentItems();

    /**
     * @return The total number of pages.
     */
    int getTotalPages();

    /**
     * @return The total number of items.
     */
    int getTotalItems();
}
