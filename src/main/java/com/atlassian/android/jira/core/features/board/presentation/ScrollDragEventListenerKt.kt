/*
 * Holds the log tag used by ScrollDragEventListener's debug logging.
 */
@file:JvmName("ScrollDragEventListenerKt")

package com.atlassian.android.jira.core.features.board.presentation

internal const val TAG = "ScrollDragEventListener"
