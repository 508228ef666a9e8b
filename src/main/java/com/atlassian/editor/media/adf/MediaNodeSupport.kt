/*
 * Supplies the block "media" node: a div-based spec for DOM rendering and parsing, and a factory
 * that builds Media nodes.
 */
package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeSpec
import com.atlassian.prosemirror.model.NodeType

internal object MediaNodeSupport : NodeSupport<Media> {

    override val name: String = "media"

    override val spec: NodeSpec =
        createMediaSpec(
            inline = false,
            domNodeType = "div",
            nodeName = name
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): Media {
        // Attributes with a null or empty type get the file type before the node is built.
        return Media(type, attrs.consolidateType(), content, marks)
    }
}
