package com.atlassian.mobilekit.module.editor

/**
 * Moves the toolbar between its menus.
 */
interface TransitionDelegate {
    /**
     * Shows the insert menu, as a popup below the toolbar when [showInAnchor] is true and as a
     * bottom sheet otherwise.
     */
    fun showInsertMenu(showInAnchor: Boolean = false)
}
