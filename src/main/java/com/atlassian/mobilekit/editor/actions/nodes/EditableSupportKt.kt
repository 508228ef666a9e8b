/*
 * Formats Compose colours as lowercase #rrggbb strings and drops alpha.
 */
@file:JvmName("EditableSupportKt")

package com.atlassian.mobilekit.editor.actions.nodes

import androidx.compose.ui.graphics.Color

fun Color.toHexCode(): String {
    return rgbToHexColorCode(red, green, blue)
}

/**
 * Each channel is scaled by 255 and truncated: red 0.5 gives 127, printed as 7f.
 */
fun rgbToHexColorCode(red: Float, green: Float, blue: Float) = String.format(
    "#%02x%02x%02x",
    (red * 255).toInt(),
    (green * 255).toInt(),
    (blue * 255).toInt(),
)
