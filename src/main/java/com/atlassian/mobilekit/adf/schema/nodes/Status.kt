/*
 * Wraps a status node so its text and color attributes can be read as strings and its text offered
 * for copying. Each accessor tries the node's own value first, then the spec default, and throws
 * when neither one is a String.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Status(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks), Copyable {
    override fun toString(): String = "status($statusText, $color)"

    val color: String
        get() = computeAttr("color") as? String
            ?: defaultAttr("color") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute color for node ${type.name}" +
                    " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )

    val statusText: String
        get() = computeAttr("text") as? String
            ?: defaultAttr("text") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute text for node ${type.name}" +
                    " - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )

    /**
     * Read once when the node is constructed, so the copied text is the status text at creation
     * time; if the text cannot be resolved, constructing the node throws.
     */
    override val textToCopy: String = statusText
}

fun generateUuid(): String = uuidGenerator.next()
