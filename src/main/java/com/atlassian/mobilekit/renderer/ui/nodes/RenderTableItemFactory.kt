/*
 * Builds a RenderTableItem for each table node, passing it the current editor configuration and
 * the function that maps child nodes to UI items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Table
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderTableItemFactory(private var config: AdfEditorConfiguration) :
    RenderItemFactory<Table> {

    override fun create(
        node: Table,
        mapFunction: (Node) -> UITextItem<out Node>
    ): RenderTableItem {
        return RenderTableItem(config, node, mapFunction)
    }

    override fun configure(configuration: AdfEditorConfiguration) {
        // Only items created after this call get the new configuration, because items already
        // built keep the reference they were given.
        config = configuration
    }
}
