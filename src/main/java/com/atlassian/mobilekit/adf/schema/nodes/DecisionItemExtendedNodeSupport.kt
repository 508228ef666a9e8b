package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl

/**
 * Node support of decisionItem node variant that uses the marks of the extended paragraph.
 */
data object DecisionItemExtendedNodeSupport : BaseDecisionItemNodeSupport() {

    /**
     * The spec is rebuilt on each access. Only marks differ from the base spec; they come from the
     * extended paragraph, so decision items accept the same marks.
     */
    override val spec: NodeSpecImpl
        get() = NodeSpecImpl(
            content = super.spec.content,
            defining = super.spec.defining,
            marks = ParagraphExtendedNodeSupport.spec.marks,
            attrs = super.spec.attrs,
            parseDOM = super.spec.parseDOM,
            toDOM = super.spec.toDOM,
        )
}
