/*
 * Creates layout column render items, each with the factory's current layout options. The options
 * start from the constructor value and are replaced when configure receives an editor
 * configuration.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.editor.AdfEditorConfiguration
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderLayoutColumnItemFactory(
    private var options: LayoutOptions,
) : RenderItemFactory<LayoutColumn> {

    override fun create(
        node: LayoutColumn,
        mapFunction: (Node) -> UITextItem<out Node>,
    ): RenderLayoutColumnItem = RenderLayoutColumnItem(
        options = options,
        item = node,
        mapFunction = mapFunction,
    )

    /**
     * Only items created after this call get the new options. Each item keeps the options it was
     * given when it was built.
     */
    override fun configure(configuration: AdfEditorConfiguration) {
        options = configuration.layoutOptions
    }
}
