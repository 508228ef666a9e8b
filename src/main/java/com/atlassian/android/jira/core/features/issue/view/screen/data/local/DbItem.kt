/*
 * Pairs an item's type string with its id inside a stored field order.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data.local

data class DbItem(
    val type: String,
    val id: String
)
