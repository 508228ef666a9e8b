/*
 * Scrolls the editor to the selection cursor by delegating to scrollToVisibleNodeCursor.
 */
package com.atlassian.mobilekit.editor

internal suspend fun scrollToSelectionCursor(state: AdfEditorState) {
    scrollToVisibleNodeCursor(state)
}
