package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.Mention
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.components.selection.InlineNodeSelectionHighlight
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * [RenderMentionInlineNodeSupportFactory] is an implementation class for [SelectableInlineNodeRenderFactory<Mention]
 *
 * For Renderer Inline Mention nodes
 *
 * @property isSelfMention function with [Mention]  receiver - if true mention has brightly colored background
 *
 * @see [Mention]
 */
class RenderMentionInlineNodeSupportFactory(
    var isSelfMention: Mention.() -> Boolean = { false },
) : SelectableInlineNodeRenderFactory<Mention>() {

    /**
     * Creating a function that [RenderMentionInlineNodeSupport] is run through when rendering document tree of nodes
     */
    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<Mention> {
        // isSelfMention is read here, so reassigning it affects only renders created afterwards.
        return RenderMentionInlineNodeSupport(isSelfMention, selectionHighlight, AtlasTheme.tokens)
    }

    // Keep this 16dp in step with the background corner radius in RenderMentionInlineNodeSupport.
    @Composable
    override fun initSelectionHighlight() = InlineNodeSelectionHighlight.create(16.dp)
}
