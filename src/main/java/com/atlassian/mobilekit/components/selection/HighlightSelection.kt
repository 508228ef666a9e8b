package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.text.MultiParagraph

interface HighlightSelection {
    /**
     * The default does nothing; implementations may override either overload.
     */
    fun renderBackground(
        drawScope: DrawScope,
        path: Path,
        multiParagraph: MultiParagraph,
        // Start and End values of the selection range
        start: Int,
        end: Int
    ) {
    }

    fun DrawScope.renderBackground(
        multiParagraph: MultiParagraph,
        // Start and End values of the selection range
        start: Int,
        end: Int
    ) {
        // Builds the path for characters start until end, end exclusive, and passes it to the
        // overload above.
        renderBackground(
            this,
            multiParagraph.getPathForRange(start, end),
            multiParagraph,
            start,
            end
        )
    }
}
