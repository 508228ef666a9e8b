/*
 * Builds an editor command that indents the selected list items and dispatches the change only
 * when the result passes the nesting check and actually alters the document. Outside a list it
 * returns false.
 */
package com.atlassian.mobilekit.adf.schema.commands

import com.atlassian.mobilekit.adf.schema.actions.indentListItemsSelected
import com.atlassian.mobilekit.adf.schema.common.getListItemAttributes
import com.atlassian.mobilekit.adf.schema.common.hasValidListIndentationLevel
import com.atlassian.mobilekit.adf.schema.utils.findFirstParentListNode
import com.atlassian.mobilekit.adf.schema.utils.isInsideListItem
import com.atlassian.mobilekit.adf.schema.utils.isInsideTableCell
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.history.closeHistory
import com.atlassian.prosemirror.state.PMEditorState
import com.atlassian.prosemirror.state.Transaction

fun indentList(
    eventHandler: EditorEventHandler?,
    inputMethod: InputMethod
): (PMEditorState, ((Transaction) -> Unit)?) -> Boolean = indentList@{ state, dispatch ->
    val tr = state.tr
    val pos = tr.selection._from
    if (isInsideListItem(tr)) {
        // Closes the undo history group first, so the indent becomes its own undo step.
        tr.closeHistory()

        val listItemAttributes = getListItemAttributes(pos)
        val firstParentListNodeInfo = findFirstParentListNode(pos)
        // An item with indent level 0 and index 0 is the first top-level item, which has nothing
        // above it to nest under.
        if (firstParentListNodeInfo != null && (listItemAttributes.indentLevel != 0 || listItemAttributes.itemIndex != 0)) {
            indentListItemsSelected(tr)
            if (hasValidListIndentationLevel(tr, 6) && tr.docChanged) {
                val pmNodeWithPos = firstParentListNodeInfo.second
                eventHandler?.listIndented(inputMethod, pmNodeWithPos.type)
                dispatch?.invoke(tr)
                return@indentList true
            }
            // Returns true even when nothing is dispatched, so the key is consumed instead of
            // passed on.
            return@indentList true
        }

        return@indentList !isInsideTableCell(tr)
    } else {
        return@indentList false
    }
}
