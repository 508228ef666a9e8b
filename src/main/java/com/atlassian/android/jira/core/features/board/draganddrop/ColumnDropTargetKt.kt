/*
 * Card content alpha for enabled and disabled drop-target columns.
 */
@file:JvmName("ColumnDropTargetKt")

package com.atlassian.android.jira.core.features.board.draganddrop

internal const val ALPHA_DISABLED = 0.2f

internal const val ALPHA_ENABLED = 1f
