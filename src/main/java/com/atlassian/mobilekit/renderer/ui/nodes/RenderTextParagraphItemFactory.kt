/*
 * Turns a Paragraph node into a RenderTextParagraphItem, joining the inline-node and mark mappers
 * fixed at construction with the child mapper given on each create call.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

class RenderTextParagraphItemFactory(
    private val mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    private val mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?
) : RenderItemFactory<Paragraph> {
    /**
     * Each call returns a new item; the composable mark mapper is only passed through here, since
     * it can be invoked only from composition.
     */
    override fun create(node: Paragraph, mapFunction: (Node) -> UITextItem<out Node>): RenderTextParagraphItem<Paragraph> {
        return RenderTextParagraphItem(mapInlineFunction = mapInlineFunction, item = node,
            mapFunction = mapFunction, mapMarkFunction = mapMarkFunction)
    }
}
