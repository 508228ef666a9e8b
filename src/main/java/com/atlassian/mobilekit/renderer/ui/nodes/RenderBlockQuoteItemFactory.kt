/*
 * Supplies block-quote render items: each create call wraps the given BlockQuote node and
 * child-mapping function in a new RenderBlockQuoteItem.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.BlockQuote
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal object RenderBlockQuoteItemFactory : RenderItemFactory<BlockQuote> {
    override fun create(node: BlockQuote, mapFunction: (Node) -> UITextItem<*>): RenderBlockQuoteItem =
        RenderBlockQuoteItem(node, mapFunction)
}
