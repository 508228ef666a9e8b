/*
 * Turns a media group node into a RenderMediaGroupItem, passing the node, the child mapping
 * function and the configuration.
 */
package com.atlassian.editor.media.ui

import com.atlassian.editor.media.adf.MediaGroup
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.prosemirror.model.Node

/**
 * Each call builds a new group item.
 */
internal class RenderMediaGroupItemFactory(
    source: MediaSource,
    private val config: NativeEditorConfiguration,
) : RenderItemFactory<MediaGroup> {

    override fun create(node: MediaGroup, mapFunction: (Node) -> UITextItem<out Node>): RenderMediaGroupItem {
        // No state carries between calls, so the same node passed twice gives two separate items.
        return RenderMediaGroupItem(node, mapFunction, config)
    }
}
