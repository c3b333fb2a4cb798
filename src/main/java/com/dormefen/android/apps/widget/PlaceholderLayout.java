/*
 * A contract for hiding a placeholder, given a root view.
 */
package com.dormefen.android.apps.widget;

import android.view.View;

public interface PlaceholderLayout {
    void hide(View root);
}
