/*
 * Room database at the given file path that holds the persisted_files and version_entries tables,
 * with date, entry-type and expiration columns mapped by the listed converters.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import java.io.File

@Database(entities = [FileStoreEntry::class, FileVersionEntry::class], version = 3, exportSchema = false)
@TypeConverters(DateTypeConverter::class, FileType_TypeConverter::class, ExpirationTypeConverter::class)
internal abstract class FileStoreDatabase : RoomDatabase() {
    abstract fun fileStoreDao(): FileStoreDao

    companion object {
        internal val migration2To3 = object : Migration(2, 3) {
            override fun migrate(db: SupportSQLiteDatabase) {
                db.execSQL(
                    "CREATE TABLE IF NOT EXISTS version_entries (id INTEGER NOT NULL, versionNumber INTEGER NOT NULL, PRIMARY KEY(id))"
                )
            }
        }

        /**
         * A version 2 database gains the version_entries table through migration2To3. Any other
         * older version has no migration path, so it is dropped and rebuilt empty and its rows are
         * lost.
         */
        internal fun newInstance(context: Context, file: File): FileStoreDatabase =
            Room.databaseBuilder(context.applicationContext, FileStoreDatabase::class.java, file.absolutePath)
                .fallbackToDestructiveMigration()
                .addMigrations(migration2To3)
                .build()
    }
}
