/*
 * Row of persisted_files describing one stored file and its expiry, with soft and hard expiry
 * checked against the current clock.
 */
package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.atlassian.mobilekit.module.datakit.Expiration
import java.util.Date

@Entity(tableName = "persisted_files")
internal data class FileStoreEntry(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "file_name")
    val fileName: String,
    @ColumnInfo(name = "timestamp")
    val timestamp: Date,
    @ColumnInfo(name = "type")
    val entryType: EntryType,
    @ColumnInfo(name = "expiration")
    val expiration: Expiration?
) {
    val isExpiredSoft: Boolean get() {
        return isExpired(expiration?.soft, timestamp.time, System.currentTimeMillis())
    }

    val isExpiredHard: Boolean get() {
        return isExpired(expiration?.hard, timestamp.time, System.currentTimeMillis())
    }

    /**
     * An entry is expired once now reaches creation time plus the expiration time: created at 1000
     * with soft 500, it is soft-expired from 1500 on. A missing expiration time also counts as
     * expired.
     */
    private fun isExpired(expirationTime: Long?, entityCreationTime: Long?, currentTime: Long): Boolean {
        return expirationTime == null || entityCreationTime == null || currentTime >= entityCreationTime + expirationTime
    }
}
