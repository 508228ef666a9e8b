/*
 * Defines the event name for a failed board inline issue creation.
 */
package com.atlassian.android.jira.core.features.board.inlinecreate.column

private const val BOARD_INLINE_CREATE_FAILED_EVENT = "board_inline_create_failed"
