/*
 * Builds the status inline renderer for a selection highlight; create runs during composition and
 * returns a new renderer on every call.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.components.selection.HighlightSelection

class RenderStatusInlineNodeSupportFactory: SelectableInlineNodeRenderFactory<Status>() {
    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<Status> =
        RenderStatusInlineNodeSupport(selectionHighlight)
}
