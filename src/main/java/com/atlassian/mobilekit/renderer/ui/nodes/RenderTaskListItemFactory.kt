/*
 * Builds a RenderTaskListItem for a TaskList node, handing it the node and the mapper that turns
 * child nodes into UI items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.TaskList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

object RenderTaskListItemFactory : RenderItemFactory<TaskList> {
    override fun create(node: TaskList, mapFunction: (Node) -> UITextItem<out Node>): RenderTaskListItem {
        return RenderTaskListItem(node, mapFunction)
    }
}
