/*
 * Draws a document panel as a rounded, tinted row: a leading icon, then the panel's child content,
 * then an optional block-node gutter. The background comes from a theme token for the fixed panel
 * types, or for custom panels from the panel's own colour. Custom panels take their icon from
 * emoji data that the editor state has loaded for this node id. That emoji can come from a bundled
 * drawable or from a URL loaded through Glide with fetched headers. Fixed types instead use a
 * tinted built-in drawable.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.ImageBitmap
import androidx.compose.ui.res.imageResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.adf.schema.nodes.EmojiData
import com.atlassian.mobilekit.adf.schema.nodes.Panel
import com.atlassian.mobilekit.adf.schema.nodes.PanelType
import com.atlassian.mobilekit.atlaskit.compose.theme.AdsColorTokens
import com.atlassian.mobilekit.editor.PanelOptions
import com.atlassian.mobilekit.editor.R
import com.atlassian.mobilekit.editor.isDarkMode
import com.atlassian.mobilekit.editor.LocalAdfEditorState
import com.atlassian.mobilekit.emoji.data.EmojiGlideHeadersProvider
import com.atlassian.mobilekit.glideextensions.compose.GlideImage
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.utils.ColorUtils
import com.atlassian.prosemirror.model.Node
import com.bumptech.glide.load.model.Headers

/**
 * Renders one Panel node; children are rendered through mapFunction, and the optional header
 * provider is needed only for URL emoji icons.
 */
class RenderPanelItem(
    private val options: PanelOptions,
    private val emojiGlideHeadersProvider: EmojiGlideHeadersProvider? = null,
    override val item: Panel,
    override val mapFunction: ((((node: Node) -> UITextItem<*>)))
) : UITextItem<Panel> {

    /**
     * Resolution order: the type token for fixed types, else the custom colour, else the
     * information token. For CUSTOM in light mode with a null panelColor, let yields null,
     * getOrNull passes null on, and the final elvis gives information. An exception while
     * converting panelColor also ends at information.
     */
    @Composable
    private fun getBackgroundColor(type: PanelType): Color {
        // Read before runCatching so that the try block only wraps colour conversion.
        val darkMode = isDarkMode()
        val information = AtlasTheme.tokens.background.information
        return type.getBackgroundColor(AtlasTheme.tokens)
            ?: runCatching {
                // In dark mode a custom colour is shifted with toDarkCustomColor rather than used
                // as stored.
                if (darkMode) {
                    item.panelColor
                        ?.let { with(ColorUtils) { it.toColor().toDarkCustomColor() } }
                        ?: information
                } else {
                    item.panelColor?.let { with(ColorUtils) { it.toColor() } }
                }
            }.getOrNull()
                ?: information
    }

    /**
     * TIP reuses the success tint and CUSTOM the information tint. CUSTOM never shows a built-in
     * icon, because getIconResource returns null for it.
     */
    @Composable
    private fun getIconTint(type: PanelType): Color {
        return when (type) {
            PanelType.SUCCESS -> AtlasTheme.tokens.icon.success
            PanelType.WARNING -> AtlasTheme.tokens.icon.warning
            PanelType.ERROR -> AtlasTheme.tokens.icon.danger
            PanelType.NOTE -> AtlasTheme.tokens.icon.discovery
            PanelType.INFO -> AtlasTheme.tokens.icon.information
            PanelType.TIP -> AtlasTheme.tokens.icon.success
            PanelType.CUSTOM -> AtlasTheme.tokens.icon.information
        }
    }

    /**
     * Returns null for fixed types, when there is no editor state, when nothing is stored for this
     * node id, or when the stored value is not EmojiData.
     */
    @Composable
    private fun getEmojiData(): EmojiData? {
        return if (item.panelType == PanelType.CUSTOM) {
            LocalAdfEditorState.current?.nodesLoadedData?.get(item.nodeId) as? EmojiData
        } else {
            null
        }
    }

    /**
     * CUSTOM has no built-in drawable, so a custom panel without usable emoji data draws no icon
     * at all.
     */
    private fun getIconResource(panelType: PanelType): Int? = when (panelType) {
        PanelType.SUCCESS -> R.drawable.ic_ne_success_icon
        PanelType.WARNING -> R.drawable.ic_ne_warning_icon
        PanelType.ERROR -> R.drawable.ic_ne_error_icon
        PanelType.NOTE -> R.drawable.ic_ne_note_icon
        PanelType.INFO -> R.drawable.ic_ne_info_icon
        PanelType.TIP -> R.drawable.ic_ne_tip_icon
        PanelType.CUSTOM -> null
    }

    /**
     * The top padding sits outside the clip and background, so that gap stays untinted. The
     * horizontal padding sits inside, so content is inset within the tint.
     */
    @Composable
    override fun Decorator(content: @Composable (UITextItem<*>) -> Unit) {
        val shape = RoundedCornerShape(4.dp)
        val adfEditorState = LocalAdfEditorState.current
        // When the gutter is used, the column's bottom padding drops to 0dp. The gutter itself is
        // drawn only if editor state is present.
        val useGutter = useBlockNodeGutter(item, adfEditorState)

        Row(
            modifier = Modifier
                .padding(top = topPadding())
                .clip(shape)
                .fillMaxWidth()
                .background(getBackgroundColor(item.panelType))
                .nodeSelection(shape = shape)
                .padding(horizontal = 8.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
        ) {
            DrawIcon()
            // Minimum content height is 28dp. With 8dp padding above and below, the column is at
            // least 44dp, close to the icon's 14 + 20 + 8 = 42dp footprint.
            Column(
                modifier = Modifier
                    .padding(top = 8.dp, bottom = if (useGutter) 0.dp else 8.dp)
                    .heightIn(28.dp)
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.Start,
            ) {
                // Passes this item so child content is laid out with this panel's style.
                content(this@RenderPanelItem)
                if (useGutter) {
                    if(adfEditorState != null) {
                        BlockNodeGutter(item, adfEditorState)
                    }
                }
            }
        }
    }

    @Composable
    private fun DrawIcon() {
        val emojiData = getEmojiData()
        val modifier = Modifier
            .padding(top = 14.dp, end = 8.dp, bottom = 8.dp)
            .size(20.dp)

        // Priority is a bundled emoji drawable, then an emoji URL, then the per-type built-in
        // icon.
        when {
            emojiData?.drawable != null ->
                Image(
                    modifier = modifier,
                    bitmap = ImageBitmap.imageResource(emojiData.drawable!!),
                    contentDescription = item.panelType.jsonName,
                )

            emojiData?.url != null ->
                ImageFromUrl(modifier, emojiData.url, emojiData.fallbackText)

            else -> FallbackIcon(modifier)
        }
    }

    @Composable
    private fun FallbackIcon(modifier: Modifier) {
        getIconResource(item.panelType)?.let { resource ->
            Image(
                modifier = modifier,
                painter = painterResource(id = resource),
                contentDescription = item.panelType.jsonName,
                colorFilter = ColorFilter.tint(getIconTint(item.panelType)),
            )
        }
    }

    /**
     * Headers start as null, so the first composition shows FallbackIcon. The effect then fills in
     * the headers, and the resulting recomposition switches to GlideImage. If the provider is null
     * or yields no headers, the fallback stays. The effect restarts when the provider instance
     * changes.
     */
    @Composable
    private fun ImageFromUrl(
        modifier: Modifier,
        url: String?,
        fallbackText: String?
    ) {
        val coroutineScope = rememberCoroutineScope()
        val emojiGlideHeaders = remember { mutableStateOf<Headers?>(null) }
        LaunchedEffect(coroutineScope, emojiGlideHeadersProvider) {
            emojiGlideHeaders.value = emojiGlideHeadersProvider?.glideHeaders()
        }
        val headers = emojiGlideHeaders.value
        if (headers == null) {
            FallbackIcon(modifier)
        } else {
            GlideImage(
                modifier = modifier,
                url = url.orEmpty(),
                headers = headers,
                contentDescription = fallbackText.orEmpty(),
            )
        }
    }

    /**
     * Panel text uses the normal renderer paragraph style, recoloured with the panel text colour.
     */
    @Composable
    override fun getStyle(): TextStyle =
        AtlasTheme.textStyles.renderer.paragraphNormal.copy(
            color = AtlasTheme.colors.renderer.panel.textColor,
        )
}

/**
 * Theme background per type. CUSTOM returns null so that callers fall through to the panel's own
 * colour.
 */
internal fun PanelType.getBackgroundColor(tokens: AdsColorTokens): Color? = when (this) {
    PanelType.SUCCESS -> tokens.background.success
    PanelType.WARNING -> tokens.background.warning
    PanelType.ERROR -> tokens.background.danger
    PanelType.NOTE -> tokens.background.discovery
    PanelType.INFO -> tokens.background.information
    PanelType.TIP -> tokens.background.success
    PanelType.CUSTOM -> null
}
