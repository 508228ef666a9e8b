/*
 * Heading node class that reuses Paragraph behaviour and adds a numeric level.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

/**
 * Heading node spec
 */
class Heading(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Paragraph(
    type,
    attrs,
    content,
    marks
) {
    /**
     * Any Number is truncated to Int, so 2.0 gives 2. A missing or non-numeric level gives 1.
     */
    val level: Int
        get() = (attrs["level"] as? Number)?.toInt() ?: 1
}
