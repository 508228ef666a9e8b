/*
 * Exposes a task item's localId and state attributes as non-null strings. Each getter uses the
 * computed attribute value, falls back to the schema default, and throws when neither is a String.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

open class TaskItem(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Paragraph(type, attrs, content, marks) {
    /**
     * If computeAttr returns null or a non-String, defaultAttr is tried. If that also gives no
     * String, the getter throws IllegalArgumentException.
     */
    val localId: String
        get() = computeAttr("localId") as? String
            ?: defaultAttr("localId") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute localId for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )

    /**
     * Resolved the same way as localId, with the same exception when no String is found.
     */
    val state: String
        get() = computeAttr("state") as? String
            ?: defaultAttr("state") as? String
            ?: throw IllegalArgumentException(
                "Cannot resolve attribute state for node ${type.name} - attribute doesn't exist or is null, and <T> is not nullable but there is no non-null default to return"
            )
}
