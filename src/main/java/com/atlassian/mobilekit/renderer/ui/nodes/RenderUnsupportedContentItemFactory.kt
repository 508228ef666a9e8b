/*
 * Wraps an UnsupportedBlock node in a RenderUnsupportedContentItem together with the mapper for
 * child nodes.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedBlock
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

object RenderUnsupportedContentItemFactory : RenderItemFactory<UnsupportedBlock> {
    override fun create(node: UnsupportedBlock, mapFunction: (Node) -> UITextItem<out Node>): RenderUnsupportedContentItem {
        return RenderUnsupportedContentItem(node, mapFunction)
    }
}
