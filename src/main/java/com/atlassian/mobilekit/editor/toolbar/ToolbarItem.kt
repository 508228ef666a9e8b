package com.atlassian.mobilekit.editor.toolbar

/**
 * One item that a node action shows in the adaptive toolbar: an action item or a group of them.
 * Items are not selected unless they say so.
 */
sealed interface ToolbarItem {
    val isSelected: Boolean
        get() = false
}
