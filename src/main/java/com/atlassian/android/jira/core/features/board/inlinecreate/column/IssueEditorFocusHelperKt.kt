package com.atlassian.android.jira.core.features.board.inlinecreate.column

/**
 * Bundle keys for the state saved by IssueEditorFocusHelper.
 */
private const val EDITOR_COLUMN = "editor_column"
private const val CREATE_ID = "create_id"
private const val EDITOR_SHOW_KEYBOARD = "editor_show_keyboard"
