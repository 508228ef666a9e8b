package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl

/**
 * Node support of date node.
 */
object DateNodeSupport : NodeSupport<Date> {

    override val name = "date"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        atom = true,

        attrs = mutableMapOf(
            "timestamp" to AttributeSpecImpl(default = "")
        ),

        group = "inline",

        inline = true,

        toDOM = { node ->
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "span",
                    mapOf(
                        "data-node-type" to "date",
                        "data-timestamp" to node.attrs["timestamp"],
                    ),
                    DOMOutputSpec.TextNodeDOMOutputSpec(
                        toDateString(
                            // Falls back to the attribute's default when the value is missing or not a string
                            node.computeAttr("timestamp") as? String
                                ?: node.defaultAttr("timestamp") as? String
                                ?: throw IllegalArgumentException(
                                    "Cannot resolve attribute timestamp for node ${node.type.name}" +
                                        " - attribute doesn't exist or is null, and <T> is not nullable" +
                                        " but there is no non-null default to return"
                                )
                        )
                    ),
                )
            )
        },

        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "span[data-node-type=\"date\"]",
                getAttrs = { dom -> ParseRuleMatch(mapOf("timestamp" to dom.attribute("data-timestamp")?.value)) },
            )
        ),
    )

    /**
     * Each call makes a new Date from the arguments it gets, with no other setup.
     */
    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: List<Mark>): Date =
        Date(type, attrs, content, marks)

    /**
     * Gives one attrs entry for a date node. For example, attrsForDate("0") gives "timestamp" to
     * "0".
     */
    fun attrsForDate(timestamp: String): Pair<String, String> = "timestamp" to timestamp
}
