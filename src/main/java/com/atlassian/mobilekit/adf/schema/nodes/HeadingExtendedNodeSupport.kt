/*
 * Supplies a heading node type whose spec is the base heading spec, except that its allowed marks
 * are the ones ParagraphExtendedNodeSupport permits.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl

data object HeadingExtendedNodeSupport : BaseHeadingNodeSupport() {
    // The base heading spec, but allowing the marks of an extended paragraph
    override val spec: NodeSpecImpl
        get() {
            // The getter builds a new NodeSpecImpl on every read. It copies only the listed fields
            // from the base spec, and any field not listed keeps NodeSpecImpl's own default.
            val superSpec = super.spec
            return NodeSpecImpl(
                group = superSpec.group,
                attrs = superSpec.attrs,
                defining = superSpec.defining,
                content = superSpec.content,
                parseDOM = superSpec.parseDOM,
                marks = ParagraphExtendedNodeSupport.spec.marks,
                selectable = superSpec.selectable,
                toDOM = superSpec.toDOM
            )
        }
}
