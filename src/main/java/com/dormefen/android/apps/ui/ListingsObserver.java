/*
 * Receives listing counts with their request type, list refreshes and load failures.
 */
package com.dormefen.android.apps.ui;

import com.dormefen.android.apps.models.SearchCriteria;

public interface ListingsObserver {

    void onListingsChanged(int count, SearchCriteria.ListingType requestType);

    void listUpdated();

    void loadError();
}
