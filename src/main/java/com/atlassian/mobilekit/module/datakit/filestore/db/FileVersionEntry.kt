package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The version of the file store's data, one row per id.
 */
@Entity(tableName = "version_entries")
internal data class FileVersionEntry(
    @PrimaryKey
    @ColumnInfo(name = "id")
    val id: Int,
    @ColumnInfo(name = "versionNumber")
    val versionNumber: Int
)
