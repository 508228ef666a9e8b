/*
 * Returns the shared RenderInsertLinkInlineNode object for every insert-link node, without reading
 * the node.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import com.atlassian.mobilekit.adf.schema.nodes.InsertLink

class RenderInsertLinkInlineNodeFactory : RenderInlineItemFactory<InsertLink> {
    override fun create(node: InsertLink): InlineNodeRender<InsertLink> =
        RenderInsertLinkInlineNode
}
