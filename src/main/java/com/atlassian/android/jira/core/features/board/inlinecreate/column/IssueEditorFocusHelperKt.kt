/*
 * Bundle keys that IssueEditorFocusHelper uses to save and restore its state.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

internal const val EDITOR_COLUMN = "editor_column"
internal const val CREATE_ID = "create_id"
internal const val EDITOR_SHOW_KEYBOARD = "editor_show_keyboard"
