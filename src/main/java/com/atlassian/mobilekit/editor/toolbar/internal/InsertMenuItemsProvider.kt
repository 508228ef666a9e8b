package com.atlassian.mobilekit.editor.toolbar.internal

/**
 * Supplies the entries of the toolbar's insert menu each time it opens.
 */
interface InsertMenuItemsProvider {
    val insertMenuItems: List<PopupItem>
}
