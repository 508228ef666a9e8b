/*
 * Wraps a panel node and exposes its type, colour and icon settings as properties that read the
 * node attributes on each access. panelType is required and goes through PanelType.from, while the
 * colour and icon properties return null when their attribute is absent.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType

class Panel(
    type: NodeType,
    attrs: Map<String, Any?>,
    content: Fragment?,
    marks: List<Mark>
) : Node(type, attrs, content, marks) {

    val panelType: PanelType
        get() = PanelType.from(attr("panelType"))

    val panelColor: String?
        get() = attrOrNull("panelColor")

    val panelIcon: String?
        get() = attrOrNull("panelIcon")

    val panelIconId: String?
        get() = attrOrNull("panelIconId")

    val panelIconText: String?
        get() = attrOrNull("panelIconText")
}
