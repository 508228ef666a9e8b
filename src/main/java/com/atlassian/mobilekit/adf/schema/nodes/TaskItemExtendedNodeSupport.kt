package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl

/**
 * Rebuilt on every read because spec is a getter. Only the fields listed here are carried over
 * from the base spec.
 */
data object TaskItemExtendedNodeSupport : BaseTaskItemNodeSupport() {
    // Base task item spec, but with the marks allowed by the extended paragraph
    override val spec: NodeSpecImpl
        get() = NodeSpecImpl(
            content = super.spec.content,
            marks = ParagraphExtendedNodeSupport.spec.marks,
            attrs = super.spec.attrs,
            selectable = super.spec.selectable,
            defining = super.spec.defining,
            toDOM = super.spec.toDOM,
            parseDOM = super.spec.parseDOM
        )
}
