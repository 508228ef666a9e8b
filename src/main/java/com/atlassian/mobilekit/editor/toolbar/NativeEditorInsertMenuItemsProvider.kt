/*
 * Supplies the insert menu by turning every insert menu item from the support registry into a
 * popup item bound to the current toolbar.
 */
package com.atlassian.mobilekit.editor.toolbar

import android.content.Context
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.actions.EditableSupportRegistry
import com.atlassian.mobilekit.editor.toolbar.internal.InsertMenuItemsProvider

// Has a dependency to PopupItem that is implemented by NativeEditorPopupItem
internal class NativeEditorInsertMenuItemsProvider(
    private val editableSupportRegistry: EditableSupportRegistry,
    private var nativeEditorToolbar: NativeEditorToolbar?,
    private var context: Context,
    private val adfExperiments: AdfExperiments? // when null, insert menu open is not tracked
) : InsertMenuItemsProvider {

    /**
     * Rebuilt on each read, and each read also reports the insert menu as opened when experiments
     * are set, so reading it twice reports twice.
     */
    override val insertMenuItems: List<NativeEditorPopupItem>
        get() {
            val actions = editableSupportRegistry.allInsertMenuItems(context)
                .map {
                    it.toPopupItem(nativeEditorToolbar)
                }
            adfExperiments?.insertMenuOpened()
            return actions
        }

    fun update(nativeEditorToolbar: NativeEditorToolbar?) {
        this.nativeEditorToolbar = nativeEditorToolbar
    }
}
