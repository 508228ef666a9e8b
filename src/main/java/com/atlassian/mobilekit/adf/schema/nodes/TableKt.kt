/*
 * Converts table cell attributes between node form and HTML. getCellAttrs reads a th or td into
 * colspan, rowspan, colwidth and background, and getCellDomAttrs writes them back. Values equal to
 * their defaults are left out, and the header default background gets special handling in both
 * directions.
 */
@file:JvmName("TableKt")

package com.atlassian.mobilekit.adf.schema.nodes

import com.atlassian.mobilekit.adf.schema.AttributeSpecImpl
import com.atlassian.mobilekit.adf.schema.utils.isHex
import com.atlassian.mobilekit.adf.schema.utils.isRgb
import com.atlassian.mobilekit.adf.schema.utils.rgbToHex
import com.atlassian.mobilekit.editor.actions.nodes.toHexCode
import com.atlassian.mobilekit.html.style
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasColorPalette
import com.atlassian.prosemirror.model.Node
import com.fleeksoft.ksoup.nodes.Element

/**
 * These defaults match what getCellDomAttrs omits: spans of 1, no widths and no background.
 */
internal val cellAttrs = mutableMapOf<String, AttributeSpecImpl>(
    "colspan" to AttributeSpecImpl(default = 1),
    "rowspan" to AttributeSpecImpl(default = 1),
    "colwidth" to AttributeSpecImpl(default = null),
    "background" to AttributeSpecImpl(default = null)
)

/**
 * Hex form of palette colour n20. It is the parse default for header backgrounds and a value
 * getCellDomAttrs does not write out for headers.
 */
internal val DEFAULT_TABLE_HEADER_CELL_BACKGROUND = AtlasColorPalette.n20.toHexCode()

// Reads the cell attributes from a th/td element; a background equal to the given default is not kept
internal fun getCellAttrs(
    dom: Element,
    defaultValues: Map<String, Any?>? = null,
): Map<String, Any?> {
    val widthAttr = dom.attr("data-colwidth")
    // Accepts only comma-separated digit runs such as "120,80"; a value like "120," gives null
    // widths.
    val widthRegex = "^\\d+(,\\d+)*\$".toRegex()
    val widths =
        if (widthAttr != null && widthRegex.matches(widthAttr))
            // A digit run beyond the Int range makes toInt throw NumberFormatException.
            widthAttr.split(',').map { it.toInt() }
        else null
    val colspanString = dom.attr("colspan")
    val colspan = colspanString.toIntOrNull()?:1
    val styleAttr = dom.style.backgroundColor
    val backgroundAttr = dom.attr("data-cell-background")
    // A hex data-cell-background wins, and the inline style colour is consulted only when this is
    // null.
    var background: String? = if(backgroundAttr!= null && isHex(backgroundAttr)) backgroundAttr else null
    // if background color has default design tokens as value don't persist as an attribute
    var pmBackground = if (styleAttr?.contains("--ds-background-neutral") == true) {
        ""
    } else if (styleAttr?.isRgb() == true) {
        // An rgb() value is turned into hex so it can be compared with the hex default; if
        // conversion returns null, the raw rgb text is kept.
        styleAttr.rgbToHex() ?: styleAttr
    } else styleAttr

    if (background == null) {
        if (pmBackground != null) {
            // When a header is parsed with the default background, a style colour equal to that
            // hex becomes null instead of a stored background.
            background = if (pmBackground == defaultValues?.get("background")) null else pmBackground
        }
    }

    // colwidth survives only when its count equals colspan: "100,200" with colspan 2 gives [100,
    // 200], and with colspan 1 gives null.
    return mapOf(
        "colspan" to colspan,
        "rowspan" to (dom.attr("rowspan").toIntOrNull() ?: 1),
        "colwidth" to if (widths != null && widths.size == colspan) widths else null,
        "background" to background
    )
}

fun getCellDomAttrs(node: Node): Map<String, Any?> {
    val entries = mutableMapOf<String, Any?>()
    val nodeType = node.type.name

    if (node.attrs["colspan"] != 1) entries["colspan"] = node.attrs["colspan"]
    if (node.attrs["rowspan"] != 1) entries["rowspan"] = node.attrs["rowspan"]
    // The cast expects a List<Int>, which is joined into the "100,200" form that getCellAttrs
    // accepts.
    if (node.attrs["colwidth"] != null) entries["data-colwidth"] = (node.attrs["colwidth"] as List<Int>).joinToString(",")
    if (node.attrs["background"] != null) {
        var background = node.attrs["background"] as String
        // Backgrounds matching these defaults or the neutral token are written as an empty style
        // with no data-cell-background.
        if ((nodeType == TableHeaderNodeSupport.name && background == DEFAULT_TABLE_HEADER_CELL_BACKGROUND)
            || (nodeType == TableCellNodeSupport.name && background == AtlasColorPalette.n0.toHexCode())
            || (nodeType == TableHeaderNodeSupport.name && background.contains("--ds-background-neutral"))
            ) {
            entries["style"] = ""
        } else {
            if(background.isRgb() && background.rgbToHex() != null)
                background = background.rgbToHex()!!
            entries["style"] = "background-color: $background;"
            entries["data-cell-background"] = background
        }
    }
    // Any node type other than tableHeader gets the cell class.
    if (nodeType == TableHeaderNodeSupport.name) {
        entries["class"] = "pm-table-header-content-wrap"
    } else {
        entries["class"] = "pm-table-cell-content-wrap"
    }

    return entries
}
