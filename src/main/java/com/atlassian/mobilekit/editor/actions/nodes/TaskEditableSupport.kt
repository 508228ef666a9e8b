package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.editor.actions.KeyboardShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption

internal class TaskEditableSupport(
    private val isActionEnabled: Boolean
) : EditableSupport<TaskItem> {
    /**
     * Only the insertion shortcut is gated. Backspace and Enter stay registered so existing tasks
     * can still be edited when actions are disabled.
     */
    override val shortcuts: List<KeyboardShortcut> = listOfNotNull(
        TaskInsertionShortcut.takeIf { isActionEnabled },
        TaskBackspaceShortcut,
        TaskEnterShortcut()
    )

    /**
     * Empty list when actions are disabled.
     */
    override fun insertMenuItems(): List<MenuToolbarItem> =
        listOfNotNull(
            AddTaskMenuAction.menuItem.takeIf { isActionEnabled }
        )

    /**
     * Offers the action quick-insert entry only when actions are enabled.
     */
    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> =
        listOfIf(
            isActionEnabled,
            QuickInsertToolbarItem(
                type = QuickInsertOption.ACTION,
                title = R.string.editor_insert_menu_insert_action,
                action = AddTaskMenuAction
            )
        )
}
