/*
 * Registers the table node with the insert menu, the quick insert list and the node action
 * toolbar, and provides a transaction step that inserts a new table. The menu and quick insert
 * entries depend on enableAdd, and the table dropdown depends on enableEdit. Both flags are read
 * from the options that configure refreshes, so each list is simply empty when its flag is off.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.TableOptions
import com.atlassian.mobilekit.editor.actions.nodes.utils.emptyTableWithCells
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNodeWithReplaceSelection
import com.atlassian.mobilekit.editor.actions.nodes.utils.listOfIf
import com.atlassian.mobilekit.editor.core.R as CoreR
import com.atlassian.mobilekit.editor.toolbar.MenuToolbarItem
import com.atlassian.mobilekit.editor.toolbar.QuickInsertToolbarItem
import com.atlassian.mobilekit.editor.toolbar.internal.quickinsert.QuickInsertOption
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.state.Transaction

internal class TableEditableSupport(private var options: TableOptions) : EditableSupport<Table> {
    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // Missing configuration falls back to default TableOptions and overwrites the
        // constructor's value.
        options = configurationProvider.configuration(TableOptions::class) ?: TableOptions()
    }

    override fun insertMenuItems(): List<MenuToolbarItem> {
        return listOfNotNull(
            MenuToolbarItem(
                action = AddTableMenuAction,
                name = CoreR.string.editor_insert_menu_insert_table,
                icon = R.drawable.ic_ne_insert_table,
            ).takeIf { options.enableAdd },
        )
    }

    override fun quickInsertMenuItems(): List<QuickInsertToolbarItem> {
        // enableAdd is the condition given to listOfIf, just as takeIf gates the insert menu entry
        // above.
        return listOfIf(
            options.enableAdd,
            QuickInsertToolbarItem(
                option = QuickInsertOption.TABLE,
                title = CoreR.string.editor_insert_menu_insert_table,
                action = AddTableQuickInsertAction,
            ),
        )
    }

    override fun additionalNodeActions(
        node: Table,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<TableTableOptionsDropdownAction<Table>> {
        // Gives a one-element list when editing is enabled and an empty list otherwise.
        return listOfNotNull(
            TableTableOptionsDropdownAction<Table>(node).takeIf { options.enableEdit },
        )
    }
}

/**
 * Replaces the current selection with a new 3 by 3 table whose first row is a header row. The
 * table is built from the document's own schema.
 */
internal fun Transaction.insertTable(eventHandler: EditorEventHandler?, inputMethod: InputMethod) {
    insertNodeWithReplaceSelection(
        newNode = emptyTableWithCells(doc.type.schema, rows = 3, columns = 3, headerRow = true),
        offset = 4
    )
    // The event records the table node's type name rather than the inserted node itself, together
    // with how the insert was triggered; nothing is sent when the handler is null.
    eventHandler?.nodeInserted(
        inputMethod = inputMethod,
        node = TableNodeSupport.name
    )
}
