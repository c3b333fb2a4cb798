package com.dormefen.android.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Builds the table, selection and arguments of one statement step by step, then runs it as a
 * query, update or delete. Each where() adds a clause joined to the earlier ones with AND, and its
 * arguments bind in the order the clauses were added.
 */
public class SqlStatementBuilder {

  private String table;
  private final StringBuilder selection = new StringBuilder();
  private final List<String> selectionArgs = new ArrayList<>();
  private final Map<String, String> projectionMap = new HashMap<>();

  public SqlStatementBuilder table(String table) {
    this.table = table;
    return this;
  }

  /**
   * A null or empty selection adds nothing, and then no arguments may be given.
   */
  public SqlStatementBuilder where(String selection, String... selectionArgs) {
    if (TextUtils.isEmpty(selection)) {
      if (selectionArgs != null && selectionArgs.length > 0) {
        throw new IllegalArgumentException("Valid selection required when including arguments");
      }
      return this;
    }
    if (this.selection.length() > 0) {
      this.selection.append(" AND ");
    }
    this.selection.append('(').append(selection).append(')');
    if (selectionArgs != null) {
      this.selectionArgs.addAll(Arrays.asList(selectionArgs));
    }
    return this;
  }

  /**
   * Reads the column from the given table, for columns that a joined table holds too.
   */
  public SqlStatementBuilder mapToTable(String column, String table) {
    projectionMap.put(column, table + "." + column + " AS " + column);
    return this;
  }

  public Cursor query(SupportSQLiteDatabase db, String[] columns, String orderBy) {
    return db.query(SupportSQLiteQueryBuilder.builder(requireTable())
        .columns(mapColumns(columns))
        .selection(selection.toString(), selectionArgs.toArray())
        .orderBy(orderBy)
        .create());
  }

  public int update(SupportSQLiteDatabase db, ContentValues values) {
    return db.update(requireTable(), SQLiteDatabase.CONFLICT_NONE, values, selection.toString(),
        selectionArgs.toArray());
  }

  public int delete(SupportSQLiteDatabase db) {
    return db.delete(requireTable(), selection.toString(), selectionArgs.toArray());
  }

  private String requireTable() {
    if (table == null) {
      throw new IllegalStateException("Table not specified");
    }
    return table;
  }

  private String[] mapColumns(String[] columns) {
    if (columns == null) {
      return null;
    }
    final String[] mapped = new String[columns.length];
    for (int i = 0; i < columns.length; i++) {
      final String target = projectionMap.get(columns[i]);
      mapped[i] = target != null ? target : columns[i];
    }
    return mapped;
  }
}
