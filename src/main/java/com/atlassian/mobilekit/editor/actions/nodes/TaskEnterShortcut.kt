/*
 * Configures the Enter-key behaviour that ItemEnterShortcut applies to TaskItem nodes. typesAfter
 * supplies the spec for the task item created after the current one. createEmptyNodeForLiftItem
 * chooses the empty node used when an item is lifted.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.adf.schema.nodes.ListItemNodeSupport
import com.atlassian.mobilekit.adf.schema.nodes.TaskItem
import com.atlassian.mobilekit.adf.schema.nodes.TaskItemNodeSupport
import com.atlassian.mobilekit.adf.schema.prosemirrorutils.hasParentNodeOfType
import com.atlassian.mobilekit.editor.actions.ItemEnterShortcut
import com.atlassian.mobilekit.editor.actions.nodes.utils.createEmptyNode
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeBase
import com.atlassian.prosemirror.model.Schema
import com.atlassian.prosemirror.state.Transaction

class TaskEnterShortcut(private val state: String = "TODO") : ItemEnterShortcut(TaskItem::class) {
    /**
     * A new uuid is drawn on each call, so every created task item gets its own id.
     */
    override fun typesAfter(schema: Schema): List<NodeBase> {
        return listOf(
            NodeBase(
                schema.nodeType(TaskItemNodeSupport.name),
                TaskItemNodeSupport.attrs(uuidGenerator.next(), state)
            )
        )
    }

    override fun createEmptyNodeForLiftItem(tr: Transaction): Pair<Node, Int> {
        val schema = tr.doc.type.schema
        // Inside a list item, lifting yields an empty list item paired with 2. Anywhere else, the
        // parent class decides.
        return if (hasParentNodeOfType(schema.nodeType(ListItemNodeSupport.name), tr.selection)) {
            (createEmptyNode(ListItemNodeSupport.name, null, null, schema, false) to 2)
        } else super.createEmptyNodeForLiftItem(tr)
    }
}
