/*
 * Asked to fetch one page; after a reset, LoadMoreDelegate first requests page 2.
 */
package com.dormefen.android.apps.ui;

public interface LoadMoreCallbacks {
	public void loadMore(int pageToLoad);
}
