/*
 * Pairs a list of DbCategory entries with a Joda DateTime timestamp; the list may be empty.
 */
package com.atlassian.android.jira.core.features.project.data.local

import org.joda.time.DateTime

data class DbCategories(
    val categories: List<DbCategory>,
    val timestamp: DateTime
)
