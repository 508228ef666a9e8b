package com.atlassian.android.jira.core.features.issue.view.screen.data

/**
 * A context category together with all the items in it
 */
data class ContextItemsCategory(val category: Category, val items: List<Item>, val name: String = "")
