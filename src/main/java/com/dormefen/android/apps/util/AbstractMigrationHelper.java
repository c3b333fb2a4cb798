/*
 * Decides whether a migration should run by comparing the migration_version integer resource with
 * the last version kept in private shared preferences, and leaves the migration steps to
 * subclasses.
 */
package com.dormefen.android.apps.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.eldelor.android.R;
import com.dormefen.android.apps.data.content.IContext;

public abstract class AbstractMigrationHelper {
  public static final String APP_MIGRATION_DATA = "obrolio.app.migration.data";
  public static final String MIGRATION_VERSION = "obrolio.app.migration.version";

  /**
   * Calls performMigration every time; any check through isMigrationNeeded is left to the
   * subclass.
   */
  public void migrate(IContext context) {
    performMigration(context);
  }

  protected abstract void performMigration(IContext context);

  public static void resetMigration(Context context) {
    context.getSharedPreferences(APP_MIGRATION_DATA, Context.MODE_PRIVATE)
        .edit()
        .clear()
        .apply();
  }

  protected boolean isMigrationNeeded(IContext context) {
    int migrationVersion = context.getInteger(R.integer.migration_version, 0);
    SharedPreferences prefs =
        context.getAndroidContext().getSharedPreferences(APP_MIGRATION_DATA, Context.MODE_PRIVATE);
    // This is -1 when nothing is stored yet, so any resource version of 0 or more counts as new on
    // first run.
    int lastVersion = prefs.getInt(MIGRATION_VERSION, -1);
    if (migrationVersion > lastVersion) {
      // The version is stored before returning true, so a later call with the same resource value
      // returns false.
      prefs.edit().putInt(MIGRATION_VERSION, migrationVersion).apply();
      return true;
    }
    return false;
  }
}
