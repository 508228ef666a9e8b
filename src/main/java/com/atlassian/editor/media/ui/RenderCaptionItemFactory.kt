/*
 * Turns a caption node into a text paragraph item for the renderer. The factory holds the inline
 * and mark mapping functions and passes them to each new RenderTextParagraphItem, together with
 * the node and the child mapping function given on each call.
 */
package com.atlassian.editor.media.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.SpanStyle
import com.atlassian.editor.media.adf.Caption
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.mobilekit.renderer.ui.nodes.RenderTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.nodes.inline.InlineNodeRender
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node

/**
 * A caption renders as a text paragraph in the editor's caption style.
 */
internal class RenderCaptionItemFactory(
    private val mapInlineFunction: (Node) -> InlineNodeRender<Node>,
    private val mapMarkFunction: @Composable (Mark, Any?) -> SpanStyle?,
) : RenderItemFactory<Caption> {

    /**
     * baseStyleOverride is passed as a lambda, so the caption style is read from AtlasTheme each
     * time the item calls it, not once when create runs.
     */
    override fun create(
        node: Caption,
        mapFunction: (Node) -> UITextItem<out Node>,
    ): RenderTextParagraphItem<Caption> = RenderTextParagraphItem(
        item = node,
        mapFunction = mapFunction,
        mapInlineFunction = mapInlineFunction,
        mapMarkFunction = mapMarkFunction,
        baseStyleOverride = { AtlasTheme.textStyles.editor.caption },
    )
}
