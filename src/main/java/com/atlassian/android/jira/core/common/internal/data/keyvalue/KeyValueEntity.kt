package com.atlassian.android.jira.core.common.internal.data.keyvalue

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One stored value, by its key, as the key-value DAO queries it.
 */
@Entity(tableName = "keyValue")
data class KeyValueEntity(
    @PrimaryKey
    @ColumnInfo(name = "key")
    val key: String,
    @ColumnInfo(name = "value")
    val value: String
)
