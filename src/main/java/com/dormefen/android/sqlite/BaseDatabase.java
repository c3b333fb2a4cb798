/*
 * Keeps the obrolio.db file at schema version 64 and rebuilds it instead of migrating it. onCreate
 * and onUpgrade are final and both lead to recreate, which does nothing here and is filled in by
 * subclasses; on upgrade, drop runs first.
 */
package com.dormefen.android.sqlite;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public abstract class BaseDatabase extends SQLiteOpenHelper {

  private static final String TAG = BaseDatabase.class.getSimpleName();

  public static final int DATABASE_VERSION = 64;

  public BaseDatabase(Context context) {
    super(context, DATABASE_NAME, null, DATABASE_VERSION);
  }

  private static final String DATABASE_NAME = "obrolio.db";

  protected interface Tables {
    String REF_DATA = "reference_data";
    String LANGUAGES = "languages";
    String LANGUAGES_JOIN_REFERENCE_DATA = LANGUAGES
        + " LEFT OUTER JOIN "
        + REF_DATA
        + " ON "
        + LANGUAGES + ".languages_id"
        + "="
        + REF_DATA + ".language_id";
  }

  @Override
  public final void onCreate(SQLiteDatabase db) {
    recreate(db);
  }


  @Override
  public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    // Any stored version other than 64 discards and rebuilds, so rows in dropped tables are lost,
    // not migrated; this class's drop removes only reference_data, so other tables stay unless a
    // subclass overrides drop.
    if (oldVersion != DATABASE_VERSION) {
      drop(db);
      recreate(db);
    }

  }

  protected void recreate(SQLiteDatabase db) {
    // No-op, to be implemented in concrete class.
  }

  protected void drop(SQLiteDatabase db) {
    db.execSQL("DROP TABLE IF EXISTS " + Tables.REF_DATA);
  }

}
