/*
 * Emoji node that exposes its id, shortName and text attributes as non-null strings through
 * EmojiInfo, and offers its text for copying through Copyable. Each getter reads the node
 * attribute, falls back to the type default, and throws IllegalArgumentException when neither is a
 * String.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Emoji(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks), EmojiInfo, Copyable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Emoji) return false

        // Equality uses only id, so two emoji nodes with the same id but different text, marks or
        // other attributes compare equal.
        return id == other.id
    }

    /**
     * Hashes id alone so the hash stays consistent with equals.
     */
    override fun hashCode(): Int {
        return id.hashCode()
    }

    override val emojiText: String
        get() = computeAttr("text") as? String
            ?: defaultAttr("text") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute text for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return",
            )

    override val id: String
        get() = computeAttr("id") as? String
            ?: defaultAttr("id") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute id for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return",
            )

    override val shortName: String
        get() = computeAttr("shortName") as? String
            ?: defaultAttr("shortName") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute shortName for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return",
            )

    /**
     * This is computed once during construction, so a node with no text attribute and no String
     * default throws from its constructor.
     */
    override val textToCopy: String? = emojiText
}
