/*
 * Room table row for one entry of a quick-access section, linked to its section through
 * quickAccessId.
 */
package com.atlassian.android.jira.core.features.home.data.local

import androidx.room.Embedded
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quickAccessItem")

data class DbQuickAccessItem(
    @PrimaryKey(autoGenerate = true)
    val id: Int,
    @Embedded
    val attributes: DbQuickAccessAttributes?,
    val quickAccessId: String,
    val avatarUrl: String?,
    val favourite: Boolean,
    val metadata: String?,
    val viewTimeAgo: Long,
    val title: String,
    val type: String,
    val url: String
)
