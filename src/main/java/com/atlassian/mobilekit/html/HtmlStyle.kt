/*
 * Parses an inline CSS style string into a map from each property name to its value split into
 * space-separated tokens, and exposes a few properties as first-token or whole-token-list
 * accessors. Element.style builds a new HtmlStyle from the element's style attribute on every
 * read, so each access parses the string again.
 */
package com.atlassian.mobilekit.html

import com.atlassian.prosemirror.model.Whitespace
import com.fleeksoft.ksoup.nodes.Element

/**
 * Splits declarations on ';' and each one on its first ':', so names and values alternate in one list.
 */
private fun getStyleMap(styleStr: String): Map<String, Array<String>> = styleStr
    .split(";")
    .dropLastWhile { it.isEmpty() }
    .filter { it.isNotBlank() }
    .flatMap { decl -> decl.split(":", limit = 2).let { listOf(it[0], it.getOrElse(1) { "" }) } }
    .toTypedArray()
    .run {
        // Every declaration adds exactly two entries, so even indexes hold names and index it + 1
        // always exists; a repeated name keeps its last value, e.g. "color:red;color:blue" maps
        // color to [blue].
        0.until(size).filter { it % 2 == 0 }
            .associate {
                // _ith component:_ => _(i+1)th component_
                this[it].trim() to this[it + 1].trim().split(" ").dropLastWhile { it.isEmpty() }.toTypedArray()
            }
    }

class HtmlStyle(value: String) {
    private val styleMap = getStyleMap(value)

    /**
     * Only the first token counts and matching is case-sensitive, so "pre-wrap" or "PRE" gives
     * null.
     */
    val whiteSpace: Whitespace?
        get() = when (styleMap["white-space"]?.firstOrNull()) {
            "pre" -> Whitespace.PRE
            "normal" -> Whitespace.NORMAL
            else -> null
        }

    val fontFamily: Array<String>?
        get() = styleMap["font-family"]

    /**
     * Compares whole tokens ignoring case; a missing font-family gives false.
     */
    fun hasFontFamily(value: String) = fontFamily?.firstOrNull { it.equals(value, ignoreCase = true) } != null

    val fontWeight: String?
        get() = styleMap["font-weight"]?.firstOrNull()

    val backgroundColor: String?
        get() = styleMap["background-color"]?.firstOrNull()
}

val Element.style: HtmlStyle
    get() = HtmlStyle(this.attr("style"))
