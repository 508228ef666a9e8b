/*
 * Node class for inline media. It exposes typed accessors over the node's attributes. width and
 * height accept any Number. collection, id and mediaType must resolve to a String, from the
 * attribute or its default, or they throw. fileMimeType and occurrenceKey are optional and return
 * null for anything that is not a String.
 */
package com.atlassian.editor.media.adf

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class MediaInline(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: kotlin.collections.List<Mark>,
) : Node(type, attrs, content, marks) {

    /**
     * toInt truncates, so 12.7 becomes 12; a missing or non-numeric value gives null.
     */
    val width: Int?
        get() = (attrs["width"] as? Number)?.toInt()
    val height: Int?
        get() = (attrs["height"] as? Number)?.toInt()

    /**
     * An inline media node never reports blank.
     */
    override val isBlank: Boolean = false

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

    /**
     * Reads the double-underscore attribute __fileMimeType, not a plain fileMimeType key.
     */
    val fileMimeType: String?
        get() {
            val value: Any? = computeAttr("__fileMimeType")
            return value as? String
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
     * Named mediaType because the node already has a type property; it reads the "type" attribute.
     */
    val mediaType: String
        get() {
            val value: Any? = computeAttr("type")
            (value as? String)?.let { return it }
            val default: Any? = defaultAttr("type")
            return default as? String
                ?: throw IllegalArgumentException(
                    "Cannot resolve attribute type for node ${type.name} - attribute doesn't exist or is null, " +
                        "and <T> is not nullable but there is no non-null default to return",
                )
        }

    val occurrenceKey: String?
        get() {
            val value: Any? = computeAttr("occurrenceKey")
            return value as? String
        }
}
