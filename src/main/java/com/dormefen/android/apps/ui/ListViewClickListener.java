/*
 * Callback that receives the clicked view, its bound item, and that item's position.
 */
package com.dormefen.android.apps.ui;

import android.view.View;

public interface ListViewClickListener<T> {

	void onClick(View view, T data, int position);
}
