/*
 * Wraps one visibility flag for the project settings action as an inline value class.
 */
package com.atlassian.android.jira.core.features.board.appbar.presentation

@JvmInline
value class ProjectSettingsAppBarState(val isVisible: Boolean)
