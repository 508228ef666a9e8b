/*
 * Tracks the layout of one paragraph field that is laid out as several stacked layout results.
 * Each result covers a slice of the text, given by its textRange, and is drawn at its own offset.
 * A pointer position is resolved in two steps: first the result whose vertical band holds the
 * point is picked, then that result gives a character offset, which is shifted by the slice's
 * range start. Offsets are moved between two position spaces by walking inlineContentPosition, and
 * adjust and adjustBack are written as inverse walks over that list. Layout coordinates are kept
 * in Compose state so that readers are notified each time the field is positioned.
 */
package com.atlassian.mobilekit.components

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem
import kotlin.math.max
import kotlin.math.min

internal class AdfMultiParagraphFieldState(
    var textDelegate: AdfMultiParagraphFieldDelegate,
    override var paragraphItem: UITextParagraphItem<*>
) : AdfFieldState {
    /**
     * Start and end pairs of inline content in the laid-out text. When the list is null, the
     * conversion methods apply no shift.
     */
    override var inlineContentPosition: List<Pair<Int, Int>>? = null
    override var layoutResults: List<AdfParagraphLayoutResults>? = null

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the same coordinates
     * instance is set again.
     */
    private val layoutCoordinatesState: MutableState<LayoutCoordinates?> =
        mutableStateOf(null, neverEqualPolicy())

    override var layoutCoordinates: LayoutCoordinates?
        set(value) {
            layoutCoordinatesState.value = value
        }
        get() = layoutCoordinatesState.value

    override var markContent: List<MarkContent> = emptyList()

    override var inlineContent: List<InlineContent> = emptyList()

    /**
     * Finds composable text after LayoutResults were built but we need to consider LEFT TO RIGHT MARKS
     * since they should be ignored, this value can't be used, use [inputText] instead
     */
    override val text: AnnotatedString
        get() = layoutResults
            ?.fold(AnnotatedString.Builder(), { acc, i ->
                acc.append(i.layoutResult.layoutInput.text)
                // Returning the builder keeps a single builder across the fold, so slices are
                // appended in layout order. With no layout results, the input text is returned
                // instead.
                acc
            })
            ?.toAnnotatedString()
            ?: inputText

    /**
     * Original input text, not modified text
     * if there are LEFT RIGHT MARKS we can't use this
     */
    override val inputText: AnnotatedString
        get() = textDelegate.text

    /**
     * The field is selectable only when its paragraph item is a selectable paragraph item.
     */
    override val isSelectable: Boolean
        get() = paragraphItem is UISelectableTextParagraphItem

    /**
     * Maps a point to a character offset inside the layout result under it, then subtracts the
     * share of inline content before that offset. It uses the same three cases as adjustBack, but
     * always compares against the unshifted offset. Returns null when no layout result lies at the
     * point's height.
     */
    override fun adjustedOffset(position: Offset): Int? {
        return layoutResultForOffset(position)?.let {
            val textOffset = it.layoutResult.getOffsetForPosition(
                position - it.offset
            )
            textOffset - (inlineContentPosition?.sumOf { inlinePos ->
                when {
                    inlinePos.second <= textOffset -> inlinePos.second - inlinePos.first - 1
                    textOffset <= inlinePos.first -> 0
                    else -> textOffset - inlinePos.first
                }
            } ?: 0)
        }
    }

    /**
     * Each end goes through adjust on its own, and negative values pass through unchanged.
     */
    override fun adjustPos(selectionFrom: Int, selectionTo: Int): Pair<Int, Int> =
        adjust(selectionFrom) to adjust(selectionTo)

    override fun adfPos(textFrom: Int, textTo: Int): Pair<Int, Int> =
        adjustBack(textFrom) to adjustBack(textTo)

    override fun textPosition(
        topPoint: Offset,
        drag: Boolean,
    ): Int? {
        // Gives a field-wide offset: the local offset, minus the left-to-right marks before it in
        // that slice's text, plus the slice's range start. The drag flag is not read here.
        return layoutResultForOffset(topPoint)?.let {
            val offset = it.layoutResult.getOffsetForPosition(topPoint - it.offset)

            (offset - offset
                .let { pos ->
                    it.layoutResult.layoutInput.text.take(pos).count { count -> count == '\u200E' }
                } + it.textRange.start)
        }
    }

    /**
     * Walks inline content in list order and grows the offset. Content wholly before the offset
     * adds its length minus one, content starting at or after it adds nothing, and content it
     * falls inside adds the distance from its start. For a pair (5, 9), offset 10 becomes 13 and
     * offset 7 becomes 9.
     */
    private fun adjust(offset: Int): Int {
        if (offset < 0) return offset
        // each inline content shifts the offset that the following ones are compared against
        var adjusted = offset
        inlineContentPosition?.forEach { inlinePos ->
            adjusted += when {
                inlinePos.second <= adjusted ->
                    inlinePos.second - inlinePos.first - 1
                adjusted <= inlinePos.first -> 0
                else -> adjusted - inlinePos.first
            }
        }
        return adjusted
    }

    /**
     * reversed adjust operation
     */
    private fun adjustBack(offset: Int): Int {
        // Subtracts the same amounts, each time comparing against the offset as it shrinks. With
        // the pair (5, 9), 13 returns to 10.
        if (offset < 0) return offset
        var adjusted = offset
        inlineContentPosition?.forEach { inlinePos ->
            adjusted -= when {
                inlinePos.second <= adjusted -> inlinePos.second - inlinePos.first - 1
                adjusted <= inlinePos.first -> 0
                else -> adjusted - inlinePos.first
            }
        }
        return adjusted
    }

    /**
     * Picks the first layout result whose range contains the offset and asks it for the caret
     * rectangle at the offset relative to that slice. Returns null when no slice matches.
     */
    override fun getCursorRect(offset: Int): Rect? {
        return layoutResults
            ?.firstOrNull {
                it.textRange.contains(offset)
            }
            ?.let { it.layoutResult.getCursorRect(offset - it.textRange.start) }
    }

    /**
     * Matches on height only, with both edges inclusive, so a point exactly on a shared edge goes
     * to the earlier slice.
     */
    override fun layoutResultForOffset(offset: Offset): AdfParagraphLayoutResults? =
        layoutResults?.firstOrNull {
            offset.y >= it.offset.y && offset.y <= it.offset.y + it.layoutResult.size.height
        }

    /**
     * Builds one highlight path for each slice that overlaps from..to. The range is clamped to the
     * slice's text and the path is moved by the slice's draw offset. Returns null when no slice
     * overlaps or when there are no layout results.
     */
    override fun getPathsForRange(from: Int, to: Int): List<Path>? {
        return layoutResults?.mapNotNull {
            if (it.textRange.start > to || it.textRange.end < from) return@mapNotNull null
            val paths = it.layoutResult.multiParagraph.getPathForRange(
                max(0, from - it.textRange.start),
                min(to - it.textRange.start, it.layoutResult.layoutInput.text.length),
            )
            paths.translate(it.offset)
            paths
        }?.takeIf { it.isNotEmpty() }
    }

    /**
     * The identity hash tells apart states whose paragraph items print the same.
     */
    override fun toString(): String =
        "AdfMultiParagraphFieldState #${System.identityHashCode(this)} ${paragraphItem.item}"
}
