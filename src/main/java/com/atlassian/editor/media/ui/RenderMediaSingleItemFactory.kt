/*
 * Turns a media single node into a RenderMediaSingleItem. The item gets the media source,
 * annotation support and configuration that the factory holds, plus the node and the child mapping
 * function of the call.
 */
package com.atlassian.editor.media.ui

import com.atlassian.editor.media.MediaAnnotationSupport
import com.atlassian.editor.media.adf.MediaSingle
import com.atlassian.mobilekit.configuration.NativeEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.mobilekit.renderer.ui.nodes.RenderItemFactory
import com.atlassian.prosemirror.model.Node

/**
 * Each call builds a new item, all sharing the factory's media source, annotation support and
 * configuration.
 */
internal class RenderMediaSingleItemFactory(
    private val source: MediaSource,
    private val mediaAnnotationSupport: MediaAnnotationSupport,
    private val config: NativeEditorConfiguration,
) : RenderItemFactory<MediaSingle> {

    override fun create(node: MediaSingle, mapFunction: (Node) -> UITextItem<out Node>): RenderMediaSingleItem {
        // The factory's shared parts come first in the arguments, followed by the node and the
        // mapper of this call.
        return RenderMediaSingleItem(source, mediaAnnotationSupport, config, node, mapFunction)
    }
}
