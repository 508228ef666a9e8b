package com.atlassian.mobilekit.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

/**
 * Whether this layout still holds for the given inputs, so the text need not be measured again:
 * every input must match, the minimum width must be the same and, when the text wraps or is
 * ellipsized, so must the maximum width and height.
 */
internal fun TextLayoutResult.canReuse(
    text: AnnotatedString,
    style: TextStyle,
    placeholders: List<AnnotatedString.Range<Placeholder>>,
    maxLines: Int,
    softWrap: Boolean,
    overflow: TextOverflow,
    density: Density,
    layoutDirection: LayoutDirection,
    fontFamilyResolver: FontFamily.Resolver,
    constraints: Constraints,
): Boolean {
    if (multiParagraph.intrinsics.hasStaleResolvedFonts) return false
    val input = layoutInput
    if (input.text != text ||
        input.style != style ||
        input.placeholders != placeholders ||
        input.maxLines != maxLines ||
        input.softWrap != softWrap ||
        input.overflow != overflow ||
        input.density != density ||
        input.layoutDirection != layoutDirection ||
        input.fontFamilyResolver != fontFamilyResolver
    ) {
        return false
    }
    if (constraints.minWidth != input.constraints.minWidth) return false
    if (softWrap || overflow == TextOverflow.Ellipsis) {
        return constraints.maxWidth == input.constraints.maxWidth &&
            constraints.maxHeight == input.constraints.maxHeight
    }
    return true
}
