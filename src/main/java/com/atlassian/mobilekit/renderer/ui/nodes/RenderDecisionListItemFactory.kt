/*
 * Stateless singleton that turns a decision list node into a render item carrying the given
 * mapping function.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.DecisionList
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal object RenderDecisionListItemFactory : RenderItemFactory<DecisionList> {
    /**
     * Builds a new item on every call, and nothing is cached.
     */
    override fun create(
        node: DecisionList,
        mapFunction: (Node) -> UITextItem<*>,
    ): RenderDecisionListItem = RenderDecisionListItem(node, mapFunction)
}
