/*
 * An inline node that exposes its "text" attribute as the placeholder wording.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Placeholder(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>,
) : Node(type, attrs, content, marks) {
    val placeholderText: String
        get() = attr("text")
}
