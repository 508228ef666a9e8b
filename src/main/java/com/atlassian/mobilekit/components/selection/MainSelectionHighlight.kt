/*
 * Draws the main selection highlight by filling the precomputed selection path with the theme's
 * drag-target colour.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph

import com.atlassian.mobilekit.module.atlaskit.theme.AtlasTheme

class MainSelectionHighlight private constructor(private val color: Color) : HighlightSelection {

    override fun renderBackground(
        drawScope: DrawScope,
        path: Path,
        multiParagraph: MultiParagraph,
        start: Int,
        end: Int
    ) {
        // The multiParagraph and the start and end range are ignored; only the path decides what
        // is filled.
        drawScope.drawPath(path, color)
    }

    companion object {
        /**
         * Composable because the colour is read from AtlasTheme.
         */
        @Composable
        fun create(): MainSelectionHighlight =
            MainSelectionHighlight(AtlasTheme.colors.editor.core.dragTargetColor)
    }
}
