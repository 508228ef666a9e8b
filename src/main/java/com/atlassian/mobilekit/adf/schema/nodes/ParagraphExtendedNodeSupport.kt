/*
 * Variant of the base paragraph spec that also allows the backgroundColor mark.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl

data object ParagraphExtendedNodeSupport : BaseParagraphNodeSupport() {
    /**
     * A getter, so a new NodeSpecImpl is built from super.spec on every access. Any spec field not
     * passed here takes NodeSpecImpl's default, not the base value.
     */
    override val spec: NodeSpecImpl
        get() =
            NodeSpecImpl(
                selectable = super.spec.selectable,
                content = super.spec.content,
                group = super.spec.group,
                // Adds the backgroundColor mark
                marks = "${super.spec.marks} backgroundColor",
                parseDOM = super.spec.parseDOM,
                toDOM = super.spec.toDOM,
            )
}
