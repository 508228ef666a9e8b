package com.atlassian.mobilekit.module.datakit.filestore.db

import androidx.room.ColumnInfo
import androidx.room.Embedded
import com.atlassian.mobilekit.module.datakit.Expiration

/**
 * Projection for getAllIdExpiration; expiration is null when all its embedded columns are null.
 */
internal data class FileStoreIdExpiration(
    @ColumnInfo(name = "id")
    val id: String,
    @Embedded
    val expiration: Expiration?
)
