/*
 * Room implementation of WorklogDao over two tables: worklog rows, and one worklog count row, both
 * keyed by issue id. The blocking methods, saveWorklogs, writeWorklogCount and
 * deleteWorklogsSynchronous, run on the caller's thread inside a transaction. deleteWorklogs and
 * deleteWorklogCount return Completables that do nothing until subscribed. The reads return
 * Singles whose query runs on subscription. Dates go to and from long columns through one
 * DateTimeConverter shared by writes and reads, and the author through DbWorklogTypeConverters.
 * Both worklog list queries map their rows with __readWorklogs.
 */
package com.atlassian.android.jira.core.features.issue.common.field.worklog.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.common.account.model.User;
import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class WorklogDao_Impl extends WorklogDao {
  private final RoomDatabase __db;

  // Writes one DbWorklog per insert, binding its fields in the column order of its query.
  private final EntityInsertionAdapter<DbWorklog> __insertionAdapterOfDbWorklog;

  private final EntityInsertionAdapter<DbWorklogCount> __insertionAdapterOfDbWorklogCount;

  // One converter instance serves every date column, in both directions.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // This statement and the next hold the same SQL. Each is acquired and released only by its own
  // delete method, so the two methods never contend for one reused statement.
  private final SharedSQLiteStatement __preparedStmtOfDeleteWorklogs;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWorklogsSynchronous;

  private final SharedSQLiteStatement __preparedStmtOfDeleteWorklogCount;

  public WorklogDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbWorklog = new EntityInsertionAdapter<DbWorklog>(__db) {
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL through nullif, so the database can assign one if the id
        // column generates keys; any other id is written as given. OR REPLACE swaps out an
        // existing row that conflicts on a unique or primary key instead of failing.
        return "INSERT OR REPLACE INTO `worklog_table` (`id`,`issueId`,`timeSpent`,`timeSpentSeconds`,`created`,`started`,`updated`,`receivedDate`,`author`,`comment`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbWorklog value) {
        // Indexes 1 to 10 follow the column list above, so this order must change together with
        // the query.
        stmt.bindLong(1, value.getId());
        stmt.bindLong(2, value.getIssueId());
        if (value.getTimeSpent() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTimeSpent());
        }
        stmt.bindLong(4, value.getTimeSpentSeconds());
        final Long _tmp;
        // When the converter gives null, the column is written as NULL; the same holds for the
        // next three dates.
        _tmp = __dateTimeConverter.from(value.getCreated());
        if (_tmp == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindLong(5, _tmp);
        }
        final Long _tmp_1;
        _tmp_1 = __dateTimeConverter.from(value.getStarted());
        if (_tmp_1 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_1);
        }
        final Long _tmp_2;
        _tmp_2 = __dateTimeConverter.from(value.getUpdated());
        if (_tmp_2 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindLong(7, _tmp_2);
        }
        final Long _tmp_3;
        _tmp_3 = __dateTimeConverter.from(value.getReceivedDate());
        if (_tmp_3 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_3);
        }
        // A null author is stored as NULL and never passed to fromUser; any other author is
        // written as the string fromUser returns.
        if (value.getAuthor() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, DbWorklogTypeConverters.fromUser(value.getAuthor()));
        }
        if (value.getComment() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getComment());
        }
      }
    };
    this.__insertionAdapterOfDbWorklogCount = new EntityInsertionAdapter<DbWorklogCount>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes a repeated write that conflicts on a key overwrite the stored count
        // rather than fail.
        return "INSERT OR REPLACE INTO `worklog_count_table` (`issueId`,`count`,`receivedDate`) VALUES (?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbWorklogCount value) {
        stmt.bindLong(1, value.getIssueId());
        stmt.bindLong(2, value.getCount());
        final Long _tmp;
        _tmp = __dateTimeConverter.from(value.getReceivedDate());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
      }
    };
    this.__preparedStmtOfDeleteWorklogs = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM worklog_table WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorklogsSynchronous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM worklog_table WHERE issueId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteWorklogCount = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM worklog_count_table WHERE issueId = ?";
        return _query;
      }
    };
  }

  // The whole list goes in one transaction. If any insert throws, endTransaction runs without the
  // success mark and every row of the call is rolled back. An empty list commits nothing.
  @Override
  public void saveWorklogs(final List<DbWorklog> worklogs) {
    // Room throws here if a suspending transaction is active, since blocking inside it could
    // deadlock.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbWorklog.insert(worklogs);
      // Only this mark lets endTransaction commit; the finally block ends the transaction even
      // when an insert throws.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Same transaction pattern as saveWorklogs, for a single count row.
  @Override
  public void writeWorklogCount(final DbWorklogCount dbWorklogCount) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbWorklogCount.insert(dbWorklogCount);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // The delete runs only when the Completable is subscribed, and again on each subscription. The
  // callable's null return carries no value.
  @Override
  public Completable deleteWorklogs(final long issueId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The statement is acquired inside the callable, so it is held only while the delete runs
        // and is released in the finally block even if it fails.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorklogs.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, issueId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWorklogs.release(_stmt);
        }
      }
    });
  }

  // Blocking twin of deleteWorklogs with the same SQL, run at once on the caller's thread.
  @Override
  public void deleteWorklogsSynchronous(final long issueId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorklogsSynchronous.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteWorklogsSynchronous.release(_stmt);
    }
  }

  // Deferred like deleteWorklogs; it removes the count row for the issue when subscribed.
  @Override
  public Completable deleteWorklogCount(final long issueId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteWorklogCount.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, issueId);
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteWorklogCount.release(_stmt);
        }
      }
    });
  }

  // The query is built and bound when this method is called, but it runs on subscription. Rows
  // come ordered by id ascending, and an issue with no worklogs gives an empty list, not an error.
  @Override
  public Single<List<DbWorklog>> getAllWorklogsForIssue(final long issueId) {
    final String _sql = "SELECT * FROM worklog_table WHERE issueId = ? ORDER BY id ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    return RxRoom.createSingle(new Callable<List<DbWorklog>>() {
      @Override
      public List<DbWorklog> call() throws Exception {
        // false asks Room not to copy the cursor, and null passes no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readWorklogs(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The bound statement is released only when the callable is finalized, so the Single can
        // run the same query again on each subscription.
        _statement.release();
      }
    });
  }

  // One page of an issue's worklogs in id order. Example: startAt 20 and maxResults 10 return the
  // 21st to 30th rows. A negative maxResults lifts the limit under SQLite's LIMIT rules.
  @Override
  public Single<List<DbWorklog>> getWorklogs(final long issueId, final int startAt,
      final int maxResults) {
    final String _sql = "SELECT * FROM worklog_table WHERE issueId = ? ORDER BY id ASC LIMIT ? OFFSET ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    // LIMIT comes before OFFSET in the SQL, so maxResults binds at index 2 and startAt at index 3,
    // the reverse of their parameter order.
    _argIndex = 2;
    _statement.bindLong(_argIndex, maxResults);
    _argIndex = 3;
    _statement.bindLong(_argIndex, startAt);
    return RxRoom.createSingle(new Callable<List<DbWorklog>>() {
      @Override
      public List<DbWorklog> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          return __readWorklogs(_cursor);
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Unlike the list reads, this Single fails when the issue has no count row.
  @Override
  public Single<DbWorklogCount> getWorklogCountForIssue(final long issueId) {
    final String _sql = "SELECT * FROM worklog_count_table WHERE issueId = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    return RxRoom.createSingle(new Callable<DbWorklogCount>() {
      @Override
      public DbWorklogCount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          final DbWorklogCount _result;
          // Only the first row is read; a missing receivedDate reaches the converter as null.
          if(_cursor.moveToFirst()) {
            final long _tmpIssueId;
            _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            final DateTime _tmpReceivedDate;
            _tmpReceivedDate = __dateTimeConverter.from(_tmp);
            _result = new DbWorklogCount(_tmpIssueId,_tmpCount,_tmpReceivedDate);
          } else {
            _result = null;
          }
          // Example: an issue never written by writeWorklogCount gives no row, and the Single
          // errors with EmptyResultSetException carrying the SQL.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps every row of a worklog cursor to a DbWorklog. Column indexes are looked up by name once,
  // and getColumnIndexOrThrow throws if any column is missing. The caller closes the cursor.
  private List<DbWorklog> __readWorklogs(final Cursor _cursor) {
    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
    final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
    final int _cursorIndexOfTimeSpent = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpent");
    final int _cursorIndexOfTimeSpentSeconds = CursorUtil.getColumnIndexOrThrow(_cursor, "timeSpentSeconds");
    final int _cursorIndexOfCreated = CursorUtil.getColumnIndexOrThrow(_cursor, "created");
    final int _cursorIndexOfStarted = CursorUtil.getColumnIndexOrThrow(_cursor, "started");
    final int _cursorIndexOfUpdated = CursorUtil.getColumnIndexOrThrow(_cursor, "updated");
    final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
    final int _cursorIndexOfAuthor = CursorUtil.getColumnIndexOrThrow(_cursor, "author");
    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
    // The list is sized to the row count up front, so it does not grow while rows are added.
    final List<DbWorklog> _result = new ArrayList<DbWorklog>(_cursor.getCount());
    // The cursor starts before the first row, so moveToNext visits each row once and ends after
    // the last.
    while(_cursor.moveToNext()) {
      final DbWorklog _item;
      final long _tmpId;
      _tmpId = _cursor.getLong(_cursorIndexOfId);
      final long _tmpIssueId;
      _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
      final String _tmpTimeSpent;
      if (_cursor.isNull(_cursorIndexOfTimeSpent)) {
        _tmpTimeSpent = null;
      } else {
        _tmpTimeSpent = _cursor.getString(_cursorIndexOfTimeSpent);
      }
      final long _tmpTimeSpentSeconds;
      _tmpTimeSpentSeconds = _cursor.getLong(_cursorIndexOfTimeSpentSeconds);
      final DateTime _tmpCreated;
      // A NULL column reaches the converter as null, and a stored long is converted to a DateTime.
      _tmpCreated = __dateTimeConverter.from(_cursor.isNull(_cursorIndexOfCreated) ? null : _cursor.getLong(_cursorIndexOfCreated));
      final DateTime _tmpStarted;
      _tmpStarted = __dateTimeConverter.from(_cursor.isNull(_cursorIndexOfStarted) ? null : _cursor.getLong(_cursorIndexOfStarted));
      final DateTime _tmpUpdated;
      _tmpUpdated = __dateTimeConverter.from(_cursor.isNull(_cursorIndexOfUpdated) ? null : _cursor.getLong(_cursorIndexOfUpdated));
      final DateTime _tmpReceivedDate;
      _tmpReceivedDate = __dateTimeConverter.from(_cursor.isNull(_cursorIndexOfReceivedDate) ? null : _cursor.getLong(_cursorIndexOfReceivedDate));
      final User _tmpAuthor;
      // A NULL author stays null, and a stored string is turned back into a User by toUser.
      if (_cursor.isNull(_cursorIndexOfAuthor)) {
        _tmpAuthor = null;
      } else {
        _tmpAuthor = DbWorklogTypeConverters.toUser(_cursor.getString(_cursorIndexOfAuthor));
      }
      final String _tmpComment;
      if (_cursor.isNull(_cursorIndexOfComment)) {
        _tmpComment = null;
      } else {
        _tmpComment = _cursor.getString(_cursorIndexOfComment);
      }
      _item = new DbWorklog(_tmpId,_tmpIssueId,_tmpTimeSpent,_tmpTimeSpentSeconds,_tmpCreated,_tmpStarted,_tmpUpdated,_tmpReceivedDate,_tmpAuthor,_tmpComment);
      _result.add(_item);
    }
    return _result;
  }

  // Lists no converter classes for Room to supply: this class creates its DateTimeConverter itself
  // and calls DbWorklogTypeConverters statically.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
