/*
 * Node subclass for layout sections that adds no members, annotated @Stable like the other node
 * classes here.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import androidx.compose.runtime.Stable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

@Stable
class LayoutSection(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks)
