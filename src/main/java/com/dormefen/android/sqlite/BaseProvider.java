/*
 * Serves reference data, languages and their join through a content provider whose URIs map to
 * integer codes in a UriMatcher. The constructor records the authority and builds the matcher;
 * onCreate then gets the database helper from createDbOpenHelper. query turns the matched code
 * into an SqlStatementBuilder through buildExpandedSelection, while update and delete use
 * buildSimpleSelection, and insert and bulkInsert write straight to the tables. Each write
 * notifies the ContentResolver so observers of the URI reload. Subclasses extend it by adding
 * codes in buildUriMatcher and handling them before falling back to these methods.
 */
package com.dormefen.android.sqlite;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dormefen.android.apps.data.content.Languages;
import com.dormefen.android.apps.data.content.ReferenceDataModel;
import com.dormefen.android.sqlite.BaseDatabase.Tables;

import java.util.ArrayList;

/*
 * Base content provider serving reference data and languages. Subclasses supply the database helper
 * and may add further URIs.
 */

public abstract class BaseProvider extends ContentProvider {

  /**
   * Built in the constructor through the overridable buildUriMatcher, so it also holds any codes a
   * subclass registers; those codes must differ from 101–703 here.
   */
  protected UriMatcher sUriMatcher;
  /**
   * Static, so every provider instance in the process reads the authority set by the most recently
   * run constructor.
   */
  public static String CONTENT_AUTHORITY = "";
  public static Uri BASE_CONTENT_URI = Uri.EMPTY;

  private static final int REF_DATA = 101;
  private static final int REFERENCE_DATA_ID = 102;
  private static final int LANGUAGES = 701;
  private static final int LANGUAGES_ID = 702;
  private static final int LANGUAGES_ID_REFERENCE_DATA = 703;


  protected SupportSQLiteOpenHelper mOpenHelper;

  public BaseProvider(String contentAuthority) {
    CONTENT_AUTHORITY = contentAuthority;
    BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
    // Must come after CONTENT_AUTHORITY is set, because buildUriMatcher registers every pattern
    // under it.
    sUriMatcher = buildUriMatcher();
  }

  /**
   * Builds a UriMatcher that is used to determine what is being requested with each URI passed to the ContentProvider.
   */
  protected UriMatcher buildUriMatcher() {
    final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    matcher.addURI(CONTENT_AUTHORITY, Tables.REF_DATA, REF_DATA);
    matcher.addURI(CONTENT_AUTHORITY, Tables.REF_DATA + "/*", REFERENCE_DATA_ID);
    matcher.addURI(CONTENT_AUTHORITY, Tables.LANGUAGES, LANGUAGES);
    matcher.addURI(CONTENT_AUTHORITY, Tables.LANGUAGES + "/*", LANGUAGES_ID);
    matcher.addURI(CONTENT_AUTHORITY, Tables.LANGUAGES + "/*/reference_data", LANGUAGES_ID_REFERENCE_DATA);
    return matcher;
  }

  @Override
  public boolean onCreate() {
    // Runs after the constructor, so sUriMatcher is ready before any query or write, but
    // mOpenHelper is null until this call.
    mOpenHelper = createDbOpenHelper();
    return true;
  }

  @Override
  public String getType(Uri uri) {
    final int match = sUriMatcher.match(uri);
    // The join URI gets the same directory type as reference_data because its rows come back as
    // reference data; an unmatched URI (code NO_MATCH) throws.
    switch (match) {

      case LANGUAGES:
        return "vnd.android.cursor.dir/vnd.agentnet.language";
      case LANGUAGES_ID:
        return "vnd.android.cursor.item/vnd.agentnet.language";
      case REF_DATA:
        return "vnd.android.cursor.dir/vnd.agentnet.referencedata";
      case REFERENCE_DATA_ID:
        return "vnd.android.cursor.item/vnd.agentnet.referencedata";
      case LANGUAGES_ID_REFERENCE_DATA:
        return "vnd.android.cursor.dir/vnd.agentnet.referencedata";
    }
    throw new UnsupportedOperationException("Unknown uri: " + uri);
  }

  @Override
  public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
    final SupportSQLiteDatabase db = mOpenHelper.getReadableDatabase();
    final int match = sUriMatcher.match(uri);
    // Chooses the table or join and any id condition from the URI, for example languages/en gives
    // the languages table with languages_id=? bound to en; the caller's selection is then added
    // through where.
    final SqlStatementBuilder builder = buildExpandedSelection(uri, match);
    Cursor query = builder.where(selection, selectionArgs).query(db, projection, sortOrder);
    // Registers the URI on the cursor so a later notifyChange for this URI tells its holder to
    // requery.
    query.setNotificationUri(getContext().getContentResolver(), uri);
    return query;
  }

  @Override
  public Uri insert(Uri uri, ContentValues values) {
    SupportSQLiteDatabase db;
    final int match;
    Context context = getContext();
    ContentResolver resolver = context.getContentResolver();
    db = mOpenHelper.getWritableDatabase();
    match = sUriMatcher.match(uri);
    Uri rowUri = null;
    switch (match) {
      case LANGUAGES: {
        // CONFLICT_REPLACE swaps a row that clashes on a unique key for the new one rather than
        // failing, so inserting the same language twice leaves one row.
        db.insert(Tables.LANGUAGES, SQLiteDatabase.CONFLICT_REPLACE, values);
        // The returned URI comes from the inserted values, so values must hold languages_id; for
        // reference data the key is reference_data_type.
        rowUri = Languages.buildLanguageUri(values.getAsString("languages_id"));
        break;
      }
      case REF_DATA: {
        db.insert(Tables.REF_DATA, SQLiteDatabase.CONFLICT_REPLACE, values);
        rowUri = ReferenceDataModel.buildReferenceDataUri(values.getAsString("reference_data_type"));
        break;
      }

      default: {
        throw new UnsupportedOperationException("Insert failed. Unknown uri: " + uri);
      }
    }

    // Only reached for a matched insert, and it notifies the row URI rather than the collection
    // URI passed in.
    resolver.notifyChange(rowUri, null);
    return rowUri;
  }


  /**
   * Apply the given set of {@link ContentProviderOperation}, executing inside
   * a {@link SQLiteDatabase} transaction. All changes will be rolled back if
   * any single one fails.
   */
  @Override
  public final ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations)
      throws OperationApplicationException {
    final int numOperations = operations.size();
    final SupportSQLiteDatabase db = mOpenHelper.getWritableDatabase();
    db.beginTransaction();
    try {
      final ContentProviderResult[] results = new ContentProviderResult[numOperations];
      for (int i = 0; i < numOperations; i++) {
        // Each operation calls back into this provider's insert, update or delete, whose writes
        // use a database from the same helper and so fall inside this transaction; results is
        // passed so an operation can refer back to earlier results.
        results[i] = operations.get(i).apply(this, results, i);
      }
      // Skipped when any operation throws, so endTransaction rolls back every earlier operation in
      // the batch.
      db.setTransactionSuccessful();
      return results;
    } finally {
      db.endTransaction();
    }
  }


  @Override
  public int bulkInsert(Uri uri, ContentValues[] values) {
    final SupportSQLiteDatabase db = mOpenHelper.getWritableDatabase();
    final int match = sUriMatcher.match(uri);
    switch (match) {

      case REF_DATA: {
        db.beginTransaction();
        try {
          // One transaction for all rows makes the batch commit or fail as a whole and avoids a
          // commit per row.
          for (ContentValues v : values) {
            db.insert(Tables.REF_DATA, SQLiteDatabase.CONFLICT_REPLACE, v);
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        // One notification for the whole batch, sent only after the commit.
        getContext().getContentResolver().notifyChange(uri, null);
        // Reports the number of values given, not a count of inserted rows; an empty array commits
        // nothing and returns 0.
        return values.length;
      }
      case LANGUAGES: {
        db.beginTransaction();
        try {
          for (ContentValues v : values) {
            db.insert(Tables.LANGUAGES, SQLiteDatabase.CONFLICT_REPLACE, v);
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return values.length;
      }


      default: {
        throw new UnsupportedOperationException("Bulk insert failed. Unknown uri: " + uri);
      }
    }

  }

  @Override
  public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
    SqlStatementBuilder builder;
    // The join URI is not handled by buildSimpleSelection, so update and delete on it throw
    // UnsupportedOperationException.
    builder = buildSimpleSelection(uri).where(selection, selectionArgs);
    SupportSQLiteDatabase db;
    db = mOpenHelper.getWritableDatabase();
    int rowsUpdated = builder.update(db, values);
    // Observers are told only when at least one row changed.
    if (rowsUpdated > 0) {
      Context context = getContext();
      context.getContentResolver().notifyChange(uri, null);
    }
    return rowsUpdated;
  }

  @Override
  public int delete(Uri uri, String selection, String[] selectionArgs) {
    SqlStatementBuilder builder;

    builder = buildSimpleSelection(uri).where(selection, selectionArgs);
    final SupportSQLiteDatabase db = mOpenHelper.getWritableDatabase();
    int rowsDeleted = builder.delete(db);
    if (rowsDeleted > 0) {
      Context context = getContext();
      context.getContentResolver().notifyChange(uri, null);
    }
    return rowsDeleted;
  }

  /**
   * Maps a URI to a single table, with an id condition for item URIs; used by update and delete,
   * where a join cannot be the target.
   */
  protected SqlStatementBuilder buildSimpleSelection(Uri uri) {
    final SqlStatementBuilder builder = new SqlStatementBuilder();
    final int match = sUriMatcher.match(uri);
    switch (match) {

      case LANGUAGES: {
        return builder.table(Tables.LANGUAGES);
      }
      case LANGUAGES_ID: {
        // Segment 0 is the table name and segment 1 the id, so languages/en gives en.
        final String languageId = uri.getPathSegments().get(1);
        return builder.table(Tables.LANGUAGES)
            .where("languages_id=?", languageId);
      }
      case REF_DATA: {
        return builder.table(Tables.REF_DATA);
      }
      case REFERENCE_DATA_ID: {
        final String societyCode = uri.getPathSegments().get(1);
        return builder.table(Tables.REF_DATA)
            .where("reference_data_type=?", societyCode);

      }
    }

    throw new UnsupportedOperationException("Unknown uri: " + uri);

  }

  /**
   * Unlike buildSimpleSelection, it takes the match code already computed by query and can return
   * a join for LANGUAGES_ID_REFERENCE_DATA.
   */
  protected SqlStatementBuilder buildExpandedSelection(Uri uri, int match) {
    final SqlStatementBuilder builder = new SqlStatementBuilder();
    switch (match) {

      case REFERENCE_DATA_ID: {
        final String refData = ReferenceDataModel.getReferenceType(uri);
        return builder.table(Tables.REF_DATA)
            .where("reference_data_type=?", refData);
      }

      case REF_DATA: {
        return builder.table(Tables.REF_DATA);
      }
      case LANGUAGES: {
        return builder.table(Tables.LANGUAGES);
      }
      case LANGUAGES_ID: {
        final String languageId = uri.getPathSegments().get(1);
        return builder.table(Tables.LANGUAGES)
            .where("languages_id=?", languageId);
      }
      // LEFT OUTER JOIN keeps languages that have no reference data. languages calls its id
      // languages_id; language_id and _id are taken from reference_data.
      case LANGUAGES_ID_REFERENCE_DATA: {
        final String languageId = Languages.getLanguageId(uri);
        return builder.table(Tables.LANGUAGES_JOIN_REFERENCE_DATA)
            .mapToTable(BaseColumns._ID, Tables.REF_DATA)
            .mapToTable("language_id", Tables.REF_DATA)
            .where(Qualified.REFERENCE_DATA_LANGUAGE_ID + "=?", languageId);
      }
      default: {
        throw new UnsupportedOperationException("Unknown uri: " + uri);
      }
    }
  }

  /**
   * Called once from onCreate; the returned helper backs every read and write in this provider.
   */
  protected abstract SupportSQLiteOpenHelper createDbOpenHelper();

  private interface Qualified {
    String REFERENCE_DATA_LANGUAGE_ID = "reference_data.language_id";
  }
}
