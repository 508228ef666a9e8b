/*
 * Node class for block cards that exposes two attributes as typed properties: datasource, rebuilt
 * by BlockCardDatasource.from on every read, and url. isBlank is always false.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.renderer.ui.utils.BlockCardDatasource
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class BlockCard(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(
    type = type,
    attrs = attrs,
    content = content,
    marks = marks
) {
    val datasource: BlockCardDatasource?
        get() = BlockCardDatasource.from(attrs = attrs)
    /**
     * Any url value that is not a String reads as null.
     */
    val url: String?
        get() = computeAttr("url") as? String

    override val isBlank: Boolean = false
}
