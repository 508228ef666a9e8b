package com.atlassian.android.jira.core.features.board.appbar.presentation

/**
 * View state for the add column menu item in the app bar
 */
data class AddColumnAppBarState(
    val isMenuItemVisible: Boolean
)
