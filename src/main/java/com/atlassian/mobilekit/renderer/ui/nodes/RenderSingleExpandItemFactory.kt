/*
 * Creates expand render items for single Expand nodes, passing the factory's current expand
 * options and the caller's mapping function.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Expand
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderSingleExpandItemFactory(
    private var options: ExpandOptions
) : RenderItemFactory<Expand> {
    override fun create(
        node: Expand,
        mapFunction: (Node) -> UITextItem<*>
    ): RenderExpandItem<Expand> = RenderExpandItem(options, node, mapFunction)

    /**
     * Replacing the options affects only items created after this call, because each
     * RenderExpandItem receives the value when it is constructed.
     */
    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.expandOptions
    }
}
