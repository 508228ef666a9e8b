/*
 * Wraps a mention node, reading its id, display text and access level from node attributes and
 * exposing the text for copying.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Mention(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks), Copyable {

    /**
     * Set once at construction from the accessLevel getter: true when the level is blank or
     * CONTAINER.
     */
    val hasAccessToContainer = accessLevel.let { it == null || it == AccessLevel.CONTAINER }

    val id: String
        get() = attr("id")
    val mentionText: String
        get() = attr("text")
    val accessLevel: AccessLevel?
        get() = attr<String>("accessLevel").takeIf { it.isNotBlank() }?.let { AccessLevel.valueOf(it) }

    /**
     * Read once at construction, so it holds the text attribute as it was when the node was built.
     */
    override val textToCopy: String = mentionText
}
