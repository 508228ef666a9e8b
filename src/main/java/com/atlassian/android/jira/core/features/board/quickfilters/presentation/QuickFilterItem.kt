/*
 * Plain data for one selectable filter entry; selected defaults to false.
 */
package com.atlassian.android.jira.core.features.board.quickfilters.presentation

data class QuickFilterItem(
    val id: String,
    val name: String,
    val selected: Boolean = false
)
