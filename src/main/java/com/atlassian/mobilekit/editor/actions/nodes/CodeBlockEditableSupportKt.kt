/*
 * Inserts a code block at the selection inside an already open transaction. A selected node with
 * empty content is converted in place to a code block, while a node that has content gets a new
 * code block placed after it. The insertion is then reported to the event handler.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.CodeBlockNodeSupport
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertAfter
import com.atlassian.mobilekit.editor.actions.nodes.utils.insertParagraphIfDocEmpty
import com.atlassian.mobilekit.editor.actions.nodes.utils.node
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

internal fun Transaction.insertCodeBlock(eventHandler: EditorEventHandler?, inputMethod: InputMethod) {
    val schema = doc.type.schema
    // This step runs before the selection is read, so the node lookup below sees the document
    // after any paragraph has been added.
    insertParagraphIfDocEmpty()
    val nodeAtSelection: Node? = selection.node()
    if (nodeAtSelection != null) {
        // Empty content means no text would be lost, so the existing block's type is changed over
        // the selection range instead of adding a sibling.
        if (nodeAtSelection.content == Fragment.empty) {
            setBlockType(
                selection._from.pos,
                selection._to.pos,
                schema.nodeType(CodeBlockNodeSupport.name)
            )
        } else {
            insertAfter(schema.node(CodeBlockNodeSupport.name), nodeAtSelection)
        }
    }
    eventHandler?.nodeInserted(inputMethod, CodeBlockNodeSupport.name)
}
