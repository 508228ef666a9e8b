/*
 * Groups the system and custom project avatars fetched at one moment, and reports them stale once
 * Expirable's default expiry has passed since that moment.
 */
package com.atlassian.android.jira.core.features.project.data

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime
import org.joda.time.Duration

data class ProjectAvatars(
    val system: List<ProjectAvatar>,
    val custom: List<ProjectAvatar>,
    val timestamp: DateTime
) : Expirable {
    /**
     * Built once at construction, with system avatars first and then custom ones, each in its
     * given order.
     */
    val allProjectAvatars: List<ProjectAvatar> = system + custom
    /**
     * Expired only when strictly more milliseconds than DEFAULT_EXPIRY lie between timestamp and
     * dateTime; a dateTime earlier than timestamp gives a negative duration and so is never
     * expired.
     */
    override fun expiredAt(dateTime: DateTime): Boolean =
        Duration(timestamp, dateTime).millis > Expirable.DEFAULT_EXPIRY
}
