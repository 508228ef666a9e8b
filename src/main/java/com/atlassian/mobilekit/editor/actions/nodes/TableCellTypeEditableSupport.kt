/*
 * Builds the toolbar actions shown for a selected table cell, gated by table options. Until
 * configure runs, the options passed to the constructor apply. When enableEdit is false, every
 * entry is dropped and the list is empty.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import android.os.Parcelable
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.TableCell
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.ConfigurationProvider
import com.atlassian.mobilekit.editor.TableOptions
import com.atlassian.mobilekit.editor.actions.nodes.utils.findParentTable
import com.atlassian.prosemirror.model.Node

abstract class TableCellTypeEditableSupport<T : TableCell>(private var options: TableOptions) : EditableSupport<T> {
    @Composable
    override fun configure(configurationProvider: ConfigurationProvider) {
        // When the provider has no TableOptions, the options reset to defaults rather than keeping
        // the constructor's value.
        options = configurationProvider.configuration(TableOptions::class) ?: TableOptions()
    }

    override fun nodeActions(
        node: T,
        isDarkMode: Boolean,
        colorTokens: AdsColorTokens,
        nodeData: Parcelable?,
        editorState: AdfEditorState,
    ): List<NodeAction<out Node>> {
        // When this is null, only the table dropdown is left out; the separator after it stays, so
        // the list then starts with a separator.
        val parentTable = findParentTable(node, editorState)
        return listOfNotNull(
            parentTable?.let { TableTableOptionsDropdownAction<Node>(it) }.takeIf { options.enableEdit },
            Separator.takeIf { options.enableEdit },
            TableCellOptionsDropdownAction(node, editorState.mainSelection).takeIf { options.enableEdit },
            Separator.takeIf { options.enableEdit },
            TableCellColourChangeAction(node.background, isDarkMode).takeIf { options.enableEdit },
        )
    }
}
