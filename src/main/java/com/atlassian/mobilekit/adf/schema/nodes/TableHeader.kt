/*
 * Represents a table header cell, reusing every TableCell accessor, the selection passthrough and
 * the toolbar flag unchanged.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

class TableHeader(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : TableCell(type, attrs, content, marks)
