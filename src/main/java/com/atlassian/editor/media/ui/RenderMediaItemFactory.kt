/*
 * Builds a RenderMediaItem for each Media node, passing on the shared MediaSource and the
 * renderer's mapping function unchanged.
 */
package com.atlassian.editor.media.ui

import com.atlassian.editor.media.adf.Media
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.prosemirror.model.Node

class RenderMediaItemFactory(
    private val source: MediaSource,
) : RenderItemFactory<Media> {
    override fun create(node: Media, mapFunction: (Node) -> UITextItem<out Node>): RenderMediaItem {
        return RenderMediaItem(source, node, mapFunction)
    }
}
