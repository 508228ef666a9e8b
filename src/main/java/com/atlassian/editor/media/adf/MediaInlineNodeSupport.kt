/*
 * Declares the mediaInline node, whose spec comes from createMediaSpec with the span tag and this
 * node's name. Every node it creates has its attributes passed through consolidateType first.
 */
package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeSpec
import com.atlassian.prosemirror.model.NodeType

object MediaInlineNodeSupport : NodeSupport<MediaInline> {

    override val name: String = "mediaInline"

    override val spec: NodeSpec = createMediaSpec(
        true,
        "span",
        name,
    )

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>): MediaInline {
        // Attributes go through consolidateType before construction, so MediaInline sees the
        // consolidated map, not the raw one.
        return MediaInline(type, attrs.consolidateType(), content, marks)
    }
}
