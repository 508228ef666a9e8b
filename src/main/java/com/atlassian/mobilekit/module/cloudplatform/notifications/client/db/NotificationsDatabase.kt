/*
 * Defines the Room database holding CloudNotification rows and hands out one open instance per
 * database name from a synchronized in-process pool. On the first open of a name it removes the
 * files of a former cache database derived from the same ids, then builds the Room database on the
 * application context.
 */
package com.atlassian.mobilekit.module.cloudplatform.notifications.client.db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.CloudNotification
import com.atlassian.mobilekit.module.cloudplatform.notifications.client.db.converters.NotificationsTypeConverters
import java.nio.charset.Charset
import java.security.MessageDigest

@Database(
    entities = [CloudNotification::class],
    version = 1,
    exportSchema = false
)
@TypeConverters(NotificationsTypeConverters::class)
abstract class NotificationsDatabase : RoomDatabase() {

    abstract fun notificationsDao(): NotificationsDao

    companion object DbPool {

        /**
         * Opened databases, keyed by database name, so that each database is opened only once.
         */
        private val dbMap = mutableMapOf<String, NotificationsDatabase>()

        @Synchronized
        fun getInstance(
            context: Context,
            atlassianId: String,
            cloudId: String?,
            providedDatabaseName: String?
        ): NotificationsDatabase {
            // Without a provided name, the name derives from the two ids concatenated; a null
            // cloudId renders as the text null, so it still yields a stable name.
            val databaseName = providedDatabaseName ?: "notifications_${"$atlassianId$cloudId".toSHA256Hash()}"
            // getOrPut runs the block only when the name is absent, so old-file deletion and
            // building happen once per name per process, and later calls return the cached
            // instance.
            return dbMap.getOrPut(databaseName) {
                NotificationsDatabase.DbPool.deleteOldDatabase(context, atlassianId, cloudId)
                // Destructive migration drops and recreates the tables when the stored schema
                // version differs, losing cached rows.
                Room.databaseBuilder(
                    context.applicationContext,
                    NotificationsDatabase::class.java,
                    databaseName
                )
                    .fallbackToDestructiveMigration()
                    .build()
            }
        }

        /**
         * Deletes the database files of the former client cache, named after the hex SHA-256 digest
         * of the ids, joined with the default separator.
         */
        private fun deleteOldDatabase(context: Context, atlassianId: String, cloudId: String?) {
            // Each digest byte is masked to 0..255 before hex conversion, so byte -1 becomes 255
            // and then ff, and a single-digit result such as a for byte 10 is padded to 0a.
            val hexedDatabaseName = MessageDigest.getInstance("SHA-256")
                .digest("${atlassianId}$cloudId".toByteArray(Charset.defaultCharset()))
                .map { Integer.toHexString(it.toInt() and 0xff) }
                .joinToString { if (it.length == 1) "0$it" else it }
            // Removes the main file and its -wal and -shm companions, each only if it exists.
            context.getDatabasePath("client_cache_$hexedDatabaseName").takeIf { it.exists() }?.delete()
            context.getDatabasePath("client_cache_$hexedDatabaseName-wal").takeIf { it.exists() }?.delete()
            context.getDatabasePath("client_cache_$hexedDatabaseName-shm").takeIf { it.exists() }?.delete()
        }
    }
}
