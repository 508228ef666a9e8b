/*
 * A popup entry with label, drawable icon and enabled flag; onClick just hands the callback to
 * action.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import androidx.annotation.DrawableRes
import kotlin.Unit

interface PopupItem {
    val label: Int
    @get:DrawableRes
    val icon: Int
    val action: (ToolbarCallback) -> Unit
    val isEnabled: Boolean
    fun onClick(callback: ToolbarCallback) {
        action(callback)
    }
}
