/*
 * Editing support for Expand nodes. It registers the Expand backspace shortcut and offers an
 * insert-menu entry and a quick-insert entry for adding an expand. Both entries are offered only
 * when the add flag of the inherited options is set.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR

class ExpandEditableSupport(options: ExpandOptions) : ExpandTypeEditableSupport<Expand>(options) {
    /**
     * Built once at construction, with the backspace handling taken from the shared
     * ExpandBackspaceShortcut singleton.
     */
    override val shortcuts: List<KeyboardShortcut> = listOf(ExpandBackspaceShortcut)

    /**
     * Reads the inherited options property rather than the constructor argument, so it follows the
     * latest configure call; listOfNotNull turns the disabled case into an empty list.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
        listOfNotNull(
            MenuToolbarItem(
                action = AddExpandMenuAction,
                name = R.string.editor_insert_menu_insert_expand,
                icon = ToolbarR.drawable.ic_insert_expand,
            ).takeIf { options.enableAdd },
        )

    /**
     * Uses the same gate as the insert menu: listOfIf yields the quick-insert entry only when
     * enableAdd is true.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOfIf(
            options.enableAdd,
            QuickInsertToolbarItem(
                option = QuickInsertOption.EXPAND,
                title = R.string.editor_insert_menu_insert_expand,
                action = AddExpandQuickInsertAction,
            ),
        )
}
