/*
 * Turns a typed list marker into list nodes. processOrderedListInsertion recognises a numbered
 * marker and hands it to insertListNodePreservingContent. That function runs the insertion in one
 * transaction, reports each inserted node to the event handler and turns failures into a false
 * result.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.OrderedListNodeSupport
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.applyTransaction
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertNodePreservingContent
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

internal fun processOrderedListInsertion(
    text: String,
    state: AdfEditorState,
    eventHandler: EditorEventHandler?
): Boolean {
    // matchEntire needs the whole text to be one to three digits and a dot. "12." gives group
    // "12", an offset of 3 covering the dot and a list starting at 12, while "1234." or "a."
    // return false.
    val result = "(\\d{1,3})\\.".toRegex().matchEntire(text)
    result?.groupValues?.getOrNull(1)?.let {
        return insertListNodePreservingContent(
            state = state,
            nodeName = ListItemNodeSupport.name,
            offset = it.length + 1,
            eventHandler = eventHandler,
            wrapperNode = OrderedListNodeSupport.name,
            wrapperAttrs = OrderedListNodeSupport.attrs(it.toInt()),
            inputMethod = InputMethod.KEYBOARD_SHORTCUT
        )
    }
    return false
}

internal fun insertListNodePreservingContent(
    state: AdfEditorState,
    nodeName: String,
    offset: Int,
    eventHandler: EditorEventHandler?,
    wrapperNode: String,
    wrapperAttrs: Map<String, Any>?,
    inputMethod: InputMethod
): Boolean {
    try {
        state.applyTransaction { val transaction = this
            transaction.insertNodePreservingContent(
                offset,
                nodeName,
                wrapperNode,
                wrapperAttrs
            ).forEach {
                eventHandler?.nodeInserted(inputMethod, it.type.name)
            }
        }
        return true
    } catch (ex: Exception) {
        Sawyer.d(
            "InsertionSpaceShortcuts",
            ex,
            "Failed to apply transaction(s) when processing insertion for $nodeName"
        )
    }
    return false
}
