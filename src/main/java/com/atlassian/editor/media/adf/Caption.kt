/*
 * Paragraph subclass that the caption node type builds; it adds no members, so it behaves as a
 * paragraph under its own type.
 */
package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.nodes.Paragraph
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

class Caption(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>) : Paragraph(type, attrs, content, marks)
