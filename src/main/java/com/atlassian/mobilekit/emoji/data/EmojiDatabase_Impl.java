/*
 * Implements the Room database for the Emoji and Settings tables by building an SQLite open helper
 * whose delegate manages the schema at version 1. Room calls createAllTables on first creation and
 * dropAllTables during a destructive migration. It calls onValidateSchema to compare the tables on
 * disk with the expected columns, and onOpen once the database is ready. onOpen sets mDatabase and
 * starts the invalidation tracker before user callbacks run. clearAllTables empties both tables in
 * one transaction and then reclaims space.
 */
package com.atlassian.mobilekit.emoji.data;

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
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class EmojiDatabase_Impl extends EmojiDatabase {
    @Override // androidx.room.RoomDatabase
    protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration databaseConfiguration) {
        // The first hash string passed to RoomOpenHelper equals the identity_hash that
        // createAllTables writes into room_master_table, which lets the stored schema identity be
        // compared with the expected one.
        return databaseConfiguration.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration.builder(databaseConfiguration.context).name(databaseConfiguration.name).callback(new RoomOpenHelper(databaseConfiguration, new RoomOpenHelper.Delegate(1) {
            @Override // androidx.room.RoomOpenHelper.Delegate
            public void createAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // IF NOT EXISTS turns each CREATE into a no-op for a table that already exists.
                // Only id and drawable are NOT NULL, and id is the text primary key.
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Emoji` (`id` TEXT NOT NULL, `name` TEXT, `shortName` TEXT, `drawable` INTEGER NOT NULL, `fallbackText` TEXT, `imageUri` TEXT, `category` TEXT, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS `Settings` (`id` INTEGER NOT NULL, `syncTime` INTEGER NOT NULL, PRIMARY KEY(`id`))");
                supportSQLiteDatabase.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
                // INSERT OR REPLACE on the fixed id keeps a single hash row, which is overwritten
                // each time the tables are created.
                supportSQLiteDatabase.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '0a0c704cbb6367278532ba29c07fd061')");
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void dropAllTables(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Only the two entity tables are dropped and room_master_table stays. Registered
                // callbacks hear of the destructive migration only after the drops.
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Emoji`");
                supportSQLiteDatabase.execSQL("DROP TABLE IF EXISTS `Settings`");
                // When mCallbacks is null, no callback is notified and the drop still completes.
                List list = EmojiDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onDestructiveMigration(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onCreate(SupportSQLiteDatabase supportSQLiteDatabase) {
                List list = EmojiDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onCreate(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onOpen(SupportSQLiteDatabase supportSQLiteDatabase) {
                // mDatabase is assigned and the invalidation tracker set up before the callbacks,
                // so each callback runs against a database whose tracker is ready.
                EmojiDatabase_Impl.this.mDatabase = supportSQLiteDatabase;
                EmojiDatabase_Impl.this.internalInitInvalidationTracker(supportSQLiteDatabase);
                List list = EmojiDatabase_Impl.this.mCallbacks;
                if (list != null) {
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        ((RoomDatabase.Callback) it.next()).onOpen(supportSQLiteDatabase);
                    }
                }
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPreMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
                // Removes any FTS sync triggers before migrating, although the CREATE statements
                // here define no FTS tables.
                DBUtil.dropFtsSyncTriggers(supportSQLiteDatabase);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase supportSQLiteDatabase) {
                // The expected Emoji columns mirror the CREATE TABLE statement. The boolean marks
                // NOT NULL and the fourth argument gives the primary-key position, so id is TEXT,
                // true, 1 while drawable is INTEGER, true, 0. The two empty sets mean no foreign
                // keys and no indices.
                HashMap hashMap = new HashMap(7);
                hashMap.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, 1));
                hashMap.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, 1));
                hashMap.put("shortName", new TableInfo.Column("shortName", "TEXT", false, 0, null, 1));
                hashMap.put("drawable", new TableInfo.Column("drawable", "INTEGER", true, 0, null, 1));
                hashMap.put("fallbackText", new TableInfo.Column("fallbackText", "TEXT", false, 0, null, 1));
                hashMap.put("imageUri", new TableInfo.Column("imageUri", "TEXT", false, 0, null, 1));
                hashMap.put("category", new TableInfo.Column("category", "TEXT", false, 0, null, 1));
                TableInfo tableInfo = new TableInfo("Emoji", hashMap, new HashSet(0), new HashSet(0));
                // TableInfo.read reads the live table's structure, and equals compares it column
                // by column with the expected TableInfo.
                TableInfo read = TableInfo.read(supportSQLiteDatabase, "Emoji");
                // Settings is checked only when Emoji matches, so a failing result names one
                // table, Emoji first.
                if (tableInfo.equals(read)) {
                    HashMap hashMap2 = new HashMap(2);
                    hashMap2.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, 1));
                    hashMap2.put("syncTime", new TableInfo.Column("syncTime", "INTEGER", true, 0, null, 1));
                    TableInfo tableInfo2 = new TableInfo("Settings", hashMap2, new HashSet(0), new HashSet(0));
                    TableInfo read2 = TableInfo.read(supportSQLiteDatabase, "Settings");
                    if (tableInfo2.equals(read2)) {
                        return new RoomOpenHelper.ValidationResult(true, null);
                    }
                    // The failure message names the table and its entity class, then prints the
                    // expected and found structures for diagnosis.
                    return new RoomOpenHelper.ValidationResult(false, "Settings(com.atlassian.mobilekit.emoji.data.EmojiDatabaseSettings).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
                }
                return new RoomOpenHelper.ValidationResult(false, "Emoji(com.atlassian.mobilekit.emoji.data.Emoji).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
            }

            @Override // androidx.room.RoomOpenHelper.Delegate
            public void onPostMigrate(SupportSQLiteDatabase supportSQLiteDatabase) {
            }
        }, "0a0c704cbb6367278532ba29c07fd061", "9e48821e23dd97c75217ef0c7a55258b")).build());
    }

    @Override // androidx.room.RoomDatabase
    protected InvalidationTracker createInvalidationTracker() {
        // Change tracking covers Emoji and Settings, and the two empty maps mean there are no
        // shadow tables and no views.
        return new InvalidationTracker(this, new HashMap(0), new HashMap(0), "Emoji", "Settings");
    }

    @Override // androidx.room.RoomDatabase
    public void clearAllTables() {
        // Fails on the main thread unless main-thread queries are allowed, because the deletes,
        // checkpoint and VACUUM all block.
        super.assertNotMainThread();
        SupportSQLiteDatabase writableDatabase = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes share one transaction, so either both tables are emptied or, if a
            // delete throws before setTransactionSuccessful, endTransaction rolls both back.
            super.beginTransaction();
            writableDatabase.execSQL("DELETE FROM `Emoji`");
            writableDatabase.execSQL("DELETE FROM `Settings`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // The finally block runs even after a failed delete. The FULL checkpoint folds the
            // write-ahead log into the main file, and its cursor is closed at once.
            writableDatabase.query("PRAGMA wal_checkpoint(FULL)").close();
            // VACUUM cannot run inside a transaction, so it is skipped while an outer transaction
            // is still open after endTransaction.
            if (!writableDatabase.inTransaction()) {
                writableDatabase.execSQL("VACUUM");
            }
        }
    }

    @Override // androidx.room.RoomDatabase
    protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap hashMap = new HashMap();
        // EmojiDao is registered with the empty converter list from EmojiDao_Impl, so Room expects
        // no converter instances for it.
        hashMap.put(EmojiDao.class, EmojiDao_Impl.getRequiredConverters());
        return hashMap;
    }

    @Override // androidx.room.RoomDatabase
    public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
        // No auto-migration specs or auto migrations are defined, so this and getAutoMigrations
        // both return empty collections.
        return new HashSet();
    }

    @Override // androidx.room.RoomDatabase
    public List<Migration> getAutoMigrations(Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> map) {
        return new ArrayList();
    }
}
