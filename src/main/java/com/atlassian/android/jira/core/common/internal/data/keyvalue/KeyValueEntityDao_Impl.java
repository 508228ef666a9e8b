/*
 * Reads and writes the keyValue table through Room. Each write runs its statement inside its own
 * transaction, which is committed only when the statement returns without throwing. Each read runs
 * a parameterised SELECT and turns the cursor into KeyValueEntity objects through readRows. The
 * multi-key forms share inQuery, which builds an IN list with one placeholder per key. The stream
 * forms hand their query to RxRoom, which runs it again after the keyValue table changes, so a
 * write to the table makes open streams emit again.
 */
package com.atlassian.android.jira.core.common.internal.data.keyvalue;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO for the keyValue table, one row per key. Every key is bound as a statement argument,
 * never written into the SQL text.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class KeyValueEntityDao_Impl implements KeyValueEntityDao {
  // Every statement and transaction below runs on this database, and the adapters and the shared
  // delete statement are all bound to it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<KeyValueEntity> __insertionAdapterOfKeyValueEntity;

  private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __deletionAdapterOfKeyValueEntity;

  // The update sets key to the same key it matches on, so only the value can change; OR ABORT
  // makes a conflict throw, which skips setTransactionSuccessful and rolls the whole batch back.
  private final EntityDeletionOrUpdateAdapter<KeyValueEntity> __updateAdapterOfKeyValueEntity;

  private final SharedSQLiteStatement __preparedStmtOfDelete;

  public KeyValueEntityDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfKeyValueEntity = new EntityInsertionAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        // A row with the same key is replaced, so inserting is also how a value is overwritten.
        return "INSERT OR REPLACE INTO `keyValue` (`key`,`value`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getValue());
      }
    };
    this.__deletionAdapterOfKeyValueEntity = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `keyValue` WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        stmt.bindString(1, value.getKey());
      }
    };
    this.__updateAdapterOfKeyValueEntity = new EntityDeletionOrUpdateAdapter<KeyValueEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR ABORT `keyValue` SET `key` = ?,`value` = ? WHERE `key` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, KeyValueEntity value) {
        // For ("theme", "dark") the arguments are theme, dark, theme; an entity whose key has no
        // row changes nothing and raises no error.
        stmt.bindString(1, value.getKey());
        stmt.bindString(2, value.getValue());
        stmt.bindString(3, value.getKey());
      }
    };
    this.__preparedStmtOfDelete = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM keyValue WHERE `key` = ?";
      }
    };
  }

  @Override
  public void insert(final KeyValueEntity... entities) {
    // Fails at once if the thread is inside a Room suspending transaction, where this blocking
    // transaction may not start.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // All entities go in one transaction, so if an exception is thrown part-way through, none of
      // them is kept.
      __insertionAdapterOfKeyValueEntity.insert(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final KeyValueEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfKeyValueEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final KeyValueEntity... entities) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __updateAdapterOfKeyValueEntity.handleMultiple(entities);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final String key) {
    __db.assertNotSuspendingTransaction();
    // Room hands out a reused statement, and the release in the finally returns it even when the
    // delete throws; the key is bound before the transaction opens.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDelete.acquire();
    _stmt.bindString(1, key);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDelete.release(_stmt);
    }
  }

  @Override
  public void delete(final String... keys) {
    __db.assertNotSuspendingTransaction();
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM keyValue WHERE `key` IN (");
    // There is one placeholder per key. For example, delete("a", "b") runs DELETE ... IN (?,?)
    // with a and b as arguments 1 and 2, so all the keys go in one statement.
    StringUtil.appendPlaceholders(_stringBuilder, keys.length);
    _stringBuilder.append(")");
    final SupportSQLiteStatement _stmt = __db.compileStatement(_stringBuilder.toString());
    int _argIndex = 1;
    for (String _item : keys) {
      _stmt.bindString(_argIndex, _item);
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<KeyValueEntity> getStream(final String key) {
    // The query is bound once and run again by RxRoom each time the keyValue table changes;
    // finalize returns it to Room's pool when the callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keyValue WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    // Room's Flowable drops null results, so a missing key emits nothing.
    return RxRoom.createFlowable(__db, false, new String[]{"keyValue"}, new Callable<KeyValueEntity>() {
      @Override
      public KeyValueEntity call() throws Exception {
        final List<KeyValueEntity> _rows = readRows(_statement);
        // key is the primary key, so there is at most one row, and only the first row is used.
        return _rows.isEmpty() ? null : _rows.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public KeyValueEntity get(final String key) {
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM keyValue WHERE `key` = ?", 1);
    _statement.bindString(1, key);
    __db.assertNotSuspendingTransaction();
    try {
      final List<KeyValueEntity> _rows = readRows(_statement);
      // Returns null, not an exception, when the key has no row.
      return _rows.isEmpty() ? null : _rows.get(0);
    } finally {
      _statement.release();
    }
  }

  @Override
  public Flowable<List<KeyValueEntity>> getStream(final String... keys) {
    // Unlike the single-key stream, this emits a list after each query, and the list is empty when
    // none of the keys has a row.
    final RoomSQLiteQuery _statement = inQuery(keys);
    return RxRoom.createFlowable(__db, false, new String[]{"keyValue"}, new Callable<List<KeyValueEntity>>() {
      @Override
      public List<KeyValueEntity> call() throws Exception {
        // Rows arrive in the order SQLite returns them, which need not match the order of keys,
        // and keys with no row are left out.
        return readRows(_statement);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public List<KeyValueEntity> get(final String... keys) {
    final RoomSQLiteQuery _statement = inQuery(keys);
    __db.assertNotSuspendingTransaction();
    try {
      return readRows(_statement);
    } finally {
      _statement.release();
    }
  }

  /**
   * A select of every listed key, with one bound argument per key.
   */
  private static RoomSQLiteQuery inQuery(final String[] keys) {
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("SELECT * FROM keyValue WHERE `key` IN (");
    StringUtil.appendPlaceholders(_stringBuilder, keys.length);
    _stringBuilder.append(")");
    // acquire is given keys.length so the query holds that many arguments; for keys a, b, c the
    // SQL ends IN (?,?,?) and arguments 1 to 3 are a, b and c.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_stringBuilder.toString(), keys.length);
    int _argIndex = 1;
    for (String _item : keys) {
      _statement.bindString(_argIndex, _item);
      _argIndex++;
    }
    return _statement;
  }

  @NonNull
  private List<KeyValueEntity> readRows(final RoomSQLiteQuery _statement) {
    // No cancellation signal is passed, and the cursor is closed in the finally even if a column
    // lookup throws.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // The indexes are looked up once by name before the loop, and a table without either column
      // throws here.
      final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key");
      final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
      final List<KeyValueEntity> _result = new ArrayList<KeyValueEntity>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        _result.add(new KeyValueEntity(_cursor.getString(_cursorIndexOfKey), _cursor.getString(_cursorIndexOfValue)));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Both columns are plain strings, so no type converters are needed.
    return Collections.emptyList();
  }
}
