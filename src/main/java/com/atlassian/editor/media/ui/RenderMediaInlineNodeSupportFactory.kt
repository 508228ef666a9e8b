/*
 * Builds the inline media renderer. configure reads the editor configuration into two flags, and
 * create uses them to pick the legacy or the current renderer. With no configure call, create
 * returns the current renderer with inline images off. Only the current renderer gets the theme's
 * card background color.
 */
package com.atlassian.editor.media.ui

import androidx.compose.runtime.Composable
import com.atlassian.editor.media.adf.MediaInline
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.EditorAppearance
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme
import com.atlassian.mobilekit.renderer.ui.nodes.inline.SelectableInlineNodeRender
import com.atlassian.mobilekit.renderer.ui.nodes.inline.SelectableInlineNodeRenderFactory

class RenderMediaInlineNodeSupportFactory(private val mediaSource: MediaSource) : SelectableInlineNodeRenderFactory<MediaInline>() {
    /**
     * Updated in configure: inline images are allowed only when the configuration allows them and
     * the appearance is FULL_PAGE.
     */
    private var allowInlineImages: Boolean = false
    private var useNewInlineMedia: Boolean = true

    @Composable
    override fun create(
        selectionHighlight: HighlightSelection
    ): SelectableInlineNodeRender<MediaInline> {
        // The color is read in composition from the theme, so it follows the active theme when
        // create runs.
        val backgroundColor = AtlasTheme.colors.mediaFileCard.background
        return if (!useNewInlineMedia) {
            RenderMediaInlineNodeSupportLegacy(
                mediaSource,
                selectionHighlight,
                allowInlineImages
            )
        } else {
            RenderMediaInlineNodeSupport(
                mediaSource,
                selectionHighlight,
                allowInlineImages,
                backgroundColor
            )
        }
    }

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        allowInlineImages = configuration.allowInlineImages &&
            configuration.appearance == EditorAppearance.Appearance.FULL_PAGE
        useNewInlineMedia = configuration.useNewInlineMedia
        // The flags are set before delegating, so they are already in place when the base
        // configuration runs.
        super.configure(configuration)
    }
}
