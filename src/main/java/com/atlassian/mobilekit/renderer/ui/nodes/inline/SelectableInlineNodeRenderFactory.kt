/*
 * Builds one selectable inline renderer when configure runs in composition, giving it a newly
 * created selection highlight, and hands that same instance back from create for every node until
 * configure runs again.
 */
package com.atlassian.mobilekit.renderer.ui.nodes.inline

import androidx.compose.runtime.Composable
import com.atlassian.mobilekit.components.selection.HighlightSelection
import com.atlassian.mobilekit.components.selection.InlineNodeSelectionHighlight
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.prosemirror.model.Node

/**
 * Helper class to keep a reference to SelectableInlineNodeRender per node render, so that every node
 * gets its own selection highlight object.
 */
abstract class SelectableInlineNodeRenderFactory<T : Node> : RenderInlineItemFactory<T> {

    private lateinit var inlineNodeRender: SelectableInlineNodeRender<T>

    @Composable
    override fun configure(configuration: AdfEditorConfiguration) {
        inlineNodeRender = create(initSelectionHighlight())
    }

    /**
     * The node argument is ignored, and calling this before configure throws because the lateinit
     * field is still unset.
     */
    final override fun create(node: T): SelectableInlineNodeRender<T> {
        return inlineNodeRender
    }

    @Composable
    internal open fun initSelectionHighlight(): HighlightSelection {
        return InlineNodeSelectionHighlight.create()
    }

    @Composable
    abstract fun create(highlight: HighlightSelection): SelectableInlineNodeRender<T>
}
