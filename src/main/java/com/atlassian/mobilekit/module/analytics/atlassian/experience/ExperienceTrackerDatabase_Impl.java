package com.atlassian.mobilekit.module.analytics.atlassian.experience;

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
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import javax.annotation.processing.Generated;

@Generated("androidx.room.RoomProcessor")
@SuppressWarnings({"unchecked", "deprecation", "removal"})
public final class ExperienceTrackerDatabase_Impl extends ExperienceTrackerDatabase {
  private volatile ConcurrentExperienceTrackerDao _concurrentExperienceTrackerDao;

  private volatile ExperienceTrackerDao _experienceTrackerDao;

  @Override
  @NonNull
  protected RoomOpenDelegate createOpenDelegate() {
    final RoomOpenDelegate _openDelegate = new RoomOpenDelegate(1, "c426825acacb1dca3333e5a2a90f4c4c", "cacb5cb549bff71a4869c450391e01ef") {
      @Override
      public void createAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `ConcurrentSessionEvent` (`experienceId` TEXT NOT NULL, `sessionId` TEXT NOT NULL, `name` TEXT NOT NULL, `type` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`experienceId`))");
        SQLite.execSQL(connection, "CREATE UNIQUE INDEX IF NOT EXISTS `index_ConcurrentSessionEvent_experienceId` ON `ConcurrentSessionEvent` (`experienceId`)");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS `StartedExperience` (`name` TEXT NOT NULL, `type` TEXT NOT NULL, `experienceId` TEXT NOT NULL, `startTimeMillis` INTEGER NOT NULL, PRIMARY KEY(`name`))");
        SQLite.execSQL(connection, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        SQLite.execSQL(connection, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'c426825acacb1dca3333e5a2a90f4c4c')");
      }

      @Override
      public void dropAllTables(@NonNull final SQLiteConnection connection) {
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `ConcurrentSessionEvent`");
        SQLite.execSQL(connection, "DROP TABLE IF EXISTS `StartedExperience`");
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
        final Map<String, TableInfo.Column> _columnsConcurrentSessionEvent = new HashMap<String, TableInfo.Column>(5);
        _columnsConcurrentSessionEvent.put("experienceId", new TableInfo.Column("experienceId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcurrentSessionEvent.put("sessionId", new TableInfo.Column("sessionId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcurrentSessionEvent.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcurrentSessionEvent.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsConcurrentSessionEvent.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysConcurrentSessionEvent = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesConcurrentSessionEvent = new HashSet<TableInfo.Index>(1);
        _indicesConcurrentSessionEvent.add(new TableInfo.Index("index_ConcurrentSessionEvent_experienceId", true, Arrays.asList("experienceId"), Arrays.asList("ASC")));
        final TableInfo _infoConcurrentSessionEvent = new TableInfo("ConcurrentSessionEvent", _columnsConcurrentSessionEvent, _foreignKeysConcurrentSessionEvent, _indicesConcurrentSessionEvent);
        final TableInfo _existingConcurrentSessionEvent = TableInfo.read(connection, "ConcurrentSessionEvent");
        if (!_infoConcurrentSessionEvent.equals(_existingConcurrentSessionEvent)) {
          return new RoomOpenDelegate.ValidationResult(false, "ConcurrentSessionEvent(com.atlassian.mobilekit.module.analytics.atlassian.experience.ConcurrentSessionEvent).\n"
                  + " Expected:\n" + _infoConcurrentSessionEvent + "\n"
                  + " Found:\n" + _existingConcurrentSessionEvent);
        }
        final Map<String, TableInfo.Column> _columnsStartedExperience = new HashMap<String, TableInfo.Column>(4);
        _columnsStartedExperience.put("name", new TableInfo.Column("name", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartedExperience.put("type", new TableInfo.Column("type", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartedExperience.put("experienceId", new TableInfo.Column("experienceId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsStartedExperience.put("startTimeMillis", new TableInfo.Column("startTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final Set<TableInfo.ForeignKey> _foreignKeysStartedExperience = new HashSet<TableInfo.ForeignKey>(0);
        final Set<TableInfo.Index> _indicesStartedExperience = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoStartedExperience = new TableInfo("StartedExperience", _columnsStartedExperience, _foreignKeysStartedExperience, _indicesStartedExperience);
        final TableInfo _existingStartedExperience = TableInfo.read(connection, "StartedExperience");
        if (!_infoStartedExperience.equals(_existingStartedExperience)) {
          return new RoomOpenDelegate.ValidationResult(false, "StartedExperience(com.atlassian.mobilekit.module.analytics.atlassian.experience.StartedExperience).\n"
                  + " Expected:\n" + _infoStartedExperience + "\n"
                  + " Found:\n" + _existingStartedExperience);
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
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "ConcurrentSessionEvent", "StartedExperience");
  }

  @Override
  public void clearAllTables() {
    super.performClear(false, "ConcurrentSessionEvent", "StartedExperience");
  }

  @Override
  @NonNull
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final Map<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(ConcurrentExperienceTrackerDao.class, ConcurrentExperienceTrackerDao_Impl.getRequiredConverters());
    _typeConvertersMap.put(ExperienceTrackerDao.class, ExperienceTrackerDao_Impl.getRequiredConverters());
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
  public ConcurrentExperienceTrackerDao concurrentExperienceTrackerDao() {
    if (_concurrentExperienceTrackerDao != null) {
      return _concurrentExperienceTrackerDao;
    } else {
      synchronized(this) {
        if(_concurrentExperienceTrackerDao == null) {
          _concurrentExperienceTrackerDao = new ConcurrentExperienceTrackerDao_Impl(this);
        }
        return _concurrentExperienceTrackerDao;
      }
    }
  }

  @Override
  public ExperienceTrackerDao experienceTrackerDao() {
    if (_experienceTrackerDao != null) {
      return _experienceTrackerDao;
    } else {
      synchronized(this) {
        if(_experienceTrackerDao == null) {
          _experienceTrackerDao = new ExperienceTrackerDao_Impl(this);
        }
        return _experienceTrackerDao;
      }
    }
  }
}
