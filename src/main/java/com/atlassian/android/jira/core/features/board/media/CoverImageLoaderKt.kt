/*
 * Maps Glide's data source to an analytics value: "local" for caches and local data, "remote", or
 * "unknown" for null.
 */
package com.atlassian.android.jira.core.features.board.media

import com.bumptech.glide.load.DataSource

internal fun DataSource?.asAnalyticAttributeValue(): String {
    return when (this) {
        null -> "unknown"
        DataSource.DATA_DISK_CACHE,
        DataSource.LOCAL,
        DataSource.MEMORY_CACHE,
        DataSource.RESOURCE_DISK_CACHE -> "local"
        DataSource.REMOTE -> "remote"
    }
}
