/*
 * Renders a status inline node as a status chip, mapping its color attribute to a StatusColor.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.Status
import com.atlassian.mobilekit.components.selection.HighlightSelection

internal class RenderStatusInlineNodeSupport(selectionHighlight: HighlightSelection) : SelectableInlineNodeRender<Status>(selectionHighlight) {
    @Composable
    override fun renderInlineNode(node: Status, data: Any?) {
        // Empty status text is passed as the placeholder flag, which changes only the text color
        // that StatusColor picks.
        renderStatus(StatusColor.from(node.color), node.statusText, node.statusText.isEmpty())
    }
}
