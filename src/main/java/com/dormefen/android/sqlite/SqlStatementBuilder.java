package com.dormefen.android.sqlite;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteQueryBuilder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * What the providers need to run one statement on a URI's table: they name the table, add the
 * URI's conditions and the caller's, then query, update or delete the rows that meet all of them.
 */
public class SqlStatementBuilder {

  private String table;
  private final List<String> conditions = new ArrayList<>();
  private final List<String> values = new ArrayList<>();
  private final Map<String, String> columnsFromTable = new HashMap<>();

  public SqlStatementBuilder table(String table) {
    this.table = table;
    return this;
  }

  /**
   * Adds a condition with its ? values; a caller that gives no condition adds none.
   */
  public SqlStatementBuilder where(String condition, String... conditionValues) {
    if (!TextUtils.isEmpty(condition)) {
      conditions.add("(" + condition + ")");
      if (conditionValues != null) {
        Collections.addAll(values, conditionValues);
      }
    }
    return this;
  }

  /**
   * On a join, a column both tables have is read from the given one.
   */
  public SqlStatementBuilder mapToTable(String column, String fromTable) {
    columnsFromTable.put(column, fromTable + "." + column + " AS " + column);
    return this;
  }

  public Cursor query(SupportSQLiteDatabase db, String[] columns, String orderBy) {
    String[] read = columns;
    if (columns != null) {
      read = new String[columns.length];
      for (int i = 0; i < columns.length; i++) {
        String fromTable = columnsFromTable.get(columns[i]);
        read[i] = fromTable != null ? fromTable : columns[i];
      }
    }
    return db.query(SupportSQLiteQueryBuilder.builder(table)
        .columns(read)
        .selection(selection(), values.toArray())
        .orderBy(orderBy)
        .create());
  }

  public int update(SupportSQLiteDatabase db, ContentValues newValues) {
    return db.update(table, SQLiteDatabase.CONFLICT_NONE, newValues, selection(), values.toArray());
  }

  public int delete(SupportSQLiteDatabase db) {
    return db.delete(table, selection(), values.toArray());
  }

  private String selection() {
    return conditions.isEmpty() ? null : TextUtils.join(" AND ", conditions);
  }
}
