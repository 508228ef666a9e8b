/*
 * A Node subclass for list items that adds no members; it passes every part straight to Node and
 * only gives list items their own type.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class ListItem
    (
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
)
: Node(type, attrs, content, marks)
