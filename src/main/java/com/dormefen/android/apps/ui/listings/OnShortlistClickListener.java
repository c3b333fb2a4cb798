/*
 * Callback pair reporting a listing id added to or removed from the shortlist.
 */
package com.dormefen.android.apps.ui.listings;

public interface OnShortlistClickListener {
    void onShortlistAdd(String id);
    void onShortlistRemove(String id);
}
