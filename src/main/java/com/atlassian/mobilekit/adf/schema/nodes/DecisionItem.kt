package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

/**
 * Represents decisionItem node.
 */
open class DecisionItem(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) : Paragraph(type, attrs, content, marks)
