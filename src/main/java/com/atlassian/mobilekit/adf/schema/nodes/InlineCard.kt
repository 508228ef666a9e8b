/*
 * Inline card node that exposes its url attribute and offers that url as the text to copy.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import androidx.compose.runtime.Stable
import com.atlassian.mobilekit.components.clipboard.Copyable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

@Stable
class InlineCard(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks), Copyable {

    val url: String?
        get() = computeAttr("url") as? String

    /**
     * Set once, when the node is built, from url. The url getter, by contrast, recomputes the
     * attribute on each read.
     */
    override val textToCopy: String? = url
}
