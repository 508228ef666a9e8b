/*
 * Render item for a layout column. It holds the layout options it was given when created, together
 * with the column node and the child mapping function.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.LayoutColumn
import com.atlassian.mobilekit.editor.LayoutOptions
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

internal class RenderLayoutColumnItem(
    private val options: LayoutOptions,
    override val item: LayoutColumn,
    override val mapFunction: (Node) -> UITextItem<*>,
) : UITextItem<LayoutColumn>
