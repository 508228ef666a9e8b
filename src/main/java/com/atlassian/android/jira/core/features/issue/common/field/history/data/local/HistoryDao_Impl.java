/*
 * Stores and reads per-issue change history rows in the `history_table` SQLite table through Room.
 * saveHistory writes a whole list in one transaction, and deleteHistorySynchronous removes every
 * row of one issue. getHistory returns a Single that runs a paged, newest-first query for one
 * issue each time it is subscribed. Actor, from and to values pass through the static
 * DbHistoryTypeConverters as strings. Both timestamps go through one DateTimeConverter instance
 * that this class shares between writes and reads.
 */
package com.atlassian.android.jira.core.features.issue.common.field.history.data.local;

import android.database.Cursor;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryUser;
import com.atlassian.android.jira.core.features.issue.common.field.history.data.HistoryValue;

import io.reactivex.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryDao_Impl extends HistoryDao {
  // Every method runs against this database. Each one first asserts that it is not called inside a
  // suspending transaction, because all of them block.
  private final RoomDatabase __db;

  // Binds one DbHistory to the insert statement. It is reused for each element of the list passed
  // to saveHistory.
  private final EntityInsertionAdapter<DbHistory> __insertionAdapterOfDbHistory;

  // One converter serves both directions: DateTime to Long when binding, and Long back to DateTime
  // when reading rows.
  private final DateTimeConverter __dateTimeConverter = new DateTimeConverter();

  // A reusable compiled delete statement. The acquire and release calls in
  // deleteHistorySynchronous must stay paired so the statement can be handed out again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteHistorySynchronous;

  public HistoryDao_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfDbHistory = new EntityInsertionAdapter<DbHistory>(__db) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a key column is replaced instead of failing the
        // insert, so saving history again does not abort the batch.
        return "INSERT OR REPLACE INTO `history_table` (`id`,`issue_id`,`actor`,`from`,`to`,`timestamp`,`i18nDescription`,`receivedDate`) VALUES (?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbHistory value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getIssueId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindLong(2, value.getIssueId());
        }
        final String _tmp;
        // The actor is turned into a string before binding. If the converter yields null, the
        // column stores NULL.
        _tmp = DbHistoryTypeConverters.fromHistoryUser(value.getActor());
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp);
        }
        final String _tmp_1;
        _tmp_1 = DbHistoryTypeConverters.fromHistoryValue(value.getFrom());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final String _tmp_2;
        _tmp_2 = DbHistoryTypeConverters.fromHistoryValue(value.getTo());
        if (_tmp_2 == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tmp_2);
        }
        final Long _tmp_3;
        // The DateTime is turned into a Long. If the converter returns null, the column gets NULL
        // instead of a number.
        _tmp_3 = __dateTimeConverter.from(value.getTimestamp());
        if (_tmp_3 == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindLong(6, _tmp_3);
        }
        if (value.getI18nDescription() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getI18nDescription());
        }
        final Long _tmp_4;
        _tmp_4 = __dateTimeConverter.from(value.getReceivedDate());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindLong(8, _tmp_4);
        }
      }
    };
    this.__preparedStmtOfDeleteHistorySynchronous = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The only placeholder is the issue id, bound fresh on each call.
        final String _query = "\n"
                + "        DELETE FROM history_table\n"
                + "        WHERE issue_id = ?\n"
                + "    ";
        return _query;
      }
    };
  }

  @Override
  public void saveHistory(final List<DbHistory> history) {
    __db.assertNotSuspendingTransaction();
    // All rows go in one transaction. If any insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back every row of the list.
    __db.beginTransaction();
    try {
      __insertionAdapterOfDbHistory.insert(history);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteHistorySynchronous(final long issueId) {
    __db.assertNotSuspendingTransaction();
    // Acquire before binding; each call overwrites the issue id left bound by the previous call.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteHistorySynchronous.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, issueId);
    __db.beginTransaction();
    try {
      // The count of deleted rows is ignored, so an issue with no stored history is a no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release happens after the transaction ends and also on failure, so the shared statement
      // stays reusable.
      __preparedStmtOfDeleteHistorySynchronous.release(_stmt);
    }
  }

  @Override
  public Single<List<DbHistory>> getHistory(final long issueId, final int startAt,
      final int maxResults) {
    // In SQLite, LIMIT a, b means skip a rows, then take b. For example, startAt 20 with
    // maxResults 10 returns the 21st to 30th newest rows of the issue. Rows with equal timestamps
    // have no fixed order between them.
    final String _sql = "\n"
            + "        SELECT * FROM history_table\n"
            + "        WHERE issue_id = ?\n"
            + "        ORDER BY timestamp DESC\n"
            + "        LIMIT ?, ?\n"
            + "    ";
    // Arguments are bound now, but the query runs only when the Single is subscribed. Each
    // subscription runs it again. An issue with no rows yields an empty list, not an error.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    _argIndex = 2;
    _statement.bindLong(_argIndex, startAt);
    _argIndex = 3;
    _statement.bindLong(_argIndex, maxResults);
    return RxRoom.createSingle(new Callable<List<DbHistory>>() {
      @Override
      public List<DbHistory> call() throws Exception {
        // The cursor is read directly rather than copied first, with no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once before the loop. A missing column throws
          // instead of reading the wrong data.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issue_id");
          final int _cursorIndexOfActor = CursorUtil.getColumnIndexOrThrow(_cursor, "actor");
          final int _cursorIndexOfFrom = CursorUtil.getColumnIndexOrThrow(_cursor, "from");
          final int _cursorIndexOfTo = CursorUtil.getColumnIndexOrThrow(_cursor, "to");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfI18nDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "i18nDescription");
          final int _cursorIndexOfReceivedDate = CursorUtil.getColumnIndexOrThrow(_cursor, "receivedDate");
          // Presized to the row count so the list does not grow while rows are added.
          final List<DbHistory> _result = new ArrayList<DbHistory>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final DbHistory _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmpIssueId;
            if (_cursor.isNull(_cursorIndexOfIssueId)) {
              _tmpIssueId = null;
            } else {
              _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
            }
            final HistoryUser _tmpActor;
            if (_cursor.isNull(_cursorIndexOfActor)) {
              _tmpActor = null;
            } else {
              // The converter is called only for a non-null column; a NULL actor stays null.
              _tmpActor = DbHistoryTypeConverters.toHistoryUser(_cursor.getString(_cursorIndexOfActor));
            }
            final HistoryValue _tmpFrom;
            if (_cursor.isNull(_cursorIndexOfFrom)) {
              _tmpFrom = null;
            } else {
              _tmpFrom = DbHistoryTypeConverters.toHistoryValue(_cursor.getString(_cursorIndexOfFrom));
            }
            final HistoryValue _tmpTo;
            if (_cursor.isNull(_cursorIndexOfTo)) {
              _tmpTo = null;
            } else {
              _tmpTo = DbHistoryTypeConverters.toHistoryValue(_cursor.getString(_cursorIndexOfTo));
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final DateTime _tmpTimestamp;
            // Unlike the string columns, the timestamp reaches the converter even when the column
            // is NULL.
            _tmpTimestamp = __dateTimeConverter.from(_tmp);
            final String _tmpI18nDescription;
            if (_cursor.isNull(_cursorIndexOfI18nDescription)) {
              _tmpI18nDescription = null;
            } else {
              _tmpI18nDescription = _cursor.getString(_cursorIndexOfI18nDescription);
            }
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfReceivedDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfReceivedDate);
            }
            final DateTime _tmpReceivedDate;
            _tmpReceivedDate = __dateTimeConverter.from(_tmp_1);
            // Arguments must follow the order of DbHistory's constructor parameters.
            _item = new DbHistory(_tmpId,_tmpIssueId,_tmpActor,_tmpFrom,_tmpTo,_tmpTimestamp,_tmpI18nDescription,_tmpReceivedDate);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed after a normal return and after an exception thrown while
          // reading.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query is released only when this callable is finalized, not after each run.
        // That is what lets repeated subscriptions reuse the same bound statement.
        _statement.release();
      }
    });
  }

  // Empty because DbHistoryTypeConverters and DateTimeConverter are called directly rather than
  // registered on the database.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
