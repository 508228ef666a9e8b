package com.atlassian.android.jira.core.features.board.domain

/**
 * An update to the selected board filter labels
 */
sealed class LabelFilterUpdate {
    /**
     * Clears every selected label at once, instead of a Deselect per label.
     */
    object ClearAll : LabelFilterUpdate()

    data class Select(val label: String) : LabelFilterUpdate()

    data class Deselect(val label: String) : LabelFilterUpdate()
}
