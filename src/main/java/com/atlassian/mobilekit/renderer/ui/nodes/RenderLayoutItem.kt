/*
 * Builds the modifier for a layout section item: editable items get 4dp outer padding, a rounded
 * 1dp border in the given color with node selection, and 8dp inner padding, while read-only items
 * get a plain Modifier.
 */
package com.atlassian.mobilekit.renderer.ui.nodes

import android.annotation.SuppressLint
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@SuppressLint("ModifierFactoryExtensionFunction")
internal fun RenderLayoutSectionItem.layoutModifier(
    editable: Boolean,
    color: Color,
    useGutter: Boolean
): Modifier {
    val modifier = if (editable) {
        val shape = RoundedCornerShape(4.dp)
        // With a gutter the bottom padding is 0dp; otherwise it matches the 4dp top.
        Modifier.padding(top = 4.dp, bottom = if (useGutter) 0.dp else 4.dp)
            .border(1.dp, color, shape)
            .nodeSelection(shape)
            .padding(8.dp)
    } else {
        Modifier
    }
    return modifier
}
