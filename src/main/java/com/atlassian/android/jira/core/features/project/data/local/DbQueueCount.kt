/*
 * Groups a list of DbNavItem entries with one Joda DateTime timestamp.
 */
package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

data class DbQueueCount(
    val navItems: List<DbNavItem>,
    val timestamp: DateTime
)
