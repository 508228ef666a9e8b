/*
 * Editing support for ordered lists. It wires up backspace, insertion and enter keyboard shortcuts
 * and a quick-insert menu entry that inserts an ordered list. The toolbar property is overridden
 * so that the insertion shortcut always sees the same toolbar as this support.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.lists.ListEnterShortcut
import com.atlassian.mobilekit.editor.actions.nodes.lists.ListItemBackspaceShortcut
import com.atlassian.mobilekit.editor.toolbar.NativeEditorToolbar
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.R
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.InputMethod

class OrderedListEditableSupport : EditableSupportWithToolbar<OrderedList>() {
    /**
     * Takes the toolbar value current at construction. The setter below pushes every later
     * assignment into this shortcut as well.
     */
    private val insertionShortcut = ListInsertionShortcut(toolbar)

    override var toolbar: NativeEditorToolbar?
        get() = super.toolbar
        set(value) {
            // The shortcut is updated before the backing value, so both hold the new toolbar once
            // the setter returns.
            insertionShortcut.toolbar = value
            super.toolbar = value
        }

    override val shortcuts: List<KeyboardShortcut> = listOf(
        ListItemBackspaceShortcut,
        insertionShortcut,
        ListEnterShortcut,
    )

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> = listOf(
        QuickInsertToolbarItem(
            QuickInsertOption.ORDERED_LIST,
            title = R.string.editor_fullpage_toolbar_order_list_button_tooltip,
            action = InsertListMenuAction(OrderedListNodeSupport, InputMethod.QUICK_INSERT),
        ),
    )
}
