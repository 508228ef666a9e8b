/*
 * Describes one menu entry: its action, name and icon resources, an enabled flag, and a sort order
 * that defaults to Alphabetical.
 */
package com.atlassian.mobilekit.editor.toolbar

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.atlassian.mobilekit.editor.actions.MenuAction

data class MenuToolbarItem(
    val action: MenuAction,
    @StringRes val name: Int,
    @DrawableRes val icon: Int,
    val enabled: Boolean = true,
    val sortOrder: MenuToolbarItemSortOrder = MenuToolbarItemSortOrder.Alphabetical
)
