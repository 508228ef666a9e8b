/*
 * Holds the sprint popup menu item ids and the two state sets that the header's collapse indicator
 * switches between.
 */
@file:JvmName("BacklogHeaderItemViewKt")

package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.android.jira.core.R

internal const val START_SPRINT_OPTION = 1
internal const val EDIT_SPRINT_OPTION = 2
internal const val COMPLETE_SPRINT_OPTION = 3

internal val EXPANDED_STATE = intArrayOf(R.attr.state_expanded)
internal val COLLAPSED_STATE = intArrayOf()
