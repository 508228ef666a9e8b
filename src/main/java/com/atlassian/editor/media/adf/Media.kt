/*
 * Node class for a block media item. Its accessors read width, height, collection, id and
 * occurrenceKey from the node's attributes. The collection and id getters fall back to the schema
 * default and throw when neither value is a String.
 */
package com.atlassian.editor.media.adf

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Media(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>) : Node(type, attrs, content, marks) {
    val width: Int?
        get() = getAsInt(attrs, "width", null)
    val height: Int?
        get() = getAsInt(attrs, "height", null)

    /**
     * A media node never reports blank.
     */
    override val isBlank: Boolean = false

    /**
     * Resolved in order: the computed attribute if it is a String, then the default if it is a
     * String. A non-String value of either kind counts as missing, and that case ends in
     * IllegalArgumentException.
     */
    val collection: String
        get() {
            val value: Any? = computeAttr("collection")
            (value as? String)?.let { return it }
            val default: Any? = defaultAttr("collection")
            return default as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute collection for node ${type.name} - attribute doesn't exist or is null, " +
                        "and <T> is not nullable but there is no non-null default to return",
                )
        }

    val id: String
        get() {
            val value: Any? = computeAttr("id")
            (value as? String)?.let { return it }
            val default: Any? = defaultAttr("id")
            return default as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute id for node ${type.name} - attribute doesn't exist or is null, " +
                        "and <T> is not nullable but there is no non-null default to return",
                )
        }

    /**
     * Optional: any non-String value, null included, comes back as null instead of throwing.
     */
    val occurrenceKey: String?
        get() {
            val value: Any? = computeAttr("occurrenceKey")
            return value as? String
        }
}
