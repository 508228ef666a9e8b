package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import com.atlassian.mobilekit.module.datakit.Expiration

/**
 * Projection for getAllIdExpiration; expiration is null when the entry has none.
 */
internal data class FileStoreIdExpiration(
    @ColumnInfo(name = "id")
    val id: String,
    @ColumnInfo(name = "expiration")
    val expiration: Expiration?
)
