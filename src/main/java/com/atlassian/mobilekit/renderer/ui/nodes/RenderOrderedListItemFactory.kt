/*
 * A stateless singleton that wraps each ordered list node in a RenderOrderedListItem; it takes no
 * options.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.OrderedList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

object RenderOrderedListItemFactory : RenderItemFactory<OrderedList> {
    override fun create(node: OrderedList, mapFunction: (Node) -> UITextItem<*>) =
        RenderOrderedListItem(node, mapFunction)
}
