/*
 * Renders nested expand nodes with RenderExpandItem, using options fixed at construction since no
 * configure override replaces them.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.NestedExpand
import com.atlassian.mobilekit.editor.ExpandOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderNestedExpandItemFactory(private val options: ExpandOptions) : RenderItemFactory<NestedExpand> {
    override fun create(node: NestedExpand, mapFunction: (Node) -> UITextItem<*>) =
        RenderExpandItem(options, node, mapFunction)
}
