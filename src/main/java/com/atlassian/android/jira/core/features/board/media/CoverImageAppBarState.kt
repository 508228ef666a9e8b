/*
 * Holds whether cover images show and whether board config is editable.
 */
package com.atlassian.android.jira.core.features.board.media

data class CoverImageAppBarState(val isEnabled: Boolean, val canEditBoardConfig: Boolean)
