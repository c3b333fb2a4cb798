/*
 * Adds listing views, project views and recent locations to the base provider by registering more
 * URI codes and handling them before delegating. Each overridden method checks its own codes first
 * and passes any other code to BaseProvider, so base URIs keep working. Rows go to three tables
 * through a helper taken from a shared Room database. Inserting a recent location also trims its
 * country, locale and section group to the three rows with the highest _id.
 */
package com.dormefen.android.sqlite;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.dormefen.android.apps.data.content.ListingViews;
import com.dormefen.android.apps.data.content.ProjectViews;
import com.dormefen.android.apps.data.content.ObroLioRoomDatabase;
import com.dormefen.android.apps.data.content.RecentLocations;

/*
 * Provider adding listing views, project views and recent locations on top of the base provider.
 */

public abstract class ObroLioProvider extends BaseProvider {

  public ObroLioProvider(String contentAuthority) {
    super(contentAuthority);
  }


  /**
   * Kept apart from the base codes 101–703 so the single shared UriMatcher never returns one code
   * for two meanings.
   */
  private static final int LISTING_VIEWS = 1101;
  private static final int LISTING_VIEWS_ID = 1102;
  private static final int RECENT_LOCATIONS = 1201;
  private static final int RECENT_LOCATIONS_ID = 1202;
  private static final int PROJECT_VIEWS = 1301;
  private static final int PROJECT_VIEWS_ID = 1302;


  /**
   * Final, so the lookup order here (own codes, then base) cannot change in a subclass.
   */
  @Override
  public final String getType(Uri uri) {
    final int match = sUriMatcher.match(uri);
    switch (match) {
      case LISTING_VIEWS:
        return "vnd.android.cursor.dir/vnd.agentnet.listingview";
      case LISTING_VIEWS_ID:
        return "vnd.android.cursor.item/vnd.agentnet.listingview";

      case RECENT_LOCATIONS:
        return "vnd.android.cursor.dir/vnd.agentnet.recentlocation";
      case RECENT_LOCATIONS_ID:
        return "vnd.android.cursor.item/vnd.agentnet.recentlocation";
      case PROJECT_VIEWS:
        return "vnd.android.cursor.dir/vnd.agentnet.projectview";
      case PROJECT_VIEWS_ID:
        return "vnd.android.cursor.item/vnd.agentnet.projectview";
    }
    return super.getType(uri);
  }

  @Override
  public final Uri insert(Uri uri, ContentValues values) {
    SupportSQLiteDatabase db;
    final int match;
    Context context = getContext();
    ContentResolver resolver = context.getContentResolver();
    db = mOpenHelper.getWritableDatabase();
    match = sUriMatcher.match(uri);
    Uri rowUri = null;
    switch (match) {
      case LISTING_VIEWS: {
        db.insert("listing_views", SQLiteDatabase.CONFLICT_REPLACE, values);
        // The row URI is built from listing_id, so values must contain it; project views use
        // project_id the same way.
        rowUri = ListingViews.buildUri(values.getAsString("listing_id"));
        break;
      }

      case RECENT_LOCATIONS: {
        db.insert("recent_locations", SQLiteDatabase.CONFLICT_REPLACE, values);

        // Keep only the three newest recent locations per country, locale and section.
        String whereClause = String.format("\n"
            + "            %1$s IN\n"
            + "            (\n"
            + "                SELECT  %1$s\n"
            + "                FROM    %2$s\n"
            + "                WHERE   country = ? AND locale = ? AND section = ?\n"
            + "                ORDER BY %1$s DESC\n"
            + "                LIMIT -1\n"
            + "                OFFSET 3\n"
            + "            )\n"
            + "            ", "_id", "recent_locations");
        // The subquery lists the group's _id values from the highest down and skips the first
        // three; SQLite needs a LIMIT before OFFSET, and -1 means no limit. With ids 10 to 14 in
        // one group it yields 11 and 10, which are deleted, leaving 12, 13 and 14.
        db.delete("recent_locations",
            whereClause,
            new String[]{values.getAsString("country"),
                values.getAsString("locale"),
                values.getAsString("section")});

        // No single row URI is derived for a recent location, so the collection URI is returned
        // and notified.
        rowUri = uri;
        break;
      }
      case PROJECT_VIEWS: {
        db.insert("project_views", SQLiteDatabase.CONFLICT_REPLACE, values);
        rowUri = ProjectViews.buildUri(values.getAsString("project_id"));
        break;
      }


      default: {
        // Returns straight away, so the notification below is not sent twice; the base insert
        // notifies for its own URIs.
        return super.insert(uri, values);
      }
    }

    resolver.notifyChange(rowUri, null);
    return rowUri;
  }

  @Override
  public final int bulkInsert(Uri uri, ContentValues[] values) {
    final SupportSQLiteDatabase db = mOpenHelper.getWritableDatabase();
    final int match = sUriMatcher.match(uri);
    switch (match) {

      case LISTING_VIEWS: {
        db.beginTransaction();
        try {
          for (ContentValues v : values) {
            db.insert("listing_views", SQLiteDatabase.CONFLICT_REPLACE, v);
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return values.length;
      }
      // Unlike insert, no trim runs here, so a bulk insert can leave more than three rows in a
      // group.
      case RECENT_LOCATIONS: {
        db.beginTransaction();
        try {
          for (ContentValues v : values) {
            db.insert("recent_locations", SQLiteDatabase.CONFLICT_REPLACE, v);
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return values.length;
      }
      case PROJECT_VIEWS: {
        db.beginTransaction();
        try {
          for (ContentValues v : values) {
            db.insert("project_views", SQLiteDatabase.CONFLICT_REPLACE, v);
          }
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        getContext().getContentResolver().notifyChange(uri, null);
        return values.length;
      }
      default: {
        // Codes not handled here, including unmatched ones, go to the base class, which throws for
        // an unknown URI.
        return super.bulkInsert(uri, values);
      }
    }

  }

  @Override
  protected final SupportSQLiteOpenHelper createDbOpenHelper() {
    // Takes the open helper from the Room database, so the provider reads and writes the same
    // database that getInstance returns.
    return ObroLioRoomDatabase.getInstance(getContext()).getOpenHelper();
  }


  @Override
  protected final SqlStatementBuilder buildSimpleSelection(Uri uri) {
    final SqlStatementBuilder builder = new SqlStatementBuilder();
    final int match = sUriMatcher.match(uri);
    switch (match) {
      case LISTING_VIEWS: {
        return builder.table("listing_views");
      }
      case LISTING_VIEWS_ID: {
        final String listingId = ListingViews.getListingId(uri);
        return builder.table("listing_views")
            .where("listing_id=?", listingId);
      }
      case RECENT_LOCATIONS: {
        return builder.table("recent_locations");
      }
      case RECENT_LOCATIONS_ID: {
        // A recent location is addressed by its _id, unlike listing and project views, which use
        // listing_id and project_id.
        final String recentLoctionId = RecentLocations.getId(uri);
        return builder.table("recent_locations")
            .where("_id=?", recentLoctionId);
      }


      case PROJECT_VIEWS: {
        return builder.table("project_views");
      }
      case PROJECT_VIEWS_ID: {
        final String propertyId = ProjectViews.getProjectId(uri);
        return builder.table("project_views")
            .where("project_id=?", propertyId);
      }

    }
    // Base URIs, and any unknown URI, fall through to BaseProvider, which throws for unknown ones.
    return super.buildSimpleSelection(uri);
  }

  /**
   * Gives the same tables and conditions as buildSimpleSelection for this class's codes, since
   * none of them needs a join.
   */
  @Override
  protected final SqlStatementBuilder buildExpandedSelection(Uri uri, int match) {
    final SqlStatementBuilder builder = new SqlStatementBuilder();
    switch (match) {
      case LISTING_VIEWS: {
        return builder.table("listing_views");
      }
      case LISTING_VIEWS_ID: {
        final String listingId = ListingViews.getListingId(uri);
        return builder.table("listing_views")
            .where("listing_id=?", listingId);
      }
      case RECENT_LOCATIONS: {
        return builder.table("recent_locations");
      }
      case RECENT_LOCATIONS_ID: {
        final String recentLoctionId = RecentLocations.getId(uri);
        return builder.table("recent_locations")
            .where("_id=?", recentLoctionId);
      }


      case PROJECT_VIEWS: {
        return builder.table("project_views");
      }
      case PROJECT_VIEWS_ID: {
        final String propertyId = ProjectViews.getProjectId(uri);
        return builder.table("project_views")
            .where("project_id=?", propertyId);
      }

    }

    return super.buildExpandedSelection(uri, match);
  }



  @Override
  protected UriMatcher buildUriMatcher() {
    // Runs inside the BaseProvider constructor, before this class's instance fields are set; it is
    // safe only because the codes are static constants and CONTENT_AUTHORITY has already been
    // assigned.
    final UriMatcher matcher = super.buildUriMatcher();
    matcher.addURI(CONTENT_AUTHORITY, "listing_views", LISTING_VIEWS);
    matcher.addURI(CONTENT_AUTHORITY, "listing_views/*", LISTING_VIEWS_ID);
    matcher.addURI(CONTENT_AUTHORITY, "project_views", PROJECT_VIEWS);
    matcher.addURI(CONTENT_AUTHORITY, "project_views/*", PROJECT_VIEWS_ID);
    matcher.addURI(CONTENT_AUTHORITY, "recent_locations", RECENT_LOCATIONS);
    matcher.addURI(CONTENT_AUTHORITY, "recent_locations/*", RECENT_LOCATIONS_ID);

    return matcher;
  }
}
