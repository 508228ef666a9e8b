/*
 * Creates a RenderBlockCardItem for a block card node and passes the mapping function through
 * unchanged.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BlockCard
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal object RenderBlockCardItemFactory : RenderItemFactory<BlockCard> {
    override fun create(node: BlockCard, mapFunction: (Node) -> UITextItem<out Node>): RenderBlockCardItem {
        return RenderBlockCardItem(node, mapFunction)
    }
}
