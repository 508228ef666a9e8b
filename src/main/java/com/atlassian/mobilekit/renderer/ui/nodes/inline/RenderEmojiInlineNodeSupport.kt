/*
 * Draws an ADF emoji node inline as a bundled bitmap, as an image loaded by URL through Glide, or
 * as plain text. renderInlineNode reads the parent node's text style and sizes the emoji against
 * it. It then picks one of these paths from the EmojiData passed in. The URL path first fetches
 * request headers from the optional headers provider on a background coroutine, and shows the
 * fallback text until they arrive.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.times
import com.atlassian.mobilekit.adf.schema.nodes.Emoji
import com.atlassian.mobilekit.adf.schema.nodes.EmojiData
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.LocalParentNodeProvider
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.prosemirror.model.wrapMarks
import com.bumptech.glide.load.model.Headers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class RenderEmojiInlineNodeSupport constructor(
    selectionHighlight: HighlightSelection,
    private val emojiGlideHeadersProvider: EmojiGlideHeadersProvider?,
) : SelectableInlineNodeRender<Emoji>(selectionHighlight) {

    @Composable
    override fun renderInlineNode(node: Emoji, data: Any?) {
        val textStyle =
            AtlasTheme.textStyles.renderer.paragraphNormal
        // A parent style, when present, drives the size: with a 24sp parent and a 16sp
        // paragraphNormal, the emoji comes out as 24 * 20dp / 16 = 30dp.
        val style = LocalParentNodeProvider.current?.getStyle() ?: textStyle
        // The cast throws if data is anything other than null or an EmojiData.
        val emojiData = data as EmojiData?
        // Scales the 20dp emoji size with the effective font size
        val size = style.fontSize.value * 20.dp / textStyle.fontSize.value

        // A bundled drawable takes priority over a URL, and with neither the node's own text is
        // shown.
        when {
            emojiData == null -> EmojiFallbackText(node, style)
            emojiData.drawable != null -> {
                Image(
                    bitmap = ImageBitmap.imageResource(id = emojiData.drawable),
                    contentDescription = emojiData.fallbackText,
                    modifier = Modifier.padding(vertical = 4.dp).size(size)
                )
            }

            emojiData.url != null -> {
                val modifier = Modifier.padding(vertical = 4.dp).size(size)
                ImageFromUrl(modifier, emojiData.url, emojiData.fallbackText, node, style)
            }

            else -> EmojiFallbackText(node, style)
        }
    }

    /**
     * Loads the Glide headers for each emoji instance and shows the fallback text until they are available.
     **/
    @Composable
    private fun ImageFromUrl(
        modifier: Modifier,
        url: String,
        fallbackText: String?,
        emoji: Emoji,
        style: TextStyle,
    ) {
        // The value is held across recompositions, so headers are fetched once per call site
        // rather than on every redraw.
        var headers by remember { mutableStateOf<Headers?>(null) }

        // The effect restarts only when the provider changes. The fetch runs on the IO dispatcher,
        // and writing the state recomposes this call into the image. With no provider the headers
        // stay null, so the fallback text remains.
        LaunchedEffect(emojiGlideHeadersProvider) {
            launch(Dispatchers.IO) {
                headers = emojiGlideHeadersProvider?.glideHeaders()
            }
        }
        val requestHeaders = headers
        if (requestHeaders == null) {
            EmojiFallbackText(emoji, style)
        } else {
            GlideImage(
                modifier = modifier,
                headers = requestHeaders,
                url = url.orEmpty(),
                contentDescription = fallbackText.orEmpty()
            )
        }
    }

    @Composable
    private fun EmojiFallbackText(emoji: Emoji, style: TextStyle) {
        // An empty emojiText falls back to the shortName, and wrapMarks applies the node's marks
        // so the text matches its surroundings.
        Text(
            text = wrapMarks(emoji.marks, emoji.emojiText.ifEmpty { emoji.shortName }),
            style = style
        )
    }
}
