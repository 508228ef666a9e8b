/*
 * Layout column node that exposes its width attribute as a Double.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import androidx.compose.runtime.Stable
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

@Stable
class LayoutColumn(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {

    /**
     * Accepts any Number, so an Int 50 reads as 50.0. The result is null when the attribute is
     * missing or not numeric.
     */
    val width: Double?
        get() = (computeAttr("width") as? Number)?.toDouble()
}
