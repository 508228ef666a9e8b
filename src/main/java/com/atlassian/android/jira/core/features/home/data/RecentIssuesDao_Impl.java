/*
 * Room-backed RecentIssuesDao that keeps recent issues and activity metadata in two tables,
 * DbRecentIssues and DbActivities. Inserts and reads run as suspending work through
 * CoroutinesRoom, while the two delete methods are blocking and reuse shared compiled statements.
 * The composite operations run the interface's default bodies inside
 * RoomDatabaseKt.withTransaction, so their steps commit or roll back together. The issue payload
 * is stored as text through DbRecentIssueConverter and rebuilt on read.
 */
package com.atlassian.android.jira.core.features.home.data;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

@SuppressWarnings({"unchecked", "deprecation"})
public final class RecentIssuesDao_Impl implements RecentIssuesDao {
  // Every adapter, shared statement and query in this class runs against this one database, and
  // every transaction begun here is on it.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<DbRecentIssues> __insertionAdapterOfDbRecentIssues;

  private final EntityInsertionAdapter<DbActivities> __insertionAdapterOfDbActivities;

  // A shared statement hands out one reusable compiled statement, which must be released after
  // each use; the delete methods do this in finally.
  private final SharedSQLiteStatement __preparedStmtOfDeleteActivities;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRecentIssues;

  public RecentIssuesDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbRecentIssues = new EntityInsertionAdapter<DbRecentIssues>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL, leaving the key for the database to choose, while any
        // other id is written as given. OR REPLACE means a row whose key conflicts is replaced by
        // the new one.
        return "INSERT OR REPLACE INTO `DbRecentIssues` (`id`,`cursor`,`issue`,`timestamp`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbRecentIssues value) {
        stmt.bindLong(1, value.getId());
        if (value.getCursor() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getCursor());
        }
        final String _tmp;
        // The DbIssue is serialized to a string for the issue column, and a null from the
        // converter is stored as SQL NULL.
        _tmp = DbRecentIssueConverter.fromDbIssue(value.getIssue());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        if (value.getTimestamp() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getTimestamp());
        }
      }
    };
    this.__insertionAdapterOfDbActivities = new EntityInsertionAdapter<DbActivities>(__db) {
      @Override
      public String createQuery() {
        // Unlike the recent-issues insert, id is bound as given, so an id of 0 is stored as 0.
        return "INSERT OR REPLACE INTO `DbActivities` (`id`,`hasNextPage`,`timestamp`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbActivities value) {
        stmt.bindLong(1, value.getId());
        final Integer _tmp;
        // SQLite has no boolean type, so hasNextPage is stored as 1 or 0, and getAllActivities
        // maps any non-zero value back to true.
        _tmp = value.getHasNextPage() ? 1 : 0;
        stmt.bindLong(2, _tmp);
        stmt.bindLong(3, value.getTimestamp());
      }
    };
    this.__preparedStmtOfDeleteActivities = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbActivities";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteRecentIssues = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM DbRecentIssues";
        return _query;
      }
    };
  }

  @Override
  public Object insertRecentIssues(final List<DbRecentIssues> recentIssues,
      final Continuation<? super Unit> continuation) {
    // The true flag makes Room run this callable in a transaction context off the caller's thread,
    // suspending the caller until it finishes.
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The batch commits only if every row inserts. An exception skips
        // setTransactionSuccessful, so endTransaction rolls back the whole list.
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbRecentIssues.insert(recentIssues);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertAllActivities(final DbActivities activities,
      final Continuation<? super Unit> continuation) {
    return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfDbActivities.insert(activities);
          __db.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public Object insertUserActivities(final DbActivities activities,
      final List<DbRecentIssues> recentIssues, final Continuation<? super Unit> continuation) {
    // withTransaction keeps one transaction open across the suspending default body, so its
    // separate DAO calls share it and roll back together on failure.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        // Delegates to the interface's default implementation and passes this DAO, so the body's
        // calls reach the methods of this class.
        return RecentIssuesDao.DefaultImpls.insertUserActivities(RecentIssuesDao_Impl.this, activities, recentIssues, __cont);
      }
    }, continuation);
  }

  @Override
  public Object getUserActivities(final Continuation<? super DbActivitiesWithIssues> continuation) {
    // Running the default body in one transaction means any several reads it makes see a single
    // consistent database state.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super DbActivitiesWithIssues>, Object>() {
      @Override
      public Object invoke(Continuation<? super DbActivitiesWithIssues> __cont) {
        return RecentIssuesDao.DefaultImpls.getUserActivities(RecentIssuesDao_Impl.this, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clearRecentIssuesEntities(final Continuation<? super Unit> continuation) {
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return RecentIssuesDao.DefaultImpls.clearRecentIssuesEntities(RecentIssuesDao_Impl.this, __cont);
      }
    }, continuation);
  }

  @Override
  public Object clearAndWriteRecentIssues(final DbActivities activities,
      final List<DbRecentIssues> recentIssues, final Continuation<? super Unit> continuation) {
    // Any failure inside the default body rolls back all of its writes, so the body never leaves
    // the tables half-updated.
    return RoomDatabaseKt.withTransaction(__db, new Function1<Continuation<? super Unit>, Object>() {
      @Override
      public Object invoke(Continuation<? super Unit> __cont) {
        return RecentIssuesDao.DefaultImpls.clearAndWriteRecentIssues(RecentIssuesDao_Impl.this, activities, recentIssues, __cont);
      }
    }, continuation);
  }

  @Override
  public void deleteActivities() {
    // Room throws here if this blocking call is made on a coroutine context inherited from a
    // suspending transaction, but outside that transaction.
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before the transaction and released in finally, so it goes
    // back for reuse even when the delete throws.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteActivities.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteActivities.release(_stmt);
    }
  }

  @Override
  public void deleteRecentIssues() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecentIssues.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteRecentIssues.release(_stmt);
    }
  }

  @Override
  public Object getRecentIssues(final Continuation<? super List<DbRecentIssues>> continuation) {
    // Reads every row with no ordering clause, so the list comes back in whatever order SQLite
    // returns.
    final String _sql = "SELECT * FROM DbRecentIssues";
    // A pooled query object with zero bind arguments; it must go back to the pool, which the
    // finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Lets cancellation of the calling coroutine abort the running query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbRecentIssues>>() {
      @Override
      public List<DbRecentIssues> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop; a missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCursor = CursorUtil.getColumnIndexOrThrow(_cursor, "cursor");
          final int _cursorIndexOfIssue = CursorUtil.getColumnIndexOrThrow(_cursor, "issue");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          // Sized to the row count, so an empty table yields an empty list and never null.
          final List<DbRecentIssues> _result = new ArrayList<DbRecentIssues>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbRecentIssues _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final String _tmpCursor;
            if (_cursor.isNull(_cursorIndexOfCursor)) {
              _tmpCursor = null;
            } else {
              _tmpCursor = _cursor.getString(_cursorIndexOfCursor);
            }
            final DbIssue _tmpIssue;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfIssue)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfIssue);
            }
            // The stored text is turned back into a DbIssue, and a NULL column reaches the
            // converter as null.
            _tmpIssue = DbRecentIssueConverter.toDbIssue(_tmp);
            final String _tmpTimestamp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmpTimestamp = null;
            } else {
              _tmpTimestamp = _cursor.getString(_cursorIndexOfTimestamp);
            }
            _item = new DbRecentIssues(_tmpId,_tmpCursor,_tmpIssue,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing the cursor and releasing the statement in finally frees both even if mapping a
          // row throws.
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  @Override
  public Object getAllActivities(final Continuation<? super List<DbActivities>> continuation) {
    final String _sql = "SELECT * FROM DbActivities";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<List<DbActivities>>() {
      @Override
      public List<DbActivities> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfHasNextPage = CursorUtil.getColumnIndexOrThrow(_cursor, "hasNextPage");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final List<DbActivities> _result = new ArrayList<DbActivities>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbActivities _item;
            final long _tmpId;
            _tmpId = _cursor.getLong(_cursorIndexOfId);
            final boolean _tmpHasNextPage;
            final int _tmp;
            // For example, a stored 1 gives true and 0 gives false; any other non-zero value also
            // reads as true.
            _tmp = _cursor.getInt(_cursorIndexOfHasNextPage);
            _tmpHasNextPage = _tmp != 0;
            final long _tmpTimestamp;
            // id and timestamp are read as long with no null check, matching the non-null longs
            // the insertion adapter binds.
            _tmpTimestamp = _cursor.getLong(_cursorIndexOfTimestamp);
            _item = new DbActivities(_tmpId,_tmpHasNextPage,_tmpTimestamp);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
          _statement.release();
        }
      }
    }, continuation);
  }

  // Empty because DbRecentIssueConverter is called statically in this class, so the database needs
  // no converter instances supplied for it.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
