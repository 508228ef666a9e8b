package com.atlassian.android.jira.core.features.issue.view.screen.data

/**
 * One entry of an issue screen's field order: a field, by its id, or the development summary.
 */
data class Item(val type: Type, val id: String)
