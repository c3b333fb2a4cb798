package com.dormefen.android.apps.ui.newprojects;

import com.dormefen.android.apps.models.ProjectCriteria;

/**
 * Callback methods for important delegated events in a single place
 */
public interface CriteriaCallbacks {

    /**
     * Receives the complete replacement criteria whenever the search filters change.
     */
    void onCriteriaChanged(ProjectCriteria criteria);
}
