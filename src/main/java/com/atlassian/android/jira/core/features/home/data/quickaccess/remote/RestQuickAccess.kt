/*
 * One result group from the recent-list endpoint, with its identity, labels and items.
 */
package com.atlassian.android.jira.core.features.home.data.quickaccess.remote

data class RestQuickAccess(
    val id: String,
    val name: String,
    val viewAllTitle: String,
    val items: List<RestQuickAccessItem>
)
