/*
 * Bundles inline content with its placeholder ranges; the child count always equals the number of
 * placeholders.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder

data class InlineContentPlaceholderChildrenData(
    val content: InlineContent,
    val placeholders: List<AnnotatedString.Range<Placeholder>>,
) {
    val childCount: Int
        get() = placeholders.size
}
