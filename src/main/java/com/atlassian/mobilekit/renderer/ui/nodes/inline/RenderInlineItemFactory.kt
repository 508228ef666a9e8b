/*
 * Contract for inline node renderers. configure is an optional composable hook that does nothing
 * unless overridden, and create returns the renderer for a node.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.nodes.RenderAdfItemFactory
import com.atlassian.prosemirror.model.Node

interface RenderInlineItemFactory<T : Node> : RenderAdfItemFactory<T> {
    @Composable
    fun configure(configuration: AdfEditorConfiguration) {
    }

    fun create(node: T): InlineNodeRender<T>
}
