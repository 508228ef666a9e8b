package com.atlassian.mobilekit.module.analytics.atlassian.experience

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * An experience of the non-concurrent tracker: at most one runs per name.
 */
@Entity
internal data class StartedExperience(
    @PrimaryKey
    val name: String,
    val type: String,
    val experienceId: String,
    val startTimeMillis: Long,
)
