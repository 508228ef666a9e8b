/*
 * Holds a project's name, key and avatar with a load timestamp, and expires once more than
 * Expirable.DEFAULT_EXPIRY milliseconds have passed since then.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class ProjectSettings(
    val name: String,
    val key: String,
    val avatarUrl: String,
    val timestamp: DateTime
) : Expirable {
    override fun expiredAt(dateTime: DateTime) = Duration(timestamp, dateTime).millis > Expirable.DEFAULT_EXPIRY
}
