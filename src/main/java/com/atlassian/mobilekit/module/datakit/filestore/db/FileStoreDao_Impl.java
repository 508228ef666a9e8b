package com.atlassian.mobilekit.module.datakit.filestore.db;

import androidx.annotation.NonNull;
import androidx.room.EntityInsertAdapter;
import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.room.util.SQLiteConnectionUtil;
import androidx.room.util.SQLiteStatementUtil;
import androidx.room.util.StringUtil;
import androidx.sqlite.SQLiteStatement;
import com.atlassian.mobilekit.module.datakit.Expiration;
import java.lang.Class;
import java.lang.Long;
import java.lang.NullPointerException;
import java.lang.Override;
import java.lang.String;
import java.lang.StringBuilder;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FileStoreDao_Impl implements FileStoreDao {
  private final RoomDatabase __db;

  private final EntityInsertAdapter<FileStoreEntry> __insertAdapterOfFileStoreEntry;

  private final DateTypeConverter __dateTypeConverter = new DateTypeConverter();

  private final FileType_TypeConverter __fileType_TypeConverter = new FileType_TypeConverter();

  private final ExpirationTypeConverter __expirationTypeConverter = new ExpirationTypeConverter();

  public FileStoreDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertAdapterOfFileStoreEntry = new EntityInsertAdapter<FileStoreEntry>() {
      @Override
      @NonNull
      protected String createQuery() {
        return "INSERT OR REPLACE INTO `persisted_files` (`id`,`file_name`,`timestamp`,`type`,`expiration`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SQLiteStatement statement,
          @NonNull final FileStoreEntry entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindText(1, entity.getId());
        }
        if (entity.getFileName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindText(2, entity.getFileName());
        }
        final Long _tmp = __dateTypeConverter.toTimestamp(entity.getTimestamp());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp);
        }
        final int _tmp_1 = __fileType_TypeConverter.toCode(entity.getEntryType());
        statement.bindLong(4, _tmp_1);
        final String _tmp_2 = __expirationTypeConverter.toText(entity.getExpiration());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindText(5, _tmp_2);
        }
      }
    };
  }

  @Override
  public long insert(final FileStoreEntry fileStoreEntry) {
    if (fileStoreEntry == null) throw new NullPointerException();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      return __insertAdapterOfFileStoreEntry.insertAndReturnId(_connection, fileStoreEntry);
    });
  }

  @Override
  public FileStoreEntry getById(final String id) {
    final String _sql = "SELECT * from persisted_files where persisted_files.id = ? LIMIT 1";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfEntryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration");
        final FileStoreEntry _result;
        if (_stmt.step()) {
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final Date _tmpTimestamp;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp);
          }
          _tmpTimestamp = __dateTypeConverter.fromTimestamp(_tmp);
          final EntryType _tmpEntryType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEntryType));
          _tmpEntryType = __fileType_TypeConverter.fromCode(_tmp_1);
          final Expiration _tmpExpiration;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiration)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiration);
          }
          _tmpExpiration = __expirationTypeConverter.fromText(_tmp_2);
          _result = new FileStoreEntry(_tmpId,_tmpFileName,_tmpTimestamp,_tmpEntryType,_tmpExpiration);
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
  public List<FileStoreEntry> getAll() {
    final String _sql = "SELECT * from persisted_files";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfEntryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration");
        final List<FileStoreEntry> _result = new ArrayList<FileStoreEntry>();
        while (_stmt.step()) {
          final FileStoreEntry _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final Date _tmpTimestamp;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp);
          }
          _tmpTimestamp = __dateTypeConverter.fromTimestamp(_tmp);
          final EntryType _tmpEntryType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEntryType));
          _tmpEntryType = __fileType_TypeConverter.fromCode(_tmp_1);
          final Expiration _tmpExpiration;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiration)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiration);
          }
          _tmpExpiration = __expirationTypeConverter.fromText(_tmp_2);
          _item = new FileStoreEntry(_tmpId,_tmpFileName,_tmpTimestamp,_tmpEntryType,_tmpExpiration);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FileStoreEntry> getAllWithExpiration() {
    final String _sql = "SELECT * from persisted_files WHERE expiration IS NOT NULL";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "id");
        final int _columnIndexOfFileName = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "file_name");
        final int _columnIndexOfTimestamp = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "timestamp");
        final int _columnIndexOfEntryType = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "type");
        final int _columnIndexOfExpiration = SQLiteStatementUtil.getColumnIndexOrThrow(_stmt, "expiration");
        final List<FileStoreEntry> _result = new ArrayList<FileStoreEntry>();
        while (_stmt.step()) {
          final FileStoreEntry _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final String _tmpFileName;
          if (_stmt.isNull(_columnIndexOfFileName)) {
            _tmpFileName = null;
          } else {
            _tmpFileName = _stmt.getText(_columnIndexOfFileName);
          }
          final Date _tmpTimestamp;
          final Long _tmp;
          if (_stmt.isNull(_columnIndexOfTimestamp)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getLong(_columnIndexOfTimestamp);
          }
          _tmpTimestamp = __dateTypeConverter.fromTimestamp(_tmp);
          final EntryType _tmpEntryType;
          final int _tmp_1;
          _tmp_1 = (int) (_stmt.getLong(_columnIndexOfEntryType));
          _tmpEntryType = __fileType_TypeConverter.fromCode(_tmp_1);
          final Expiration _tmpExpiration;
          final String _tmp_2;
          if (_stmt.isNull(_columnIndexOfExpiration)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = _stmt.getText(_columnIndexOfExpiration);
          }
          _tmpExpiration = __expirationTypeConverter.fromText(_tmp_2);
          _item = new FileStoreEntry(_tmpId,_tmpFileName,_tmpTimestamp,_tmpEntryType,_tmpExpiration);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<FileStoreIdExpiration> getAllIdExpiration() {
    final String _sql = "SELECT id, expiration from persisted_files";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final int _columnIndexOfId = 0;
        final int _columnIndexOfExpiration = 1;
        final List<FileStoreIdExpiration> _result = new ArrayList<FileStoreIdExpiration>();
        while (_stmt.step()) {
          final FileStoreIdExpiration _item;
          final String _tmpId;
          if (_stmt.isNull(_columnIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = _stmt.getText(_columnIndexOfId);
          }
          final Expiration _tmpExpiration;
          final String _tmp;
          if (_stmt.isNull(_columnIndexOfExpiration)) {
            _tmp = null;
          } else {
            _tmp = _stmt.getText(_columnIndexOfExpiration);
          }
          _tmpExpiration = __expirationTypeConverter.fromText(_tmp);
          _item = new FileStoreIdExpiration(_tmpId,_tmpExpiration);
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public List<String> getAllIdentifiers() {
    final String _sql = "SELECT id from persisted_files";
    return DBUtil.performBlocking(__db, true, false, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        final List<String> _result = new ArrayList<String>();
        while (_stmt.step()) {
          final String _item;
          if (_stmt.isNull(0)) {
            _item = null;
          } else {
            _item = _stmt.getText(0);
          }
          _result.add(_item);
        }
        return _result;
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteById(final String id) {
    final String _sql = "DELETE from persisted_files WHERE id = ?";
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindText(_argIndex, id);
        }
        _stmt.step();
        return SQLiteConnectionUtil.getTotalChangedRows(_connection);
      } finally {
        _stmt.close();
      }
    });
  }

  @Override
  public int deleteByIds(final List<String> ids) {
    final StringBuilder _stringBuilder = new StringBuilder();
    _stringBuilder.append("DELETE from persisted_files WHERE id IN (");
    final int _inputSize = ids.size();
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    return DBUtil.performBlocking(__db, false, true, (_connection) -> {
      final SQLiteStatement _stmt = _connection.prepare(_sql);
      try {
        int _argIndex = 1;
        for (String _item : ids) {
          if (_item == null) {
            _stmt.bindNull(_argIndex);
          } else {
            _stmt.bindText(_argIndex, _item);
          }
          _argIndex++;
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
