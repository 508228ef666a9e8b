/*
 * Models the inline date node, which keeps its timestamp as an attribute and copies it as a
 * localized medium-style date.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

/**
 * Represents date node.
 */
class Date(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks), Copyable {

    /**
     * The template renders any attribute value as text. An empty value makes the copied date
     * today.
     */
    val timestamp: String
        get() = "${computeAttr("timestamp")}"

    override val textToCopy: String
        get() = toDateString(timestamp)
}
