/*
 * Builds the render item for a document root node by wrapping the node with the function that maps
 * its child nodes to items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Doc
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

object RenderDocItemFactory : RenderItemFactory<Doc> {
    override fun create(
        node: Doc,
        mapFunction: (Node) -> UITextItem<out Node>,
    ): RenderDocItem = RenderDocItem(node, mapFunction)
}
