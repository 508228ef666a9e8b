/*
 * Describes one insert menu row, and clicking it runs its action with the supplied
 * ToolbarCallback.
 */
package com.atlassian.mobilekit.module.editor.toolbar

import com.atlassian.mobilekit.module.editor.ToolbarCallback

@Suppress("unused")
interface PopupItem {
    val icon: Int
    val label: Int
    val isEnabled: Boolean
    val action: (ToolbarCallback) -> Unit

    fun onClick(callback: ToolbarCallback) = action(callback)
}
