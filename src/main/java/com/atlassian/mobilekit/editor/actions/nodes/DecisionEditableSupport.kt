/*
 * Sets which keyboard shortcuts and insert-menu entries decision items get. The isDecisionEnabled
 * flag controls only the insertion shortcut and both menu entries. The backspace and enter
 * shortcuts apply either way.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption

internal class DecisionEditableSupport(private val isDecisionEnabled: Boolean) : EditableSupport<DecisionItem> {
    /**
     * When isDecisionEnabled is false, listOfNotNull drops the null placeholder, so the list holds
     * two entries: the backspace shortcut and a new enter shortcut.
     */
    override val shortcuts: List<KeyboardShortcut> = listOfNotNull(
        if (isDecisionEnabled) DecisionInsertionShortcut else null,
        DecisionBackspaceShortcut,
        DecisionEnterShortcut()
    )
    override val deleteParentIfLastChild = true

    /**
     * Yields an empty list when the flag is false; otherwise it yields one menu item that runs
     * AddDecisionMenuAction with the insert-decision icon.
     */
    override fun insertMenuItems() =
        listOfNotNull(if (isDecisionEnabled) MenuToolbarItem(AddDecisionMenuAction, R.string.editor_insert_menu_insert_decision, icon = com.atlassian.mobilekit.editor.toolbar.R.drawable.ic_insert_decision) else null)

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> = listOfIf(
        isDecisionEnabled,
        QuickInsertToolbarItem(
            option = QuickInsertOption.DECISION,
            title = R.string.editor_insert_menu_insert_decision,
            action = AddDecisionMenuAction,
        )
    )
}
