/*
 * Defines the decisionList block node, which holds one or more decisionItem or unsupportedBlock
 * children. It renders as an unstyled ol tagged with the node type and its localId. Parsing such
 * an ol does not read the stored id; it assigns a newly generated localId instead. Only the
 * unsupportedMark and unsupportedNodeAttribute marks are allowed on it.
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

/**
 * Node support for decisionList node.
 */
object DecisionListNodeSupport : NodeSupport<DecisionList> {

    override val name = "decisionList"

    private val decisionListSelector = "[data-node-type=\"${name}\"]"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        defining = true,

        atom = false,

        attrs = mutableMapOf(
            "localId" to AttributeSpecImpl(default = ""),
        ),

        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "ol",
                    mapOf(
                        "data-node-type" to name,
                        "data-decision-list-local-id" to (node.attrs["localId"] ?: "local-decision-list"),
                        "style" to "list-style: none; padding-left: 0",
                    ),
                    0
                )
            )
        },

        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "ol$decisionListSelector",
                priority = 100,
                getAttrs = { ParseRuleMatch(mapOf("localId" to uuidGenerator.next())) }
            )
        ),

        group = "block",

        content = "(decisionItem|unsupportedBlock)+",

        marks = "unsupportedMark unsupportedNodeAttribute",
    )

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): DecisionList {
        return DecisionList(type, attrs, content, marks)
    }

    /**
     * Builds the attrs map for a new decisionList. For example, attrs("abc") maps localId to
     * "abc".
     */
    fun attrs(localId: String) = mapOf("localId" to localId)
}
