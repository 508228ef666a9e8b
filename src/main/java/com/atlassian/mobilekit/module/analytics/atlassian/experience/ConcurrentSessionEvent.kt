/*
 * Room row for one started experience, keyed and uniquely indexed by experienceId, recording its
 * session, name, type and start time.
 */
package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(
    indices = [
        Index("experienceId", unique = true)
    ]
)
internal data class ConcurrentSessionEvent(
    @PrimaryKey
    val experienceId: String,
    val sessionId: String,
    val name: String,
    val type: String,
    val startTimeMillis: Long,
)
