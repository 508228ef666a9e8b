package com.atlassian.android.common.db.utils;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.atlassian.mobilekit.infrastructure.common.FuncUtils;
import com.atlassian.mobilekit.infrastructure.common.StateUtils;
import com.atlassian.mobilekit.infrastructure.logging.Sawyer;
import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.SQLiteInstrumentation;
import com.squareup.sqlbrite.BriteDatabase;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import rx.Observable;
import rx.functions.Func0;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * Utility class providing abstraction over Android's DB access stuff.
 */
@Instrumented
public class DbUtils {

  private static final String TAG = "DbUtils";

  /**
   * Performs a DB query deferred until subscription.
   *
   * @param sql A "well-formed SQL statement expected".
   * @param args Arguments that will fill the "?" of the sql passed.
   * @return An defer Observable<Cursor>.
   */
  public static Observable<Cursor> query(@NonNull BriteDatabase db, @NonNull String sql,
      String... args) {
    // Both checks run when query() is called, not on subscribe, so a null fails before any
    // Observable exists.
    StateUtils.checkNotNull(db, "db is NULL");
    StateUtils.checkNotNull(sql, "sql is NULL");
    // Defer runs the query and the log line again for each subscriber, on the subscribing thread,
    // and each run yields its own cursor.
    return Observable.defer(new Func0<Observable<Cursor>>() {
      @Override public Observable<Cursor> call() {
        Sawyer.unsafe.d(TAG, "Running query: %s", sql);
        // Emits one cursor and completes; whoever maps it owns it and must close it, as using and
        // usingList do.
        return Observable.just(db.query(sql, args));
      }
    });
  }

  /**
   * Returns a Long from the cursor *at the current position*.
   */
  public static Long getLong(@NonNull Cursor cursor, @NonNull String columnName) {
    // This does not tell SQL NULL apart from a stored value; use getNullableLong when the column
    // may be NULL.
    return cursor.getLong(cursor.getColumnIndex(columnName));
  }

  /**
   * Returns a Long from the cursor *at the current position*, allowing NULLs.
   */
  public static Long getNullableLong(@NonNull Cursor cursor, @NonNull String columnName) {
    // The index is looked up once and reused for both the NULL check and the read.
    int actualColumn = cursor.getColumnIndex(columnName);
    return cursor.isNull(actualColumn) ? null : cursor.getLong(actualColumn);
  }

  /**
   * Returns a Int from the cursor *at the current position*.
   */
  public static Integer getInt(@NonNull Cursor cursor, @NonNull String columnName) {
    return cursor.getInt(cursor.getColumnIndex(columnName));
  }

  /**
   * Returns a Int from the cursor *at the current position*, allowing NULLs.
   */
  public static Integer getNullableInt(@NonNull Cursor cursor, @NonNull String columnName) {
    int actualColumn = cursor.getColumnIndex(columnName);
    return cursor.isNull(actualColumn) ? null : cursor.getInt(actualColumn);
  }

  /**
   * Returns a String from the cursor *at the current position*.
   */
  public static String getString(@NonNull Cursor cursor, @NonNull String columnName) {
    return cursor.getString(cursor.getColumnIndex(columnName));
  }

  /**
   * Returns a String from the cursor *at the current position*, allowing NULLs.
   */
  public static String getNullableString(@NonNull Cursor cursor, @NonNull String columnName) {
    int actualColumn = cursor.getColumnIndex(columnName);
    return cursor.isNull(actualColumn) ? null : cursor.getString(actualColumn);
  }

  /**
   * Returns a Bool from the cursor *at the current position*
   */
  public static Boolean getBool(@NonNull Cursor cursor, @NonNull String columnName) {
    int actualColumn = cursor.getColumnIndex(columnName);
    // NULL and any value other than 1 read as false, so a stored 2 is false.
    return !cursor.isNull(actualColumn) && cursor.getShort(actualColumn) == 1;
  }

  /**
   * Returns a Boolean from the cursor *at the current position*, allowing NULLs.
   */
  public static Boolean getNullableBoolean(@NonNull Cursor cursor, @NonNull String columnName) {
    int actualColumn = cursor.getColumnIndex(columnName);
    // Three states: NULL gives null, 1 gives true, and anything else gives false.
    return cursor.isNull(actualColumn) ? null : cursor.getShort(actualColumn) == 1;
  }

  /**
   * Method that simplifies the way how Database records are inserted into database tables.
   * Note that this conflict conflictAlgorithm *SQLiteDatabase.CONFLICT_REPLACE*
   */
  public static void write(@NonNull BriteDatabase database, @NonNull String table,
      @NonNull Writeable... writeables) {
    // With replace, a row that clashes on a primary or unique key is overwritten rather than
    // rejected.
    write(database, table, SQLiteDatabase.CONFLICT_REPLACE, writeables);
  }

  /**
   * Method that simplifies the way how Database records are inserted into database tables.
   * Note that this conflict conflictAlgorithm *SQLiteDatabase.CONFLICT_REPLACE*
   */
  public static void write(@NonNull BriteDatabase database, @NonNull String table,
      @NonNull List<? extends Writeable> writeables) {
    write(database, table, SQLiteDatabase.CONFLICT_REPLACE, writeables);
  }

  /**
   * Method that simplifies the way how Database records are inserted into database tables.
   */
  public static void write(@NonNull BriteDatabase database, @NonNull String table,
      int conflictAlgorithm, @NonNull Writeable... writeables) {
    // Arrays.asList wraps the varargs array, so items are inserted in argument order.
    write(database, table, conflictAlgorithm, Arrays.asList(writeables));
  }

  /**
   * Method that simplifies the way how Database records are inserted into database tables.
   */
  public static void write(@NonNull BriteDatabase database, @NonNull String table,
      int conflictAlgorithm, @NonNull List<? extends Writeable> writeables) {
    // All inserts share one transaction; an empty list still opens and ends one.
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      for (Writeable item : writeables) {
        // Each item builds its own values, and rows go in list order.
        database.insert(table, item.write(), conflictAlgorithm);
      }
      transaction.markSuccessful();
    } finally {
      transaction.end();
    }
  }

  /**
   * Method to update rows in ONE table.
   */
  public static void update(@NonNull BriteDatabase database, @NonNull String table,
      @NonNull ContentValues values, @NonNull String whereClause, @Nullable String... whereArgs) {

    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      if ((Object) database instanceof SQLiteDatabase) {
        SQLiteInstrumentation.update(((SQLiteDatabase) (Object) database), table, values, whereClause, whereArgs);
      } else {
        database.update(table, values, whereClause, whereArgs);
      }
    } finally {
      transaction.markSuccessful();
      transaction.end();
    }
  }

  public static void delete(@NonNull BriteDatabase database, @NonNull String table,
      @NonNull String whereClause, @Nullable String... whereArgs) {
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      if ((Object) database instanceof SQLiteDatabase) {
        SQLiteInstrumentation.delete(((SQLiteDatabase) (Object) database), table, whereClause, whereArgs);
      } else {
        database.delete(table, whereClause, whereArgs);
      }
    } finally {
      transaction.markSuccessful();
      transaction.end();
    }
  }

  /**
   * Method to delete rows from ONE table.
   */
  public static void delete(@NonNull BriteDatabase database, @NonNull String table) {
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      if ((Object) database instanceof SQLiteDatabase) {
        SQLiteInstrumentation.delete(((SQLiteDatabase) (Object) database), table, null, new String[0]);
      } else {
        database.delete(table, null);
      }
    } finally {
      transaction.markSuccessful();
      transaction.end();
    }
  }

  /**
   * Wipes everything in a table.
   * <p/>
   */
  public static void deleteAll(@NonNull BriteDatabase database, @NonNull String table) {
    final String tableName = table;
    BriteDatabase.Transaction transaction = database.newTransaction();
    try {
      // The table name is pasted into the statement as given, so any quoting it needs must already
      // be part of it.
      database.execute(String.format("DELETE FROM %s", tableName));
    } finally {
      transaction.markSuccessful();
      transaction.end();
    }
  }

  /**
   * Formats a database name as {@param format} in the same way that we format our dbs.
   */
  public static String format(String format) {
    // The user slot is positional and the result is quoted. For example, "issues" becomes
    // "%1$s_issues" in quotes, and asUser with "42" then gives "42_issues" in quotes.
    return "\"%1$s_" + format + "\"";
  }

  /**
   * Makes a 'sql' usable for a particular 'user'.
   */
  public static String asUser(String sql, String user) {
    StateUtils.checkNotNull(sql, "sql is NULL");
    StateUtils.checkNotNull(user, "user is NULL");
    // Every format specifier in sql takes user, so a literal percent sign must be written as %%.
    // The positional %1$s may repeat, but a second plain %s has no argument to fill it.
    return String.format(sql, user);
  }

  /**
   * Transforms a Observable<Cursor> into a Observable<T>
   */
  public static <T> Observable.Transformer<Cursor, T> asDbItem(Mapper<T> mapper) {
    return new Observable.Transformer<Cursor, T>() {
      @Override public Observable<T> call(Observable<Cursor> cursorObservable) {
        // Cursor reading runs on the io scheduler. single() signals an error if the source emits
        // no cursor or more than one.
        return cursorObservable.observeOn(Schedulers.io())
            .single()
            .map(using(mapper))
            .filter(FuncUtils.<T>ifNull());
      }
    };
  }

  /**
   * Transforms a Observable<Cursor> into a Observable<List<T>>
   */
  public static <T> Observable.Transformer<Cursor, List<T>> asDbList(Mapper<T> mapper) {
    return new Observable.Transformer<Cursor, List<T>>() {
      @Override public Observable<List<T>> call(Observable<Cursor> cursorObservable) {
        return cursorObservable.observeOn(Schedulers.io())
            .single()
            .map(usingList(mapper))
            .filter(FuncUtils.<List<T>>ifNull());
      }
    };
  }

  /**
   * Returns a Observable<List<T>> with an empty list.
   */
  public static <T> Observable<List<T>> emptyList() {
    // Emits one empty list and then completes.
    return Observable.just(Collections.<T>emptyList());
  }

  /**
   * Returns a * wildcard-friendly name so we can match a table with an index and make them work
   * together.
   */
  public static String withWildcards(String tableOrIndexFormat) {
    StateUtils.checkNotNull(tableOrIndexFormat, "tableOrIndexFormat is NULL");
    // For example, the quoted "%1$s_issues" becomes %_issues, where % matches any user prefix in a
    // LIKE pattern.
    return asUser(tableOrIndexFormat, "%").replaceAll("\"", "");
  }

  /**
   * Returns the first item of the given cursor and (if present) maps it into a POJO.
   * <p>
   * * Note that this solution expect a filter to be in place if you expect a null.
   */
  @SuppressWarnings("ConstantConditions")
  private static <T> Func1<Cursor, T> using(final Mapper<T> mapper) {
    return new Func1<Cursor, T>() {
      @Override public T call(Cursor cursor) {
        Sawyer.unsafe.d(TAG, "Using an %s to map %s", mapper.getClass().getSimpleName(), new
            CursorDump(cursor));
        T item = null;
        try {
          // A null or empty cursor leaves item null; only the first row is read and any others are
          // ignored.
          if (cursor != null && cursor.moveToFirst()) {
            item = mapper.read(cursor);
          }
        } finally {
          // The cursor is closed even if the mapper throws, so the mapped item must not keep the
          // cursor.
          if (cursor != null) {
            cursor.close();
          }
        }
        return item;
      }
    };
  }

  /**
   * Iterates through all the items of the given cursor
   * and (if present) maps all of them into a List<T>.
   * <p>
   * Returns a null is the list is empty.
   */
  private static <T> Func1<Cursor, List<T>> usingList(final Mapper<T> mapper) {
    return new Func1<Cursor, List<T>>() {
      @Override public List<T> call(Cursor cursor) {
        List<T> items = new ArrayList<>();
        Sawyer.unsafe.d(TAG, "Using an %s to map %s", mapper.getClass().getSimpleName(), new
            CursorDump(cursor));
        try {
          if (cursor != null && cursor.moveToFirst()) {
            // do-while because moveToFirst has already put the cursor on the first row.
            do {
              items.add(mapper.read(cursor));
            } while (cursor.moveToNext());
          }
        } finally {
          if (cursor != null) {
            cursor.close();
          }
        }
        // An empty result gives null, not an empty list.
        return !items.isEmpty() ? items : null;
      }
    };
  }

  /**
   * This can be used to non-eagerly call .toString() on a object. So, if you introduce a
   * `Sawyer.unsafe.d(TAG, "A cursor is too big: %s", new CursorDump(cursor)` that will only invoke `toString()` only if debug is enabled.
   */
  private static class CursorDump {

    /**
     * Only a reference is held; the dump happens when toString runs, which must be before the
     * cursor is closed.
     */
    private final Cursor cursor;

    public CursorDump(Cursor cursor) {
      this.cursor = cursor;
    }

    @Override public String toString() {
      return DatabaseUtils.dumpCursorToString(cursor);
    }
  }
}
