/*
 * Holds one named category of context items, keyed by its category string.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data.local

data class DbContextItemsCategory(
    val category: String,
    val items: List<DbItem>,
    val name: String
)
