/*
 * Maps between the text layout of one paragraph and document positions, where each inline node is
 * a single position. Text comes from the latest layout's input when one exists, and otherwise from
 * the delegate. One TextLayoutResult is stored as a one-element list of AdfParagraphLayoutResults.
 * inlineContentPosition holds the layout-offset range that each inline node fills. adjust widens
 * document positions into layout offsets, and adjustedOffset and adjustBack shrink layout offsets
 * back into document positions. Pointer, cursor and path queries all read layoutResult and return
 * null until a layout has been set.
 */
package com.atlassian.mobilekit.components

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextLayoutResult
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.renderer.ui.UISelectableTextParagraphItem
import com.atlassian.mobilekit.renderer.ui.UITextParagraphItem

class AdfParagraphFieldState constructor(
    var textDelegate: AdfParagraphFieldDelegate,
    override var paragraphItem: UITextParagraphItem<*>
): AdfFieldState {
    companion object {

    }

    /**
     * Prefers the text that was actually laid out, so offsets from layoutResult index the same
     * string the layout measured; falls back to inputText before the first layout.
     */
    override val text: AnnotatedString
        get() = layoutResult?.layoutInput?.text ?: inputText

    override val inputText: AnnotatedString
        get() = textDelegate.text

    var onTextLayout: (TextLayoutResult) -> Unit = {}

    /**
     * neverEqualPolicy makes every assignment notify readers, even when the same LayoutCoordinates
     * instance is set again.
     */
    private val layoutCoordinatesState = mutableStateOf<LayoutCoordinates?>(null, neverEqualPolicy())
    override var layoutCoordinates: LayoutCoordinates?
        get() = layoutCoordinatesState.value
        set(value) { layoutCoordinatesState.value = value }

    override var layoutResults: List<AdfParagraphLayoutResults>? = null

    /**
     * Reads only the first entry; setting null clears layoutResults, and setting a value replaces
     * the list with one entry at zero offset covering the whole text.
     */
    var layoutResult: TextLayoutResult?
        get() = layoutResults?.firstOrNull()?.layoutResult
        set(value) {
            layoutResults = value?.let{listOf(AdfParagraphLayoutResults(value))}
        }

    override var markContent: List<MarkContent> = emptyList()

    override var inlineContent: List<InlineContent> = emptyList()

    override var inlineContentPosition: List<Pair<Int, Int>>? = null

    override val isSelectable get() = paragraphItem is UISelectableTextParagraphItem

    /**
     * The position is not used: the single layout covers the whole paragraph, so it is returned
     * wrapped at zero offset.
     */
    override fun layoutResultForOffset(offset: Offset): AdfParagraphLayoutResults? =
        layoutResult?.let { AdfParagraphLayoutResults(it) }

    /**
     * getPathForRange throws IllegalArgumentException for out-of-range indices; that case is
     * logged and yields null, the same as having no layout.
     */
    override fun getPathsForRange(from: Int, to: Int): List<Path>? {
        return try {
            layoutResult?.getPathForRange(from, to)?.let { listOf(it) }
        } catch (e: IllegalArgumentException) {
            Sawyer.e("AdfParagraphFieldState", e, "Incorrect indices when requesting for path from range")
            null
        }
    }

    /**
     * Removes the extra text length of inline nodes from the layout offset under the pointer. A
     * node wholly before the offset subtracts end - begin - 1, a node the offset falls in
     * subtracts offset - begin, and later nodes are ignored. Example: with node (3,7), offset 9
     * gives 9 - 3 = 6.
     */
    override fun adjustedOffset(position: Offset): Int? {
        var increment = 0
        layoutResult?.run {
            val offset = getOffsetForPosition(position)
            inlineContentPosition?.forEach {
                val begin = it.first
                val end = it.second

                when {
                    end < offset -> {
                        increment += end - begin - 1
                    }
                    begin >= offset -> {
                    }
                    else -> {
                        increment += offset - begin
                    }
                }
            }
            // The block yields the raw offset; the subtraction happens afterwards, and a null
            // layout returns null.
            offset
        }?.let {
            return it - increment
        }
        return null
    }

    override fun adjustPos(selectionFrom: Int, selectionTo: Int): Pair<Int, Int> {
        val from = adjust(selectionFrom)
        val to = adjust(selectionTo)
        return Pair(from, to)
    }

    /**
     * Inverse of adjustPos; each end goes through adjustBack without drag.
     */
    override fun adfPos(textFrom: Int, textTo: Int): Pair<Int, Int> {
        val from = adjustBack(textFrom)
        val to = adjustBack(textTo)
        return Pair(from, to)
    }

    /**
     * With drag set, a point past a node's midpoint resolves to the position after that node.
     */
    override fun textPosition(topPoint: Offset, drag: Boolean): Int? {
        return layoutResult?.run {
            adjustBack(getOffsetForPosition(topPoint), drag)
        }
    }

    /**
     * getCursorRect throws for out-of-range offsets; that case is logged and null is returned.
     */
    override fun getCursorRect(offset: Int): Rect? {
        return try {
            layoutResult?.getCursorRect(offset)
        } catch (e: IllegalArgumentException) {
            Sawyer.e("AdfParagraphFieldState", e, "Incorrect offset when requesting for cursor rect")
            null
        }
    }

    /**
     * Adjusts paragraph cursor position
     */
    private fun adjust(pos: Int): Int {
        // Negative positions pass through unchanged. Each node starting before the running
        // position adds its width minus one, since a node is one document position but spans end -
        // begin layout offsets. Example: with node (3,7), pos 5 becomes 5 + 3 = 8. Because the
        // running value is compared, later nodes are tested against the already widened position.
        if (pos < 0) return pos
        var adjustedPos = pos
        inlineContentPosition?.forEach {
            val begin = it.first
            val end = it.second
            if (begin < adjustedPos) {
                adjustedPos += end - begin - 1
            }
        }
        return adjustedPos
    }

    /**
     * Reverses the [adjust]
     */
    internal fun adjustBack(pos: Int, drag: Boolean = false): Int {
        // posAdjust sums the extra width of nodes ending at or before pos; with no inline content
        // the offset is already a document position.
        var posAdjust = 0
        if (inlineContentPosition == null) return pos

        inlineContentPosition?.forEach {
            val begin = it.first
            val end = it.second

            // An offset inside a node snaps to that node's document position. Example: with node
            // (3,7) and nothing before it, pos 4 gives 3; with drag, pos 5 or 6 reaches the
            // midpoint 3 + 2 = 5 and gives 4.
            if (pos >= begin && pos < end) {
                val inlineNodeWidth = end - begin
                return if (drag &&
                    begin + inlineNodeWidth / 2 <= pos
                ) { // moving to the right, breaking at the midpoint of an inline node
                    begin - posAdjust + 1
                } else { // moving to the left, breaking at the start of an inline node
                    begin - posAdjust
                }
            }

            // Example: with node (3,7), pos 8 adds 3, so 8 maps back to 5, matching adjust(5) = 8.
            if (end <= pos) {
                posAdjust += end - begin - 1
            }
        }
        return pos - posAdjust
    }

    /**
     * Converts pos into a layout offset step by step as adjust does, and reports whether any node
     * starts exactly at the converted offset; null content means there are no nodes.
     */
    fun hasInlineNodeAt(pos: Int): Boolean {
        return when (inlineContentPosition) {
            null -> false
            else -> {
                var start = pos
                for (index in inlineContentPosition!!.indices) {
                    if (inlineContentPosition!![index].first == start) {
                        return true
                    }
                    start += inlineContentPosition!![index].second - inlineContentPosition!![index].first - 1
                }
                false
            }
        }
    }

    /**
     * identityHashCode tells apart states that wrap the same item.
     */
    override fun toString(): String =
        "AdfParagraphFieldState #${System.identityHashCode(this)} ${paragraphItem.item}"
}
