package com.atlassian.android.jira.core.features.board.presentation.state

import com.atlassian.android.jira.core.features.board.inlinecreate.InlineCreateLocation

/**
 * Represents the edit state of a board in as far as item creation goes.
 */
sealed class BoardInlineCreateEditingState {
    object NotEditing : BoardInlineCreateEditingState()
    /**
     * Only one location can be in inline editing at a time, because the state holds a single
     * location.
     */
    data class Editing(val location: InlineCreateLocation) : BoardInlineCreateEditingState()
}
