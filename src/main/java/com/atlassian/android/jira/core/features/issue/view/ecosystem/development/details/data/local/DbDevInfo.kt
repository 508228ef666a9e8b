/*
 * Room entity caching development info per issue: issueId is the key, and the instance lists are
 * stored as JSON text.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.data.local

import androidx.room.Entity
import org.joda.time.DateTime

@Entity(primaryKeys = ["issueId"])
data class DbDevInfo(
    val issueId: Long,
    val authorizedInstancesJson: String,
    val unauthorizedInstancesJson: String,
    val timestamp: DateTime
)
