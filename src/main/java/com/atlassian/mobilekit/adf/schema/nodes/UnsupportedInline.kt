/*
 * Represents an inline node of a type the schema cannot model. Its toJson writes the remembered
 * originalNodeName as the JSON "type".
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.UnsupportedNode
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

public class UnsupportedInline(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks), UnsupportedNode {
    /**
     * Null unless set; when null, toJson writes a JSON null for "type".
     */
    override var originalNodeName: String? = null
    override fun toJson(builder: JsonObjectBuilder): JsonObjectBuilder {
        // Runs before the put below, so the stored name replaces any "type" the base wrote.
        super.toJson(builder)
        builder.put("type", JsonPrimitive(originalNodeName))
        return builder
    }
}
