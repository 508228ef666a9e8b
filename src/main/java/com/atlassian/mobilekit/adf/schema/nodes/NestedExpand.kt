/*
 * An Expand subclass for nested expand nodes that adds no members and passes its parts straight to
 * Expand.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

class NestedExpand
    (
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
)
: Expand(type, attrs, content, marks)
