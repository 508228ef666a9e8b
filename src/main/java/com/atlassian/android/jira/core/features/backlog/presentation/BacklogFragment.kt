package com.atlassian.android.jira.core.features.backlog.presentation

private const val SNACKBAR_DELAY: Long = 1000
/**
 * These tags must stay distinct so a lookup by tag finds the right fragment.
 */
private const val START_SPRINT_TAG = "START_SPRINT_TAG"

private const val SELECTED_ISSUE_ID = "SELECTED_ISSUE_ID"

private const val BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG = "BOTTOM_SHEET_MOVE_TO_FRAGMENT_TAG"
private const val COMPLETE_SPRINT_FRAGMENT = "COMPLETE_SPRINT_FRAGMENT"
