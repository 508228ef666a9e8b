package com.atlassian.editor.media.adf

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSpecImpl
import com.atlassian.mobilekit.adf.schema.NodeSupport
import com.atlassian.mobilekit.adf.schema.utils.int
import com.atlassian.prosemirror.model.DOMOutputSpec
import com.atlassian.prosemirror.model.Fragment
import com.atlassian.prosemirror.model.Mark
import com.atlassian.prosemirror.model.Node
import com.atlassian.prosemirror.model.NodeType
import com.atlassian.prosemirror.model.ParseRuleMatch
import com.atlassian.prosemirror.model.TagParseRuleImpl
import java.io.Serializable
import java.util.Locale
import kotlin.math.floor

sealed class BaseMediaSingleNodeSupport(
    withCaption: Boolean,
    val withExtendedWidthTypes: Boolean,
) : NodeSupport<MediaSingle> {

    override val name: String = "mediaSingle"

    override val spec: NodeSpecImpl = NodeSpecImpl(
        content = when (withCaption) {
            // Sequence binds tighter than choice here, so three shapes are valid: a lone media,
            // one or more unsupported blocks, or a media followed by a caption or unsupported
            // block and then any number of unsupported blocks.
            true -> "media|unsupportedBlock+|media (caption|unsupportedBlock) unsupportedBlock*"
            else -> "media|unsupportedBlock+|media unsupportedBlock+"
        },
        marks = "unsupportedMark unsupportedNodeAttribute annotation border link",
        group = "block",
        inline = false,
        atom = true,
        selectable = true,
        definingPlainText = true,
        attrs = mutableMapOf(
            "width" to AttributeSpecImpl(default = null),
            "layout" to AttributeSpecImpl(default = MediaLayoutType.CENTER.jsonName),
        ).apply {
            // Only the extended variant declares widthType, with the percentage type as its
            // default, so nodes built without that flag carry no widthType at all.
            if (withExtendedWidthTypes) {
                put("widthType", AttributeSpecImpl(WidthType.PERCENTAGE.jsonName))
            }
        },
        parseDOM = listOf(
            TagParseRuleImpl(
                tag = "div[data-node-type=\"mediaSingle\"]",
                getAttrs = {
                    val layout = it.attribute("data-layout")?.value ?: MediaLayoutType.CENTER.jsonName
                    val width = it.attribute("data-width")?.int()
                    val widthType = it.attribute("data-width-type")?.value

                    when {
                        // Layout is always set, falling back to the center layout when data-layout
                        // is absent. widthType and width are added only when the DOM supplies
                        // them. For example, data-width="400" with data-width-type="pixel" yields
                        // layout, widthType pixel and width 400.
                        withExtendedWidthTypes -> {
                            ParseRuleMatch(
                                buildMap<String, Any> {
                                    put("layout", layout)
                                    putIfNotNull("widthType", widthType)
                                    putIfNotNull("width", width)
                                },
                            )
                        }

                        else -> {
                            // Pixel widths are dropped when extended width types are not supported
                            if (widthType == WidthType.PIXEL.jsonName) {
                                // For example, data-width="400" with data-width-type="pixel"
                                // yields only the layout, because the width is dropped.
                                ParseRuleMatch(mapOf("layout" to layout))
                            } else {
                                ParseRuleMatch(
                                    buildMap<String, Any> {
                                        put("layout", layout)
                                        putIfNotNull("width", width)
                                    },
                                )
                            }
                        }
                    }
                },
            ),
        ),
        toDOM = {
            DOMOutputSpec.ArrayDOMOutputSpec(
                listOf(
                    "div",
                    getAttrsFromNode(it),
                    0,
                ),
            )
        },
    )

    /**
     * Starts data-width as an empty string, so the attribute is present even when the node has no
     * width.
     */
    private fun getAttrsFromNode(node: Node): Map<String, Any?> {
        val layout = node.attrs["layout"]
        val width = node.attrs["width"]

        val attrs = mutableMapOf<String, Any?>(
            "data-node-type" to "mediaSingle",
            "data-layout" to layout,
            "data-width" to "",
        )
        if (width != null) {
            val value = width.toString().toDouble()
            // Whole numbers are kept as they are, others are rounded to two decimals
            attrs["data-width"] = if (value.isFinite() && floor(value) == value) {
                value
            } else {
                "%.2f".format(Locale.ROOT, value)
            }
        }
        var widthType = node.attrs["widthType"]
        // Without extended width types, no data-width-type is ever emitted, even if the node
        // carries one.
        if (withExtendedWidthTypes && widthType != null) {
            // A width type of 0 falls back to the percentage type
            if (widthType == 0) {
                widthType = null
            }
            // A widthType of 0 or null ends up as the percentage type's JSON name. The plus
            // operator returns a new map and leaves attrs untouched.
            return attrs + listOf("data-width-type" to (widthType ?: WidthType.PERCENTAGE.jsonName))
        }
        return attrs
    }

    override fun create(type: NodeType, attrs: Map<String, Any?>, content: Fragment?, marks: kotlin.collections.List<Mark>): MediaSingle {
        return MediaSingle(type, attrs, content, marks)
    }

    /**
     * Leaves the width key out entirely when width is null. For example, CENTER with 50 gives
     * layout and width 50, while CENTER with null gives only layout.
     */
    fun attrs(layoutType: MediaLayoutType, width: Number?): Map<String, Serializable> {
        return width?.let { mapOf(
            "layout" to layoutType.jsonName,
            "width" to width,
        ) } ?: mapOf(
            "layout" to layoutType.jsonName,
        )
    }
}
