/*
 * Reuses the generic project filter screen, only setting the filters title after the base class
 * has built the screen.
 */
package com.dormefen.android.apps.ui.newprojects;

import android.os.Bundle;

import com.dormefen.android.apps.R;
import com.dormefen.android.apps.ui.overseas.ProjectFilterActivity;

public class NewProjectsFilterActivity extends ProjectFilterActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(R.string.ANDROID_LABEL_FILTERS);
    }
}
