/*
 * Holds whether undo and redo are available; both default to false.
 */
package com.atlassian.mobilekit.editor

data class UndoRedoState(
    val isUndoEnabled: Boolean = false,
    val isRedoEnabled: Boolean = false,
)
