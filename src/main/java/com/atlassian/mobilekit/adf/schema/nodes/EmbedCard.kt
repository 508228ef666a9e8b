/*
 * Node class for embed cards with typed attribute getters. url gives null when the attribute is
 * missing or not a String. width falls back to the type default and throws
 * IllegalArgumentException when neither value is a Number.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class EmbedCard(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks) {

    override val isBlank: Boolean = false

    val url: String?
        get() = computeAttr("url") as? String

    val width: Number
        get() = computeAttr("width") as? Number
            ?: defaultAttr("width") as? Number
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute width for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return",
            )
}
