/*
 * Supplies insert menu items by building a new InsertPopupData from the editor configuration and
 * view model on every read of insertMenuItems.
 */
package com.atlassian.mobilekit.editor.toolbar.internal

import com.atlassian.mobilekit.editor.AdfEditorConfiguration

internal class DefaultInsertMenuItemsProvider(private val config: AdfEditorConfiguration, private val viewModel: EditorToolbarVM) :
    InsertMenuItemsProvider {

    override val insertMenuItems: List<PopupItem>
        get() = InsertPopupData(config, viewModel).insertItems
}
