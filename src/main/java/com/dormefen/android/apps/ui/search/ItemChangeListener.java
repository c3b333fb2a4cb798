/*
 * Callback interface notified with the new search location when an item changes.
 */
package com.dormefen.android.apps.ui.search;

import com.dormefen.android.apps.models.ISearchCriteriaLocation;

public interface ItemChangeListener
{
    void onItemChanged(ISearchCriteriaLocation location);
}
