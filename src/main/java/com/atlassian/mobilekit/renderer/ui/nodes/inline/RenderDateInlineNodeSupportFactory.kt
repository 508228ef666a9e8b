/*
 * Supplies the date node renderer to the selectable inline rendering framework, building a new
 * renderer bound to each given selection highlight.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Date
import com.atlassian.mobilekit.components.selection.HighlightSelection

class RenderDateInlineNodeSupportFactory : SelectableInlineNodeRenderFactory<Date>() {
    @Composable
    override fun create(selectionHighlight: HighlightSelection): SelectableInlineNodeRender<Date> =
        RenderDateInlineNodeSupport(selectionHighlight)
}
