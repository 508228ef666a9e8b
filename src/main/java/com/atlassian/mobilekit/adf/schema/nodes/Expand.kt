/*
 * Node class for expand blocks that adds a typed read of the title attribute.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

/**
 * Expand node spec
 */
open class Expand(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(
    type,
    attrs,
    content,
    marks
) {
    /**
     * Returns null, not the spec's empty default, when title is absent or is not a String.
     */
    fun getTitle(): String? = computeAttr("title") as? String
}
