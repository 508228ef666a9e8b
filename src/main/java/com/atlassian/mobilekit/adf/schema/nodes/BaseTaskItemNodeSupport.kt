/*
 * Defines the taskItem node: inline content with a localId and a state, written out as a div
 * holding a checkbox input and parsed back from divs that carry data-task-local-id. The marks
 * string is taken from ParagraphExtendedNodeSupport's spec, so a task item accepts the same marks
 * as that paragraph. create wraps the parts in a TaskItem, and attrs builds a map with the two
 * keys the spec declares.
 */
package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.fabric.common.uuidGenerator
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

sealed class BaseTaskItemNodeSupport : NodeSupport<TaskItem> {
    override val name: String = "taskItem"
    override val spec: NodeSpecImpl =
        NodeSpecImpl(
            marks = ParagraphExtendedNodeSupport.spec.marks,
            content = "inline*",
            attrs = mutableMapOf(
                "localId" to AttributeSpecImpl(default = ""),
                "state" to AttributeSpecImpl(default = "TODO")
            ),
            toDOM = { node ->
                val localId = node.computeAttr("localId") as? String ?: "local-task"
                val state = node.computeAttr("state") as? String ?: "TODO"
                DOMOutputSpec.ArrayDOMOutputSpec(
                    listOf(
                        "div",
                        mapOf(
                            "data-task-local-id" to localId,
                            "data-task-state" to state
                        ),
                        DOMOutputSpec.ArrayDOMOutputSpec(
                            listOf(
                                "input",
                                mutableMapOf(
                                    "type" to "checkbox",
                                    "id" to localId
                                )
                                    .apply {
                                        if (state == "DONE") {
                                            put("checked", "true")
                                        }
                                    },
                                0
                            )
                        )
                    )
                )
            },
            parseDOM =
                listOf(
                    TagParseRuleImpl(
                        tag = "div[data-task-local-id]",
                        priority = 100,
                        getAttrs = { dom ->
                            val attrs = mapOf(
                                "localId" to uuidGenerator.next(),
                                "state" to (dom.attribute("data-task-state")?.value ?: "TODO")
                            )
                            ParseRuleMatch(attrs = attrs)
                        }
                    )
                ),
            selectable = false,
            defining = true
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>
    ): TaskItem = TaskItem(
        type = type,
        attrs = attrs,
        content = content,
        marks = marks
    )

    fun attrs(localId: String, state: String): Map<String, String> =
        mapOf(
            "localId" to localId,
            "state" to state
        )
}
