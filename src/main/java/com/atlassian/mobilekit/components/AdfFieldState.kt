package com.atlassian.mobilekit.components

import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString

import com.atlassian.mobilekit.components.selection.NodeState
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem

public interface AdfFieldState : NodeState {

    public val text: AnnotatedString
    public val paragraphItem: UITextParagraphItem<*>

    public val layoutCoordinates: LayoutCoordinates?

    /**
     * converts text pos to adf pos
     */
    public fun adfPos(textFrom: Int, textTo: Int): Pair<Int, Int>

    public fun adjustPos(selectionFrom: Int, selectionTo: Int): Pair<Int, Int>

    /**
     * Get cursor rect for the given offset
     */
    public fun getCursorRect(offset: Int): Rect?

    /**
     * Get layout info according to the provided offset
     */
    public fun layoutResultForOffset(offset: Offset): AdfParagraphLayoutResults?

    /**
     * Get offset in string which includes adjustments
     */
    public fun adjustedOffset(position: Offset): Int?

    /**
     * Get text position for a given point
     */
    public fun textPosition(topPoint: Offset, drag: Boolean): Int?

    /**
     * Get path for the given selected range
     */
    public fun getPathsForRange(from: Int, to: Int): List<Path>?

    /**
     * Start and end text positions of each inline content, or null before the text is laid out.
     */
    public var inlineContentPosition: List<Pair<Int, Int>>?

    /**
     * Does nothing unless paragraphItem is a UISelectableTextParagraphItem with a non-null
     * bringIntoViewRequester. The area scrolled into view is the cursor rect at offset.
     */
    public suspend fun scrollToOffset(offset: Int) {
        (paragraphItem as? UISelectableTextParagraphItem)?.bringIntoViewRequester?.bringIntoView(getCursorRect(offset))
    }

    public val isSelectable: Boolean

    public val layoutResults: List<AdfParagraphLayoutResults>?

    public val markContent: List<MarkContent>
    public val inputText: AnnotatedString
    public val inlineContent: List<InlineContent>
}
