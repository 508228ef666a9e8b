package com.atlassian.android.jira.core.features.project.presentation.edit

/**
 * Display state of a single editable line item.
 */
internal enum class LineItemState {
    VIEW, LOADING, EDIT, ERROR
}
