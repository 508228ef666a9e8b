package com.atlassian.android.jira.core.features.issue.common.field.selectlist

/**
 * Fixed tag string for the select list bottom sheet fragment.
 */
private const val BOTTOM_SHEET_FRAGMENT_TAG = "SELECT_LIST_BOTTOM_SHEET_FRAGMENT_TAG"

internal const val EMPTY_ID = "-1"
