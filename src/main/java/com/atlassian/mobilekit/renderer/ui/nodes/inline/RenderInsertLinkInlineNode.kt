/*
 * Renders an insert-link node as a Text with empty content, ignoring both the node and the extra
 * data.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.adf.schema.nodes.InsertLink

internal object RenderInsertLinkInlineNode : InlineNodeRender<InsertLink> {
    @Composable
    override fun renderInlineNode(node: InsertLink, data: Any?): Unit =
        Text("")
}
