package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.UnsupportedInline
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

/**
 * Creates the unsupported-inline renderer during composition. It reads the fill color from the
 * theme's table header background and the dashed outline color from the renderer's
 * unsupported-content color, so both come from the current AtlasTheme at create time.
 */
class RenderUnknownInlineNodeSupportFactory : SelectableInlineNodeRenderFactory<UnsupportedInline>() {
    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<UnsupportedInline> =
        RenderUnknownInlineNodeSupport(
            selectionHighlight,
            AtlasTheme.colors.table.headerBackground,
            AtlasTheme.colors.renderer.core.unsupportedContentDashedLine
        )
}
