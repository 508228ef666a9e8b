/*
 * Room table row for one quick-access section; its string id is what items store as quickAccessId.
 */
package com.atlassian.android.jira.core.features.home.data.local

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "quickAccess")
data class DbQuickAccess (
    @PrimaryKey
    val id: String,
    val name: String,
    val viewAllTitle: String,
)
