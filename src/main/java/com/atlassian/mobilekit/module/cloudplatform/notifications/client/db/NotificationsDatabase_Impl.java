/*
 * Sets up the Room database for a single `notifications` table. `createOpenHelper` wraps a
 * `RoomOpenHelper` delegate that creates, drops and validates that table and passes lifecycle
 * events on to any registered callbacks. It then gives that callback to the configured open-helper
 * factory. `createInvalidationTracker` watches only `notifications`, so observers learn of writes
 * to it. `clearAllTables` deletes every row in a transaction, then checkpoints the log and
 * compacts the file. The DAO is built lazily and at most once per database instance, using
 * double-checked locking on a volatile field.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class NotificationsDatabase_Impl extends NotificationsDatabase {
  /**
   * Volatile so that a DAO assigned inside the synchronized block in `notificationsDao` is fully
   * visible to threads that read it on the unlocked fast path.
   */
  private volatile NotificationsDao _notificationsDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // Schema version 1. On open, the two hashes passed after this delegate are checked against the
    // hash stored in room_master_table, so any change to the table definitions below also needs a
    // new version and new hashes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(1) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Each column's name, type and NOT NULL flag must match the `TableInfo.Column` entries in
        // `onValidateSchema`, or opening fails validation. The `grouping_*` and `metadata_*`
        // columns other than `metadata_data` are nullable. `id` is the only primary key column.
        db.execSQL("CREATE TABLE IF NOT EXISTS `notifications` (`id` TEXT NOT NULL, `title` TEXT NOT NULL, `template` TEXT NOT NULL, `objectAri` TEXT NOT NULL, `objectId` TEXT NOT NULL, `eventType` TEXT NOT NULL, `timestamp` INTEGER NOT NULL, `isRead` INTEGER NOT NULL, `direct` INTEGER NOT NULL, `avatars` TEXT NOT NULL, `creationTimeMillis` INTEGER NOT NULL, `grouping_content_id` TEXT, `grouping_content_title` TEXT, `grouping_content_url` TEXT, `grouping_obj_id` TEXT, `grouping_obj_title` TEXT, `grouping_obj_url` TEXT, `metadata_data` TEXT NOT NULL, `metadata_content_id` TEXT, `metadata_content_title` TEXT, `metadata_content_url` TEXT, PRIMARY KEY(`id`))");
        // Both indexes also have to appear in the expected index set in `onValidateSchema`,
        // because index differences also break the equality check there.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_timestamp` ON `notifications` (`timestamp`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_notifications_grouping_obj_id` ON `notifications` (`grouping_obj_id`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // `INSERT OR REPLACE` on the fixed id keeps exactly one identity row, even if table
        // creation runs again. The value must equal the first hash passed to the delegate.
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e23d502a21d6ce30b39d8ae74349425e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Only the notifications table is dropped. Each registered callback is then told that a
        // destructive migration happened. `mCallbacks` can be null when none were added, hence the
        // null checks here and below.
        db.execSQL("DROP TABLE IF EXISTS `notifications`");
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onDestructiveMigration(db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The open connection is stored before the tracker is set up and before user callbacks
        // run, so code they trigger can already reach the database.
        mDatabase = db;
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (RoomDatabase.Callback callback : mCallbacks) {
            callback.onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Runs before any migration step so that full-text-search sync triggers are not present
        // while tables are altered.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Expected table shape. The third argument is NOT NULL and the fourth is the position in
        // the primary key: 1 for `id`, 0 for every other column. For example, `grouping_obj_id` is
        // false/0, matching its nullable TEXT definition above.
        final HashMap<String, TableInfo.Column> _columnsNotifications = new HashMap<String, TableInfo.Column>(21);
        _columnsNotifications.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("title", new TableInfo.Column("title", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("template", new TableInfo.Column("template", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("objectAri", new TableInfo.Column("objectAri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("objectId", new TableInfo.Column("objectId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("eventType", new TableInfo.Column("eventType", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("isRead", new TableInfo.Column("isRead", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("direct", new TableInfo.Column("direct", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("avatars", new TableInfo.Column("avatars", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("creationTimeMillis", new TableInfo.Column("creationTimeMillis", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_id", new TableInfo.Column("grouping_content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_title", new TableInfo.Column("grouping_content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_content_url", new TableInfo.Column("grouping_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_id", new TableInfo.Column("grouping_obj_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_title", new TableInfo.Column("grouping_obj_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("grouping_obj_url", new TableInfo.Column("grouping_obj_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_data", new TableInfo.Column("metadata_data", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_id", new TableInfo.Column("metadata_content_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_title", new TableInfo.Column("metadata_content_title", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsNotifications.put("metadata_content_url", new TableInfo.Column("metadata_content_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // No foreign keys are expected, so an existing table that had any would fail the
        // comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysNotifications = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesNotifications = new HashSet<TableInfo.Index>(2);
        _indicesNotifications.add(new TableInfo.Index("index_notifications_timestamp", false, Arrays.asList("timestamp"), Arrays.asList("ASC")));
        _indicesNotifications.add(new TableInfo.Index("index_notifications_grouping_obj_id", false, Arrays.asList("grouping_obj_id"), Arrays.asList("ASC")));
        final TableInfo _infoNotifications = new TableInfo("notifications", _columnsNotifications, _foreignKeysNotifications, _indicesNotifications);
        // Reads the table as it actually exists on disk. The comparison below covers columns,
        // foreign keys and indexes.
        final TableInfo _existingNotifications = TableInfo.read(db, "notifications");
        if (!_infoNotifications.equals(_existingNotifications)) {
          // Returning an invalid result with both descriptions makes the mismatch visible instead
          // of letting queries run against a different schema.
          return new RoomOpenHelper.ValidationResult(false, "notifications(com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification).\n"
                  + " Expected:\n" + _infoNotifications + "\n"
                  + " Found:\n" + _existingNotifications);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e23d502a21d6ce30b39d8ae74349425e", "d3b299705ff7403c0c75413b399dd68c");
    // The database file name comes from Room's configuration. Creation, migration and validation
    // all happen through `_openCallback`.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The factory supplied in the configuration decides which concrete SQLite helper is used.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // Both maps are empty because the schema has no full-text-search shadow tables and no views,
    // so only `notifications` itself is tracked.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "notifications");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, since deleting rows, checkpointing and vacuuming all
    // block.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      super.beginTransaction();
      // Removes all rows but keeps the table and its indexes.
      _db.execSQL("DELETE FROM `notifications`");
      super.setTransactionSuccessful();
    } finally {
      // `endTransaction` sits in `finally` so that, if the delete throws before being marked
      // successful, the transaction is rolled back instead of left open.
      super.endTransaction();
      // A full WAL checkpoint moves logged pages into the main file before `VACUUM`. The cursor is
      // closed at once because its rows are not needed.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // `VACUUM` cannot run inside a transaction, so it is skipped when a caller's outer
      // transaction is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Keyed by DAO class: the converter classes the DAO implementation reports it needs.
    _typeConvertersMap.put(NotificationsDao.class, NotificationsDao_Impl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No auto-migration specs are declared, so an empty set is returned.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // No automatic migrations exist for this schema, so the list is empty.
    final List<Migration> _autoMigrations = new ArrayList<Migration>();
    return _autoMigrations;
  }

  @Override
  public NotificationsDao notificationsDao() {
    // Fast path without locking once the DAO exists.
    if (_notificationsDao != null) {
      return _notificationsDao;
    } else {
      synchronized(this) {
        // Checked again under the lock so that two threads that both saw null still create only
        // one DAO.
        if(_notificationsDao == null) {
          _notificationsDao = new NotificationsDao_Impl(this);
        }
        return _notificationsDao;
      }
    }
  }
}
