/*
 * Builds the embed card render item for an embed card node, passing along the function that maps
 * child nodes to items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.EmbedCard
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

object RenderEmbedCardItemFactory : RenderItemFactory<EmbedCard> {
    override fun create(
        node: EmbedCard,
        mapFunction: (Node) -> UITextItem<out Node>,
    ): RenderEmbedCardItem = RenderEmbedCardItem(node, mapFunction)
}
