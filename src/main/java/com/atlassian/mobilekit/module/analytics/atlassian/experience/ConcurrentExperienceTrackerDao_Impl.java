package com.atlassian.mobilekit.module.analytics.atlassian.experience;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.sqlite.SQLiteStatement;
import java.lang.Class;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ConcurrentExperienceTrackerDao_Impl implements ConcurrentExperienceTrackerDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<ConcurrentSessionEvent> __insertAdapterOfConcurrentSessionEvent;

  public ConcurrentExperienceTrackerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfConcurrentSessionEvent = new EntityInsertAdapter<ConcurrentSessionEvent>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR ABORT INTO `ConcurrentSessionEvent` (`experienceId`,`sessionId`,`name`,`type`,`startTimeMillis`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final ConcurrentSessionEvent entity) {
        if (entity.getExperienceId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getExperienceId());
        }
        if (entity.getSessionId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getSessionId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(4);
        } else {
          statement.bindText(4, entity.getType());
        }
        statement.bindLong(5, entity.getStartTimeMillis());
      }
    };
  }

  @Override
  public long insert(final ConcurrentSessionEvent event) {
    if (event == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfConcurrentSessionEvent.insertAndReturnId(_connection, event);
    });
  }

  @Override
  public ConcurrentSessionEvent find(final String experienceId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from concurrentsessionevent\n"
            + "        where experienceId = ?\n"
            + "        limit 1\n"
            + "    ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (experienceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, experienceId);
        }
        final int _columnIndexOfExperienceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "experienceId");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTimeMillis");
        final ConcurrentSessionEvent _result;
        if (_stmt.step()) {
          final String _tmpExperienceId;
          if (_stmt.isNull(_columnIndexOfExperienceId)) {
            _tmpExperienceId = null;
          } else {
            _tmpExperienceId = _stmt.getText(_columnIndexOfExperienceId);
          }
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpStartTimeMillis;
          _tmpStartTimeMillis = _stmt.getLong(_columnIndexOfStartTimeMillis);
          _result = new ConcurrentSessionEvent(_tmpExperienceId,_tmpSessionId,_tmpName,_tmpType,_tmpStartTimeMillis);
        } else {
          _result = null;
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<ConcurrentSessionEvent> others(final String sessionId) {
    final String _sql = "\n"
            + "        select *\n"
            + "        from concurrentsessionevent\n"
            + "        where sessionId != ?\n"
            + "    ";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (sessionId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, sessionId);
        }
        final int _columnIndexOfExperienceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "experienceId");
        final int _columnIndexOfSessionId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "sessionId");
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfStartTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTimeMillis");
        final List<ConcurrentSessionEvent> _result = new ArrayList<ConcurrentSessionEvent>();
        while (_stmt.step()) {
          final ConcurrentSessionEvent _item;
          final String _tmpExperienceId;
          if (_stmt.isNull(_columnIndexOfExperienceId)) {
            _tmpExperienceId = null;
          } else {
            _tmpExperienceId = _stmt.getText(_columnIndexOfExperienceId);
          }
          final String _tmpSessionId;
          if (_stmt.isNull(_columnIndexOfSessionId)) {
            _tmpSessionId = null;
          } else {
            _tmpSessionId = _stmt.getText(_columnIndexOfSessionId);
          }
          final String _tmpName;
          if (_stmt.isNull(_columnIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = _stmt.getText(_columnIndexOfName);
          }
          final String _tmpType;
          if (_stmt.isNull(_columnIndexOfType)) {
            _tmpType = null;
          } else {
            _tmpType = _stmt.getText(_columnIndexOfType);
          }
          final long _tmpStartTimeMillis;
          _tmpStartTimeMillis = _stmt.getLong(_columnIndexOfStartTimeMillis);
          _item = new ConcurrentSessionEvent(_tmpExperienceId,_tmpSessionId,_tmpName,_tmpType,_tmpStartTimeMillis);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int delete(final String experienceId) {
    final String _sql = "delete from concurrentsessionevent where experienceId = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (experienceId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, experienceId);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
