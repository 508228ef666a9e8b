package com.atlassian.mobilekit.adf.schema.utils

import com.atlassian.mobilekit.editor.actions.nodes.rgbToHexColorCode

/**
 * Normalize and converts an hex or rgb(a) color to a normalize hex version.
 * If the value is an invalid hex or invalid rgb(a), or equals [defaultColor], null is returned.
 */
internal fun normalizeHexColor(color: String?, defaultColor: String? = null): String? {
    // A null color yields null without checking defaultColor.
    if (color == null) return null
    var normalizedColor: String = color.trim().lowercase()
    return when {
        isHex(normalizedColor) -> {
            if (normalizedColor.length == 4) {
                // Expands the three-digit short form, so "#abc" becomes "#aabbcc"; the "#" is kept
                // once.
                normalizedColor = normalizedColor.chunked(1).joinToString("") { if (it != "#") "$it$it" else "#" }
            }

            // The comparison runs after lowercasing and expansion, so defaultColor only matches
            // when given as lowercase six-digit hex.
            if (normalizedColor == defaultColor) {
                null
            } else {
                normalizedColor
            }
        }
        normalizedColor.isRgb() -> normalizedColor.rgbToHex()
        else -> null
    }
}

internal fun String.rgbToHex(): String? {
    val value = this
    // Only the first three numbers are used, so an alpha value is ignored; "rgb(255, 0, 128)"
    // gives 255, 0 and 128.
    val matchResults = "(0?\\.?\\d{1,3})%?\\b".toRegex().findAll(value)
    val numbers = matchResults.toList()
    return if (numbers.size >= 3) {
        rgbToHexColorCode(
            numbers[0].value.toFloat(),
            numbers[1].value.toFloat(),
            numbers[2].value.toFloat(),
        )
    } else {
        // Fewer than three numbers cannot form a color.
        null
    }
}

internal fun String.isRgb() = startsWith("rgb(") || startsWith("rgba(")

internal fun isHex(color: String) = color.matches("^#([0-9a-fA-F]{3}|[0-9a-fA-F]{6})$".toRegex())
