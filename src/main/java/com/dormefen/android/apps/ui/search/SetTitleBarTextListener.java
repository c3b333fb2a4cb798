/*
 * Callback for a child to pass text to show in the title bar.
 */
package com.dormefen.android.apps.ui.search;

public interface SetTitleBarTextListener {
    void setTitleBarText(String catSelected);
}
