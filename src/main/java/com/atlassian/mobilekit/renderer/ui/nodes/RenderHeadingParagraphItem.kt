/*
 * Renders a heading as a text paragraph. All paragraph layout and inline or mark handling come
 * from the base class. Only the top padding and the text style change, and both are looked up from
 * the heading's level.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Dp
import com.atlassian.mobilekit.adf.schema.nodes.Heading
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

internal class RenderHeadingParagraphItem(
    heading: Heading,
    mapFunction: (Node) -> UITextItem<*>,
    mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?,
) : RenderTextParagraphItem<Heading>(heading, mapFunction, mapInlineFunction, mapMarkFunction) {

    /**
     * Padding and style both come from the same HeadingData lookup on item.level, so each level
     * keeps its spacing and type together.
     */
    @Composable
    override fun defaultTopPadding(): Dp = HeadingData.from(item.level).defaultTopPadding()

    @Composable
    override fun getStyle(): TextStyle = HeadingData.from(item.level).textStyle()
}
