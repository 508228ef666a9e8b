/*
 * Shared constants for column row holders: a label length limit, the displayable estimate range,
 * and expanded and collapsed drawable state sets.
 */
@file:JvmName("ColumnLineItemHolderKt")

package com.atlassian.android.jira.core.features.board.presentation

import com.atlassian.android.jira.core.features.board.R

private const val LABEL_LIMIT = 15

const val MIN_DISPLAYBLE_ESTIMATE = 0

const val MAX_DISPLAYBLE_ESTIMATE = 100

internal val EXPANDED_STATE = intArrayOf(R.attr.state_expanded)

internal val COLLAPSED_STATE = intArrayOf()
