/*
 * Compose text style helpers that combine two span styles and resize a text style.
 */
package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.compositeOver
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextDecoration

fun SpanStyle.deepMerge(other: SpanStyle): SpanStyle {
    // A specified receiver background is drawn over other's, so 50% black over white gives opaque
    // mid grey; an unspecified one just takes other's.
    val mergedBackground = if (this.background != Color.Unspecified) {
        this.background.compositeOver(other.background)
    } else {
        other.background
    }
    // Decorations are combined, so underline plus line-through keeps both; a null receiver
    // decoration falls back to other's.
    val mergedTextDecoration = this.textDecoration?.let { existing ->
        existing + (other.textDecoration ?: TextDecoration.None)
    } ?: other.textDecoration
    // All remaining fields of other still override the receiver's, as in plain merge.
    return merge(
        other.copy(
            background = mergedBackground,
            textDecoration = mergedTextDecoration,
        ),
    )
}

/**
 * Scales size and line height together, e.g. 14.sp at 1.5 becomes 21.sp.
 */
fun TextStyle.scale(scale: Float) = copy(fontSize = fontSize * scale, lineHeight = lineHeight * scale)
