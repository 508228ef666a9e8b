package com.atlassian.android.jira.core.features.board.draganddrop

/**
 * The column DnD "state"
 */
enum class ColumnDndState {
    /**
     * Inactive and Disabled columns get no drop target and accept no drop.
     */
    Inactive,
    Disabled,
    /**
     * This column is the source of the drag
     */
    TransitionSource,
    /**
     * This column is the target of the drag
     */
    TransitionTarget,
    /**
     * Dragging can be used to rank issues in this column
     */
    RankTarget
}
