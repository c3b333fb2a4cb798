/*
 * Contract for components that can run a refined search when asked.
 */
package com.dormefen.android.apps.ui.map;

public interface SearchRefinable {

    void refineSearch();
}
