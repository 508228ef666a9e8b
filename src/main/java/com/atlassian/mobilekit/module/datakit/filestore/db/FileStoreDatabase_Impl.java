package com.atlassian.mobilekit.module.datakit.filestore.db;

import androidx.annotation.NonNull;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenDelegate;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;
import java.lang.Class;
import java.lang.Override;
import java.lang.String;
import java.lang.SuppressWarnings;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class FileStoreDatabase_Impl extends FileStoreDatabase {
  private volatile FileStoreDao _fileStoreDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(3, "a946bdbdb1896b2bae03189acafc6744", "50e94638837119ea492420a506116e1a") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `persisted_files` (`id` TEXT NOT NULL, `file_name` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `type` INTEGER NOT NULL, `expiration` TEXT, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `version_entries` (`id` INTEGER NOT NULL, `versionNumber` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a946bdbdb1896b2bae03189acafc6744')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `persisted_files`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `version_entries`");
      }

      @Override
      public void onCreate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      public void onOpen(@NonNull final SQLiteConnection connection) {
        internalInitInvalidationTracker(connection);
      }

      @Override
      public void onPreMigrate(@NonNull final SQLiteConnection connection) {
        DBUtil.dropFtsSyncTriggers(connection);
      }

      @Override
      public void onPostMigrate(@NonNull final SQLiteConnection connection) {
      }

      @Override
      @NonNull
      public RoomOpenDelegate.ValidationResult onValidateSchema(
          @NonNull final SQLiteConnection connection) {
        final Map<String, TableInfo.Column> _columnsPersistedFiles = new HashMap<String, TableInfo.Column>(5);
        _columnsPersistedFiles.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedFiles.put("file_name", new TableInfo.Column("file_name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedFiles.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedFiles.put("type", new TableInfo.Column("type", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsPersistedFiles.put("expiration", new TableInfo.Column("expiration", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysPersistedFiles = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesPersistedFiles = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoPersistedFiles = new TableInfo("persisted_files", _columnsPersistedFiles, _foreignKeysPersistedFiles, _indicesPersistedFiles);
        final TableInfo _existingPersistedFiles = TableInfo.read(connection, "persisted_files");
        if (!_infoPersistedFiles.equals(_existingPersistedFiles)) {
          return new RoomOpenDelegate.ValidationResult(false, "persisted_files(com.atlassian.mobilekit.module.datakit.filestore.db.FileStoreEntry).\n"
                  + " Expected:\n" + _infoPersistedFiles + "\n"
                  + " Found:\n" + _existingPersistedFiles);
        }
        final Map<String, TableInfo.Column> _columnsVersionEntries = new HashMap<String, TableInfo.Column>(2);
        _columnsVersionEntries.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsVersionEntries.put("versionNumber", new TableInfo.Column("versionNumber", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysVersionEntries = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesVersionEntries = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoVersionEntries = new TableInfo("version_entries", _columnsVersionEntries, _foreignKeysVersionEntries, _indicesVersionEntries);
        final TableInfo _existingVersionEntries = TableInfo.read(connection, "version_entries");
        if (!_infoVersionEntries.equals(_existingVersionEntries)) {
          return new RoomOpenDelegate.ValidationResult(false, "version_entries(com.atlassian.mobilekit.module.datakit.filestore.db.FileVersionEntry).\n"
                  + " Expected:\n" + _infoVersionEntries + "\n"
                  + " Found:\n" + _existingVersionEntries);
        }
        return new RoomOpenDelegate.ValidationResult(true, null);
      }
    };
    return _openDelegate;
  }

  @Override
  @NonNull
  protected InvalidationTracker createInvalidationTracker() {
    final Map<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final Map<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "persisted_files", "version_entries");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "persisted_files", "version_entries");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(FileStoreDao.class, FileStoreDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  @NonNull
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    final Set<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  @NonNull
  public List<Migration> getAutoMigrations(
      @NonNull final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public FileStoreDao fileStoreDao() {
    if (_fileStoreDao != null) {
      return _fileStoreDao;
    } else {
      synchronized(this) {
        if(_fileStoreDao == null) {
          _fileStoreDao = new FileStoreDao_Impl(this);
        }
        return _fileStoreDao;
      }
    }
  }
}
