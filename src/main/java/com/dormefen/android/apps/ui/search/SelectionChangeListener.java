/*
 * Callbacks a picker uses to report a changed selection, a cancel, or completion.
 */
package com.dormefen.android.apps.ui.search;

import com.dormefen.android.apps.models.AutoSuggestItem;

public interface SelectionChangeListener {

    void onSelectionChange(AutoSuggestItem item);

    void onSelectionCancel();

    void onSelectionDone();
}
