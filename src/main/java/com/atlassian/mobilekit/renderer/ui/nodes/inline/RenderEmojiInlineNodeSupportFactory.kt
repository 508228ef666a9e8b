/*
 * Builds emoji renderers for selectable inline nodes, handing each one the headers provider
 * currently stored in the factory.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider

class RenderEmojiInlineNodeSupportFactory :
    SelectableInlineNodeRenderFactory<Emoji>() {

    private var emojiGlideHeadersProvider: EmojiGlideHeadersProvider? = null

    /**
     * Only renderers created after this call receive the new provider; ones already built keep the
     * value passed to their constructor. Null leaves URL emojis on their fallback text.
     */
    fun setEmojiGlideHeadersProvider(emojiGlideHeadersProvider: EmojiGlideHeadersProvider?) {
        this.emojiGlideHeadersProvider = emojiGlideHeadersProvider
    }

    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<Emoji> =
        RenderEmojiInlineNodeSupport(selectionHighlight = selectionHighlight, emojiGlideHeadersProvider = emojiGlideHeadersProvider)
}
