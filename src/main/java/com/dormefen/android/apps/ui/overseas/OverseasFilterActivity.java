/*
 * Project filter screen for overseas listings that only replaces the inherited title with the
 * filters label.
 */
package com.dormefen.android.apps.ui.overseas;

import android.os.Bundle;

import com.dormefen.android.apps.R;

public class OverseasFilterActivity extends ProjectFilterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ANDROID_LABEL_FILTERS);
    }
}
