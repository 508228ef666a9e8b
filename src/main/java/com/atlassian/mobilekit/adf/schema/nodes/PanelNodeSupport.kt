/*
 * Defines the plain "panel" block node: its allowed children, its attributes with their defaults,
 * and its HTML rendering and parsing. Rendering and parsing go through getDomAttrs and
 * getParseDOMAttrs, so both directions use the same data-panel-* names. The object also builds
 * attribute maps for editors that set a panel's type or turn a panel into a custom one.
 */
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

object PanelNodeSupport : NodeSupport<Panel> {
    override val name: String = "panel"

    override val spec =
        NodeSpecImpl(
            content = "(paragraph | heading | bulletList | orderedList | blockCard | unsupportedBlock)+",
            marks = "unsupportedMark unsupportedNodeAttribute",
            group = "block",
            attrs =
                mapOf(
                    "panelType" to AttributeSpecImpl("info"),
                    "panelIcon" to AttributeSpecImpl(null),
                    "panelIconId" to AttributeSpecImpl(null),
                    "panelIconText" to AttributeSpecImpl(null),
                    "panelColor" to AttributeSpecImpl(null),
                ),
            toDOM = {
                val domAttrs = getDomAttrs(it.attrs)
                DOMOutputSpec.ArrayDOMOutputSpec(
                    listOf(
                        "div",
                        domAttrs,
                        DOMOutputSpec.ArrayDOMOutputSpec(
                            listOf(
                                "div",
                                mapOf(
                                    "data-panel-content" to "true",
                                ),
                                0,
                            ),
                        ),
                    ),
                )
            },
            parseDOM =
                listOf(
                    TagParseRuleImpl(
                        "div[data-panel-type]",
                        getAttrs = {
                            ParseRuleMatch(getParseDOMAttrs(true, it))
                        },
                    ),
                ),
        )

    override fun create(
        type: NodeType,
        attrs: Map<String, Any?>,
        content: Fragment?,
        marks: List<Mark>,
    ) = Panel(type, attrs, content, marks)

    /**
     * Returns a single key/value pair rather than a map, so callers can combine it with other
     * entries.
     */
    fun attrsForEditPanelType(type: PanelType) = "panelType" to type.jsonName

    /**
     * The result always marks the panel as custom, then adds only the non-null arguments. For
     * example, ("#fff", null, "x") gives panelType=custom, panelColor=#fff and panelIcon=x;
     * panelIconText is never set here.
     */
    fun attrsForEdit(
        color: String?,
        iconId: String?,
        icon: String?,
    ): Map<String, String> = mutableMapOf(attrsForEditPanelType(PanelType.CUSTOM)).apply {
        color?.let { put("panelColor", it) }
        iconId?.let { put("panelIconId", it) }
        icon?.let { put("panelIcon", it) }
    }
}
