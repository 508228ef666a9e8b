/*
 * Registers the root "doc" node type. Its spec requires one or more block or layoutSection
 * children and allows a fixed set of marks, and create wraps each built node in a Doc.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

object DocNodeSupport : NodeSupport<Doc> {
    override val name = "doc"

    override val spec = NodeSpecImpl(
        content = "(block|layoutSection)+",
        marks = "alignment breakout dataConsumer fragment indentation unsupportedMark unsupportedNodeAttribute",
    )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): Doc =
        Doc(type, attrs, content, marks)
}
