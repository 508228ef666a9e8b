/*
 * Node class for hard line breaks that makes them take part in clipboard copying.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

/**
 * HardBreak node spec
 */
class HardBreak(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(
    type,
    attrs,
    content,
    marks
),
    Copyable {
    /**
     * A break is copied as a single newline.
     */
    override val textToCopy: String = "\n"

    /**
     * Counts as blank because it has no visible text of its own.
     */
    override val isBlank: Boolean = true
}
