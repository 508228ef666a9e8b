/*
 * Holds one flag for whether the complete sprint action is visible.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

data class CompleteSprintAppBarState(val isVisible: Boolean)
