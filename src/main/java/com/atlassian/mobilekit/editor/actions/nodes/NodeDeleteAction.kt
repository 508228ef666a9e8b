/*
 * Toolbar action that removes a node and reports the removal to the event handler. It can
 * optionally remove the enclosing parent when the node is that parent's only child.
 */
package com.atlassian.mobilekit.editor.actions.nodes

import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.configuration.AdfExperiments
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.toolbar.ToolbarActionItem
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.state.Transaction

class NodeDeleteAction(
    private val deleteParentIfLastChild: Boolean = false,
) : NodeAction<Node> {

    override fun Transaction.process(
        pos: Int,
        node: Node,
        key: String,
        value: String?,
        colorTokens: AdsColorTokens,
        eventHandler: EditorEventHandler?,
        adfExperiments: AdfExperiments?,
    ) {
        // The parent is removed only if resolving the node succeeds and the parent has exactly one
        // child, which is this node. Otherwise the code falls through and deletes just the node.
        if (deleteParentIfLastChild) {
            val resolvedPos = doc.resolve(node)
            val parent = resolvedPos?.parent
            if (resolvedPos != null && parent != null && parent.childCount == 1 && parent.firstChild == node) {
                // Deletes from just before to just after the parent at the resolved depth, so the
                // parent node and its only child both go. The event still names the child node.
                delete(resolvedPos.before(resolvedPos.depth), resolvedPos.after(resolvedPos.depth))
                eventHandler?.nodeDeleted(InputMethod.TOOLBAR, node, "NodeDeleteAction")
                return
            }
        }

        // Deletes the node's own span. For example, pos 10 with nodeSize 4 removes positions 10 up
        // to 14.
        delete(pos, pos + node.nodeSize)
        eventHandler?.nodeDeleted(InputMethod.TOOLBAR, node, "NodeDeleteAction")
    }

    override fun toolbarItem(): ToolbarActionItem.BasicToolbarItem<NodeDeleteAction> =
        ToolbarActionItem.BasicToolbarItem(
            this,
            title = R.string.editor_node_action_delete,
            icon = R.drawable.ic_ne_toolbar_delete,
        )

    /**
     * Equality depends only on the flag, so two instances with the same setting compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        other as NodeDeleteAction

        return deleteParentIfLastChild == other.deleteParentIfLastChild
    }

    override fun hashCode(): Int = deleteParentIfLastChild.hashCode()
}
