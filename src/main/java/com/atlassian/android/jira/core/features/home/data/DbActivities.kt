/*
 * Room entity row recording whether another page follows, plus a numeric timestamp for ordering.
 */
package com.atlassian.android.jira.core.features.home.data

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "activities")
data class DbActivities(@PrimaryKey(autoGenerate = true) val id: Long = 0, val hasNextPage: Boolean, val timestamp: Long)
