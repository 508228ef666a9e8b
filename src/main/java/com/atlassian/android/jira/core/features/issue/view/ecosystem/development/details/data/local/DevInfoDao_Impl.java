/*
 * Room-backed DevInfoDao that keeps DEV_INFO rows holding an issue id, the authorized and
 * unauthorized instance lists as JSON strings, and a timestamp. Writes go through an insertion
 * adapter that replaces a conflicting row, and reads build one DbDevInfo from the first matching
 * cursor row. Both operations are wrapped in RxJava types, so no database work runs until the
 * Completable or Single is subscribed. One DateTimeConverter serves both paths, mapping the
 * DateTime timestamp to and from a stored long.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local;

import android.database.Cursor;

import androidx.room.EmptyResultSetException;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.atlassian.android.jira.core.common.internal.data.DateTimeConverter;

import io.reactivex.Completable;
import io.reactivex.Single;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import org.joda.time.DateTime;

public final class DevInfoDao_Impl implements DevInfoDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<DbDevInfo> insertionAdapterOfDbDevInfo;

  private final DateTimeConverter dateTimeConverter = new DateTimeConverter();

  public DevInfoDao_Impl(RoomDatabase __db) {
    this.db = __db;
    // Placeholders 1 to 4 map to issueId, authorizedInstancesJson, unauthorizedInstancesJson and
    // timestamp. bind must stay in step with the column order in createQuery.
    this.insertionAdapterOfDbDevInfo = new EntityInsertionAdapter<DbDevInfo>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE makes an insert that clashes with an existing row overwrite it instead of
        // failing, so insertDevInfo acts as an upsert.
        return "INSERT OR REPLACE INTO `DEV_INFO` (`issueId`,`authorizedInstancesJson`,`unauthorizedInstancesJson`,`timestamp`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, DbDevInfo value) {
        stmt.bindLong(1, value.getIssueId());
        if (value.getAuthorizedInstancesJson() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getAuthorizedInstancesJson());
        }
        if (value.getUnauthorizedInstancesJson() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getUnauthorizedInstancesJson());
        }
        // The timestamp is stored as a nullable long, and the column gets SQL NULL when the
        // converter returns null.
        final Long _tmp;
        _tmp = dateTimeConverter.from(value.getTimestamp());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
  }

  @Override
  public Completable insertDevInfo(final DbDevInfo ari) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // The transaction makes the insert all-or-nothing. setTransactionSuccessful must run
        // before endTransaction, otherwise the write is rolled back, as happens when insert
        // throws.
        db.beginTransaction();
        try {
          insertionAdapterOfDbDevInfo.insert(ari);
          db.setTransactionSuccessful();
          return null;
        } finally {
          db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<DbDevInfo> selectDevInfo(final long issueId) {
    // The query is acquired and bound when selectDevInfo is called, not on subscribe, so the issue
    // id stays fixed for the life of the returned Single.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire("SELECT * FROM DEV_INFO WHERE issueId = ?", 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, issueId);
    return RxRoom.createSingle(new Callable<DbDevInfo>() {
      @Override
      public DbDevInfo call() throws Exception {
        final Cursor _cursor = DBUtil.query(db, _statement, false, null);
        try {
          final int _cursorIndexOfIssueId = CursorUtil.getColumnIndexOrThrow(_cursor, "issueId");
          final int _cursorIndexOfAuthorizedInstancesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "authorizedInstancesJson");
          final int _cursorIndexOfUnauthorizedInstancesJson = CursorUtil.getColumnIndexOrThrow(_cursor, "unauthorizedInstancesJson");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final DbDevInfo _result;
          if(_cursor.moveToFirst()) {
            final long _tmpIssueId;
            _tmpIssueId = _cursor.getLong(_cursorIndexOfIssueId);
            final String _tmpAuthorizedInstancesJson;
            if (_cursor.isNull(_cursorIndexOfAuthorizedInstancesJson)) {
              _tmpAuthorizedInstancesJson = null;
            } else {
              _tmpAuthorizedInstancesJson = _cursor.getString(_cursorIndexOfAuthorizedInstancesJson);
            }
            final String _tmpUnauthorizedInstancesJson;
            if (_cursor.isNull(_cursorIndexOfUnauthorizedInstancesJson)) {
              _tmpUnauthorizedInstancesJson = null;
            } else {
              _tmpUnauthorizedInstancesJson = _cursor.getString(_cursorIndexOfUnauthorizedInstancesJson);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            final DateTime _tmpTimestamp;
            _tmpTimestamp = dateTimeConverter.from(_tmp);
            _result = new DbDevInfo(_tmpIssueId,_tmpAuthorizedInstancesJson,_tmpUnauthorizedInstancesJson,_tmpTimestamp);
          } else {
            _result = null;
          }
          // When no row matches, the Single signals EmptyResultSetException instead of emitting
          // null. Callers must handle that error, for example for an issue with no stored dev
          // info.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The pooled query goes back to Room only when this callable is garbage collected, so
      // repeated subscriptions to one Single reuse the same bound statement.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
