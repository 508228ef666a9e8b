package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.TagParseRuleImpl

object MediaGroupNodeSupport: NodeSupport<MediaGroup> {

    override val name: String = "mediaGroup"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(media|unsupportedBlock)+",
        marks = "unsupportedMark unsupportedNodeAttribute",
        group = "block",
        inline = false,
        attrs = mutableMapOf(),
        selectable = false,
        definingPlainText = true,
        parseDOM = listOf(
            TagParseRuleImpl(tag = "div[data-node-type=\"mediaGroup\"]"),
            TagParseRuleImpl(tag = "div[class=\"MediaGroup\"]"),
        ),
        toDOM = { _ ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf("data-node-type" to "mediaGroup"),
                    0,
                ),
            )
        },
    )

    /**
     * No attributes are declared, so attrs carries only what the schema supplies.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>): MediaGroup {
        return MediaGroup(type, attrs, content, marks)
    }

}
