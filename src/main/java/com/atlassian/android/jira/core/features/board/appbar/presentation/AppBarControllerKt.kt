/*
 * Fragment tags and the saved-state key that AppBarController uses for dialog lookup and instance
 * state.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

internal const val BOARDS_SEARCH = "BOARDS_SEARCH"

internal const val SHOW_ERROR_FRAGMENT_TAG = "SHOW_ERROR_DIALOG_FRAGMENT"

internal const val BOARD_ACTIONS_FRAGMENT_TAG = "BOARD_ACTIONS"

internal const val IS_APP_BAR_EXPANDED = "is_app_bar_expanded"
