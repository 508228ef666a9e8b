/*
 * Defines the decisionItem node: inline content that reuses the paragraph marks, localId and state
 * attributes with a DECIDED default state, parsing from tagged list items, and rendering back to
 * an li. create builds a DecisionItem from the given type, attrs, content and marks.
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
import com.fleeksoft.ksoup.nodes.Element

sealed class BaseDecisionItemNodeSupport : NodeSupport<DecisionItem> {
    override val name = "decisionItem"
    /**
     * The parse rule matches only li elements that carry data-decision-local-id, at priority 100,
     * and copies data-decision-state into state while the id in the markup is discarded. On
     * output, a null localId becomes local-decision and state is written as stored. For example,
     * localId abc with state DECIDED renders as li data-decision-local-id=abc
     * data-decision-state=DECIDED.
     */
    override val spec = NodeSpecImpl(
        content = "inline*",
        marks = ParagraphNodeSupport.spec.marks,
        defining = true,
        attrs = mutableMapOf(
            "localId" to AttributeSpecImpl(""),
            "state" to AttributeSpecImpl("DECIDED"),
        ),
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "li[data-decision-local-id]",
                priority = 100,
                // Parsed decisions always get a freshly generated local id
                getAttrs = { dom: Element ->
                    ParseRuleMatch(
                        attrs = mapOf(
                            "localId" to uuidGenerator.next(),
                            "state" to dom.attr("data-decision-state"),
                        ),
                    )
                },
            ),
        ),
        toDOM = { node ->
            val localId = node.attrs["localId"]
            val state = node.attrs["state"]

            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "li",
                    mapOf(
                        "data-decision-local-id" to (localId ?: "local-decision"),
                        "data-decision-state" to state,
                    ),
                    0,
                ),
            )
        },
    )

    /**
     * Builds a map with the same two attribute keys the spec declares.
     */
    fun attrs(localId: String, state: String) = mapOf("localId" to localId, "state" to state)

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ): DecisionItem = DecisionItem(type, attrs, content, marks)
}
