/*
 * Paragraph subclass for code that is never blank and exposes its language.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

class CodeBlock(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>,
) : Paragraph(type, attrs, content, marks) {
    /**
     * Always false, because the setter is private and nothing here assigns it.
     */
    override var isBlank = false
        private set

    /**
     * Null when the language attribute is absent or not a String.
     */
    val language: String? get() = computeAttr("language") as? String
}
