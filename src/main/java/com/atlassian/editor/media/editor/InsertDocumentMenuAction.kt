/*
 * Menu action for inserting a document: process notifies the event handler that a media flow
 * started, then asks the launcher to open a document picker.
 */
package com.atlassian.editor.media.editor

import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.MenuAction
import com.atlassian.mobilekit.editor.core.R
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItemSortOrder
import com.atlassian.mobilekit.editor.toolbar.R as ToolbarR
import com.atlassian.mobilekit.events.EditorEventHandler

class InsertDocumentMenuAction(
    private val launcherToolbarHandler: MediaActivityLauncher?,
) : MenuAction {

    val menuItem = MenuToolbarItem(
        action = this,
        name = R.string.editor_insert_menu_insert_document,
        icon = ToolbarR.drawable.ic_insert_document,
        sortOrder = MenuToolbarItemSortOrder.Priority(4),
    )

    override fun process(state: AdfEditorState, eventHandler: EditorEventHandler?) {
        eventHandler?.mediaFLowInitiated()
        launcherToolbarHandler?.launchPickDocument(arrayOf("*/*"))
    }
}
