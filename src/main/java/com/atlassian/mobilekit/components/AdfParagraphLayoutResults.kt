/*
 * Pairs one TextLayoutResult with the offset it is drawn at and the part of the text it covers.
 * Equality and hashing use all three fields, so two wrappers of the same layout are equal only
 * when their offset and range also match.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange

class AdfParagraphLayoutResults(
    val layoutResult: TextLayoutResult,
    val offset: Offset = Offset.Zero,
    val textRange: TextRange = TextRange(0, layoutResult.layoutInput.text.length)
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AdfParagraphLayoutResults) return false

        if (layoutResult != other.layoutResult) return false
        if (offset != other.offset) return false
        if (textRange != other.textRange) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same three fields that equals compares, with the usual 31 multiplier, so
        // equal instances hash alike.
        var result = layoutResult.hashCode()
        result = 31 * result + offset.hashCode()
        result = 31 * result + textRange.hashCode()
        return result
    }

    override fun toString(): String {
        return "AdfParagraphLayoutResults(layoutResult=$layoutResult, offset=$offset, textRange=$textRange)"
    }
}
