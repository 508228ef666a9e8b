/*
 * Wraps a project list as an Expirable that reports expired for every date, including null, so it
 * never counts as fresh.
 */
package com.atlassian.android.jira.core.features.issue.common.data.project

import com.atlassian.android.common.model.utils.Expirable
import org.joda.time.DateTime

data class Projects(val projects: List<Project>) : Expirable {
    // Always treated as expired
    override fun expiredAt(dateTime: DateTime?): Boolean = true
}
