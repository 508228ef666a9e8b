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
import java.util.Collections;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ExperienceTrackerDao_Impl implements ExperienceTrackerDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<StartedExperience> __insertAdapterOfStartedExperience;

  public ExperienceTrackerDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfStartedExperience = new EntityInsertAdapter<StartedExperience>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `StartedExperience` (`name`,`type`,`experienceId`,`startTimeMillis`) VALUES (?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final StartedExperience entity) {
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getName());
        }
        if (entity.getType() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getType());
        }
        if (entity.getExperienceId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindText(3, entity.getExperienceId());
        }
        statement.bindLong(4, entity.getStartTimeMillis());
      }
    };
  }

  @Override
  public void insert(final StartedExperience experience) {
    if (experience == null) throw new NullPointerException();
    DBUtil.performBlocking(__db, false, true, (_connection) -> {
      __insertAdapterOfStartedExperience.insert(_connection, experience);
      return null;
    });
  }

  @Override
  public StartedExperience find(final String name) {
    final String _sql = "select * from startedexperience where name = ? limit 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
        }
        final int _columnIndexOfName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "name");
        final int _columnIndexOfType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfExperienceId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "experienceId");
        final int _columnIndexOfStartTimeMillis = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "startTimeMillis");
        final StartedExperience _result;
        if (_stmt.step()) {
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
          final String _tmpExperienceId;
          if (_stmt.isNull(_columnIndexOfExperienceId)) {
            _tmpExperienceId = null;
          } else {
            _tmpExperienceId = _stmt.getText(_columnIndexOfExperienceId);
          }
          final long _tmpStartTimeMillis;
          _tmpStartTimeMillis = _stmt.getLong(_columnIndexOfStartTimeMillis);
          _result = new StartedExperience(_tmpName,_tmpType,_tmpExperienceId,_tmpStartTimeMillis);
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
  public int delete(final String name) {
    final String _sql = "delete from startedexperience where name = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (name == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, name);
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
