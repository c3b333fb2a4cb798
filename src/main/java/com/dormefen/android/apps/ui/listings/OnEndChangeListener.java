/*
 * Callback interface signalling that the end of a paged list was reached.
 */
package com.dormefen.android.apps.ui.listings;

public interface OnEndChangeListener {

    void endReached();
}
