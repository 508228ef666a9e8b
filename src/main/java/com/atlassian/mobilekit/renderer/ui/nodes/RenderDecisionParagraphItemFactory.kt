/*
 * Builds RenderDecisionParagraphItem instances for decision nodes. The inline and mark mappers are
 * fixed when the factory is created, while the node and its block mapper are supplied on each
 * create call.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.nodes.DecisionItem
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

class RenderDecisionParagraphItemFactory(
    private val mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    private val mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?
) : RenderItemFactory<DecisionItem> {
    /**
     * Each call returns a new item; no instance is cached or reused.
     */
    override fun create(
        node: DecisionItem,
        mapFunction: (Node) -> UITextItem<*>
    ): RenderDecisionParagraphItem {
        return RenderDecisionParagraphItem(
            node,
            mapFunction,
            mapInlineFunction,
            mapMarkFunction
        )
    }
}
