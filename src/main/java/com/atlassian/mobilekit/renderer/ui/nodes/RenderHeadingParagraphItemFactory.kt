/*
 * Creates heading render items. The inline-node and mark mapping functions are fixed once at
 * construction. Each item built also gets the per-call function that maps child nodes.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

internal class RenderHeadingParagraphItemFactory(
    private val mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    private val mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?,
) : RenderItemFactory<Heading> {

    /**
     * Every item from this factory shares the same inline and mark mapping functions. Only
     * mapFunction and the node vary between calls.
     */
    override fun create(
        node: Heading,
        mapFunction: (Node) -> UITextItem<out Node>,
    ): RenderHeadingParagraphItem = RenderHeadingParagraphItem(node, mapFunction, mapInlineFunction, mapMarkFunction)
}
