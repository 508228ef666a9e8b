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

object TaskListNodeSupport : NodeSupport<TaskList> {
    /**
     * Builds the single-entry attribute map for a task list; for example, attrs("abc") yields
     * {localId=abc}.
     */
    fun attrs(localId: String): Map<String, String> = mapOf("localId" to localId)

    override val name: String = "taskList"
    /**
     * The first child must be a taskItem or unsupportedBlock, and nested taskLists may follow it.
     * So [taskItem, taskList] is valid, but [taskList, taskItem] is not.
     */
    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = "(taskItem|unsupportedBlock)+ (taskItem|taskList|unsupportedBlock)*",
        marks = "unsupportedMark unsupportedNodeAttribute",
        group = "block",
        attrs = mutableMapOf("localId" to AttributeSpecImpl("")),
        selectable = false,
        defining = true,
        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    mapOf(
                        "data-node-type" to "actionList",
                        "data-task-list-local-id" to (node.attrs["localId"] ?: "local-task-list"),
                        "style" to "list-style: none; padding-left: 0"
                    ),
                    0
                )
            )
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div[data-node-type=\"actionList\"]",
                priority = 100,
                getAttrs = {
                    ParseRuleMatch(mapOf("localId" to uuidGenerator.next()))
                }
            )
        )
    )

    /**
     * Called with the taskList NodeType to wrap the given attrs, content and marks in a TaskList.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>) = TaskList(type, attrs, content, marks)
}
