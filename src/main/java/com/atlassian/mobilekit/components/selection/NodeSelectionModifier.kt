/*
 * Draws a selection highlight over content: a composed block reads the theme's selected border and
 * blanket colors and the density, then chains a Foreground element with the caller's shape and
 * offset.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.unit.dp
import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

fun Modifier.foreground(shape: Shape, offset: Offset): Modifier =
    composed {
        val borderColor = AtlasTheme.tokens.border.selected
        val backgroundColor = AtlasTheme.tokens.blanket.selected
        // Converted inside composition so the 1dp border follows the current screen density, e.g.
        // 3 px at density 3.
        val borderSize = LocalDensity.current.run { 1.dp.toPx() }

        this then Foreground(
            borderColor = borderColor,
            backgroundColor = backgroundColor,
            borderWidthPx = borderSize,
            shape = shape,
            offset = offset,
            inspectorInfo = debugInspectorInfo {
                name = "foreground"
                value = shape
                properties["shape"] = shape
            }
        )
    }
