/*
 * Represents a block node of a type the schema cannot model, remembering the type name it arrived
 * with. toJson writes that name as the JSON "type".
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.UnsupportedNode
import kotlinx.serialization.json.JsonObjectBuilder
import kotlinx.serialization.json.JsonPrimitive

class UnsupportedBlock(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Node(type, attrs, content, marks), UnsupportedNode {
    /**
     * Starts as null; if it stays null, toJson writes a JSON null for "type".
     */
    public override var originalNodeName: String? = null

    override fun toJson(builder: JsonObjectBuilder): JsonObjectBuilder {
        // Base serialization runs first, so the put below overwrites any "type" it wrote.
        super.toJson(builder)
        builder.put("type", JsonPrimitive(originalNodeName))
        return builder
    }
}
