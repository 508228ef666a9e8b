/*
 * A paragraph node whose JSON output differs from the default only when it has no children.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonObjectBuilder

open class Paragraph(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>,
) : Node(type, attrs, content, marks) {
    override fun toJson(
        builder: JsonObjectBuilder,
        withId: Boolean,
    ): JsonObjectBuilder {
        val result = super.toJson(builder, withId)

        // An empty paragraph still writes an empty content array.
        if (content === Fragment.empty) {
            result.put("content", JsonArray(emptyList()))
        }
        return result
    }
}
