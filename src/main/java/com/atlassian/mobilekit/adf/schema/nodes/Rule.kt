/*
 * A horizontal rule node that supplies a plain-text form for copying.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Rule(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>,
) : Node(type, attrs, content, marks),
    Copyable {
    /**
     * Built once per node, this gives "\n---\n", so the dashes sit on a line of their own when
     * pasted.
     */
    override val textToCopy: String =
        buildString {
            appendLine()
            appendLine("---")
        }
    /**
     * A rule counts as copyable content even though it has no text of its own.
     */
    override val isBlank: Boolean = false
}
