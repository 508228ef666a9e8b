/*
 * Creates layout section render items from the current layout options. Configure swaps in the
 * editor configuration's layoutOptions, which only items created afterwards receive.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.LayoutSection
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderLayoutSectionItemFactory(private var options: LayoutOptions) : RenderItemFactory<LayoutSection> {
    override fun create(node: LayoutSection, mapFunction: (Node) -> UITextItem<*>) =
        RenderLayoutSectionItem(options, node, mapFunction)

    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.layoutOptions
    }
}
