/*
 * Pairs a Doc node with the function that maps its child nodes to UI text items.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import com.atlassian.mobilekit.adf.schema.nodes.Doc
import com.atlassian.mobilekit.renderer.ui.UITextItem
import com.atlassian.prosemirror.model.Node

class RenderDocItem(
    override val item: Doc,
    override val mapFunction: (Node) -> UITextItem<*>
) : UITextItem<Doc>
