package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TableNodeSupport
import com.atlassian.mobilekit.editor.actions.nodes.utils.emptyTableWithCells
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNodeWithReplaceSelection
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.state.Transaction

/**
 * Replaces the current selection with a 3x3 table whose first row is header cells, then reports
 * the insertion; the report is skipped when eventHandler is null.
 */
internal fun Transaction.insertTable(eventHandler: EditorEventHandler?, inputMethod: InputMethod?) {
    insertNodeWithReplaceSelection(
        node = doc.type.schema.emptyTableWithCells(rows = 3, cols = 3, withHeaderRow = true),
        em = 4
    )
    eventHandler?.nodeInserted(
        inputMethod = inputMethod,
        nodeName = TableNodeSupport.name
    )
}
