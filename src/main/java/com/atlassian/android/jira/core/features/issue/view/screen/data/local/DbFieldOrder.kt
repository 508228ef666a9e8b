/*
 * Holds the stored order of content items and context-item categories together.
 */
package com.atlassian.android.jira.core.features.issue.view.screen.data.local

data class DbFieldOrder(
    val contentItems: List<DbItem>,
    val contextItemsCategories: List<DbContextItemsCategory>
)
