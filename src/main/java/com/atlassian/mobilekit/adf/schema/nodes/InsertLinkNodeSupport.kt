/*
 * Registers the insertLink node type. create wraps each node in InsertLink, and attrsForInputMode
 * builds the attributes that class reads back.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.events.InputMethod
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType

data object InsertLinkNodeSupport : NodeSupport<InsertLink> {
    override val name: String = "insertLink"
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) = InsertLink(type, attrs, content, marks)

    /**
     * inputMethod is always stored as its title string. text is added only when non-null, so a
     * null text leaves the key absent rather than storing null.
     */
    fun attrsForInputMode(inputMethod: InputMethod, text: String?): Map<String, String> {
        return mutableMapOf<String, String>().apply {
            put("inputMethod", inputMethod.title)
            if (text != null) {
                put("text", text)
            }
        }
    }

    override val spec: NodeSpecImpl = NodeSpecImpl(
        group = "inline",
        inline = true,
        attrs = mutableMapOf(
            "inputMethod" to AttributeSpecImpl(default = InputMethod.INSERT_MENU.title)
        ),
        selectable = true
    )
}
