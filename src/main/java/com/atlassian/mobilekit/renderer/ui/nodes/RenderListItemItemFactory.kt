/*
 * Creates list item render items with the current list options; configure replaces them with the
 * editor configuration's listOptions for items created later.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.ListItem
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.ListOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderListItemItemFactory(private var options: ListOptions) : RenderItemFactory<ListItem> {
    override fun create(node: ListItem, mapFunction: (Node) -> UITextItem<*>) =
        RenderListItemItem(options, node, mapFunction)

    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.listOptions
    }
}
