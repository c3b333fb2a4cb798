package com.dormefen.android.apps.util;

import com.dormefen.android.apps.data.content.IContext;

/**
 * The app's migration on an update that raises R.integer.migration_version: the synced reference
 * data is marked stale, so it is loaded afresh.
 */
public class MigrationHelper extends AbstractMigrationHelper {

    @Override
    protected void performMigration(IContext context) {
        if (isMigrationNeeded(context)) {
            BaseSyncPreferencesUtil.getEditor(context.getAndroidContext()).clear().apply();
        }
    }
}
