/*
 * Lays out one paragraph of annotated text with inline placeholders for Compose, caching paragraph
 * intrinsics and reusing an earlier layout result when its inputs still match. layout gathers
 * placeholders from the children data and first tries to reuse prevResult. Otherwise layoutText
 * refreshes the intrinsics through layoutIntrinsics and measures a MultiParagraph. The intrinsic
 * width properties only work after layoutIntrinsics has run once. The companion's adjust rewrites
 * a field state's text, padding it with LTR marks where inline content needs more characters than
 * it spans, and writes the shifted positions and mark offsets back into that state.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraph
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.constrain
import kotlin.math.ceil

/**
 * The constructor values are fixed for the delegate's lifetime, and layout compares them against a
 * previous result to decide on reuse.
 */
class AdfParagraphFieldDelegate(
    val text: AnnotatedString,
    val style: TextStyle,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
) {
    /**
     * check throws IllegalStateException when maxLines is zero or negative.
     */
    init {
        check(maxLines > 0)
    }

    /**
     * Holds the cached intrinsics together with the direction they were built for;
     * layoutIntrinsics replaces both when any input changes.
     */
    private var paragraphIntrinsics: MultiParagraphIntrinsics? = null
    private var intrinsicsLayoutDirection: LayoutDirection? = null

    /**
     * Throws IllegalStateException until layoutIntrinsics has stored a value.
     */
    private val nonNullIntrinsics: MultiParagraphIntrinsics
        get() = checkNotNull(paragraphIntrinsics) { "layoutIntrinsics must be called first" }

    /**
     * Rounds up, so a width of 12.3 becomes 13.
     */
    val minIntrinsicWidth: Int
        get() = ceil(nonNullIntrinsics.minIntrinsicWidth).toInt()

    /**
     * Rounds up and caps the result at MAX_DIMENSION (131071).
     */
    val maxIntrinsicWidth: Int
        get() = minOf(MAX_DIMENSION, ceil(nonNullIntrinsics.maxIntrinsicWidth).toInt())

    /**
     * Drops the line height when a placeholder is taller than 1.4 times it, so the fixed line
     * height no longer applies. For example, a 20sp line height with a 30sp placeholder (30 > 28)
     * gives an unspecified line height.
     */
    fun getStyle(
        placeholders: List<AnnotatedString.Range<Placeholder>>,
    ): TextStyle = if (hasBigPlaceholder(placeholders, style.lineHeight)) {
        style.copy(lineHeight = TextUnit.Unspecified)
    } else {
        style
    }

    /**
     * Rebuilds only when there is no cache, or when the direction, stale fonts, text or
     * placeholders differ. The style is not compared because it is a constructor value.
     */
    fun layoutIntrinsics(text: AnnotatedString, placeholders: List<AnnotatedString.Range<Placeholder>>, layoutDirection: LayoutDirection) {
        val existing = paragraphIntrinsics
        if (existing == null ||
            layoutDirection != intrinsicsLayoutDirection ||
            existing.hasStaleResolvedFonts ||
            text != existing.annotatedString ||
            placeholders != existing.placeholders
        ) {
            intrinsicsLayoutDirection = layoutDirection
            paragraphIntrinsics = MultiParagraphIntrinsics(
                annotatedString = text,
                style = resolveDefaults(getStyle(placeholders), layoutDirection),
                placeholders = placeholders,
                density = density,
                fontFamilyResolver = fontFamilyResolver,
            )
        }
    }

    internal fun layoutText(
        text: AnnotatedString,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        maxLines: Int,
        overflow: TextOverflow,
    ): MultiParagraph {
        layoutIntrinsics(text, placeholders, layoutDirection)
        val minWidth = constraints.minWidth
        // The width bound matters only when text wraps or ellipsizes; otherwise the width is
        // unbounded so a single line keeps its full length.
        val widthMatters = softWrap || overflow == TextOverflow.Ellipsis
        val maxWidth = if (widthMatters && constraints.hasBoundedWidth) {
            constraints.maxWidth
        } else {
            Constraints.Infinity
        }
        // Without soft wrap, ellipsis can only apply to one line, so maxLines is forced to 1.
        val textOverflow = if (!softWrap && overflow == TextOverflow.Ellipsis) {
            1
        } else {
            maxLines
        }
        val paragraph = MultiParagraph(
            intrinsics = nonNullIntrinsics,
            constraints = createConstraintsSafely(
                if (minWidth == maxWidth) maxWidth else maxIntrinsicWidth.coerceIn(minWidth, maxWidth),
                constraints.maxHeight,
            ),
            maxLines = textOverflow,
            overflow = if (this.overflow == TextOverflow.Ellipsis) TextOverflow.Ellipsis else TextOverflow.Clip,
        )
        return paragraph
    }

    /**
     * Clamps finite sizes to MAX_TEXT_UNBOUNDED_HEIGHT and keeps Infinity as it is. If Constraints
     * rejects that pair, it retries with the smaller MAX_BITMAP_SIZE.
     */
    private fun createConstraintsSafely(width: Int, height: Int): Constraints = try {
        Constraints(
            maxWidth = if (width != Constraints.Infinity) minOf(width, MAX_TEXT_UNBOUNDED_HEIGHT) else width,
            maxHeight = if (height != Constraints.Infinity) minOf(height, MAX_TEXT_UNBOUNDED_HEIGHT) else height,
        )
    } catch (e: IllegalArgumentException) {
        Constraints(
            maxWidth = if (width != Constraints.Infinity) minOf(width, MAX_BITMAP_SIZE) else width,
            maxHeight = if (height != Constraints.Infinity) minOf(height, MAX_BITMAP_SIZE) else height,
        )
    }

    fun layout(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        prevResult: TextLayoutResult? = null,
        childrenData: List<InlineContentPlaceholderChildrenData> = emptyList(),
        textInput: AnnotatedString = text,
    ): TextLayoutResult {
        // Placeholders keep the order of childrenData and the order within each child.
        val placeholders = mutableListOf<AnnotatedString.Range<Placeholder>>()
        childrenData.forEach { placeholders.addAll(it.placeholders) }
        val prev = prevResult
        // Reuse only rebuilds the layout input and size; the measured paragraph is kept.
        if (prev != null && prev.canReuse(
                textInput, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints,
            )
        ) return prev.reuse(constraints)
        val multiParagraph = layoutText(textInput, placeholders, constraints, layoutDirection, maxLines, overflow)
        // The reported size is the rounded-up paragraph size, constrained to the incoming
        // constraints.
        return TextLayoutResult(
            layoutInput = TextLayoutInput(
                textInput, style, placeholders, maxLines, softWrap, overflow, density, layoutDirection, fontFamilyResolver, constraints,
            ),
            multiParagraph = multiParagraph,
            size = constraints.constrain(
                IntSize(ceil(x = multiParagraph.width).toInt(), ceil(multiParagraph.height).toInt()),
            ),
        )
    }

    /**
     * Keeps the previous text and layout settings, takes the current style and constraints, and
     * recomputes the size from the kept paragraph.
     */
    private fun TextLayoutResult.reuse(constraints: Constraints) =
        copy(
            layoutInput = TextLayoutInput(
                layoutInput.text,
                style,
                layoutInput.placeholders,
                layoutInput.maxLines,
                layoutInput.softWrap,
                layoutInput.overflow,
                layoutInput.density,
                layoutInput.layoutDirection,
                layoutInput.fontFamilyResolver,
                constraints,
            ),
            size = constraints.constrain(IntSize(ceil(multiParagraph.width).toInt(), ceil(multiParagraph.height).toInt())),
        )

    companion object {
        private fun hasBigPlaceholder(
            placeholders: List<AnnotatedString.Range<Placeholder>>,
            lineHeight: TextUnit,
        ): Boolean {
            // An unspecified line height has nothing to compare against, so no placeholder counts
            // as big.
            if (lineHeight == TextUnit.Unspecified) return false
            return placeholders.any { it.item.height > lineHeight * 1.4 }
        }

        // Pads the text with LTR marks where inline content needs more characters than it occupies,
        // and records the shifted inline content positions in the state.
        internal fun adjust(state: AdfFieldState, childrenData: List<InlineContentPlaceholderChildrenData>): AnnotatedString {
            val s = state.inputText
            // With no children data, the text and state are left untouched.
            if (childrenData.isEmpty()) return s
            // Only the first paragraph style is read; its line height decides the big-placeholder
            // check.
            val paragraphStyle = s.paragraphStyles.firstOrNull()?.item
            // Padding is needed only when some child has more than one placeholder.
            val children = childrenData.firstOrNull { it.placeholders.size > 1 }
            return if (children == null) {
                val positions = mutableListOf<AnnotatedString.Range<Placeholder>>()
                childrenData.forEach { positions += it.placeholders }
                // In this branch, positions are copied straight from inlineContent and every mark
                // offset is reset to 0.
                state.inlineContentPosition = state.inlineContent.map { it.start to it.end }
                state.markContent.forEach { it.offset = 0 }

                if (paragraphStyle != null && hasBigPlaceholder(positions, paragraphStyle.lineHeight)) {
                    AnnotatedString(
                        s.text,
                        s.spanStyles,
                        s.paragraphStyles.map { it.copy(item = it.item.copy(lineHeight = TextUnit.Unspecified)) },
                    )
                } else {
                    s
                }
            } else {
                // Rebuilds the text piece by piece. childrenData must be ordered by content
                // position, because start only moves forward and subSequence needs start no
                // greater than the end.
                var offset = 0
                state.markContent.forEach { it.offset = 0 }
                val builder = AnnotatedString.Builder()
                // The paragraph style is pushed once over the whole text, so the appended pieces
                // leave out their own paragraph styles.
                if (paragraphStyle != null) {
                    val positions = mutableListOf<AnnotatedString.Range<Placeholder>>()
                    childrenData.forEach { positions += it.placeholders }
                    if (hasBigPlaceholder(positions, paragraphStyle.lineHeight)) {
                        builder.pushStyle(paragraphStyle.copy(lineHeight = TextUnit.Unspecified))
                    } else {
                        builder.pushStyle(paragraphStyle)
                    }
                }

                var start = 0
                val inlineContentPositions = mutableListOf<Pair<Int, Int>>()
                childrenData.forEach {
                    // For example, content at 2..3 (length 1) with childCount 3 gives delta 2.
                    // Text up to index 3 is appended, followed by two LTR marks, offset becomes 2,
                    // and the recorded position is (2, 5).
                    val length = it.content.end - it.content.start
                    val delta = it.childCount - length
                    val previousOffset = offset
                    // A child whose count fits its length adds no padding, but its position is
                    // still shifted by the running offset.
                    if (it.childCount > length) {
                        val subSpan = s.subSequence(start, it.content.end)
                        if (paragraphStyle != null) builder.append(AnnotatedString(subSpan.text, subSpan.spanStyles)) else builder.append(subSpan)
                        start = it.content.end
                        offset += delta
                        // Marks starting at or past the end of the text built so far lie after
                        // this padding, so they take the running offset.
                        state.markContent.forEach { mark ->
                            if (mark.start + previousOffset >= builder.length) mark.offset = offset
                        }
                        repeat(delta) { builder.append(ltr) }
                    }

                    // The start shifts by the offset from before this child's padding and the end
                    // by the offset after it.
                    inlineContentPositions += it.content.start + previousOffset to it.content.end + offset
                }

                state.inlineContentPosition = inlineContentPositions.toList()
                // Appends whatever follows the last padded child, without paragraph styles, then
                // closes the pushed style.
                val subSpan = s.subSequence(start, s.length)
                builder.append(AnnotatedString(subSpan.text, subSpan.spanStyles))
                if (paragraphStyle != null) builder.pop()
                return builder.toAnnotatedString()
            }
        }

        // Left-to-right mark, an invisible character used only as filler.
        private val ltr: Char = '\u200E'
        // Equals 131071 and caps maxIntrinsicWidth.
        private const val MAX_DIMENSION = (1 shl 17) - 1
        private const val MAX_TEXT_UNBOUNDED_HEIGHT = 262142
        private const val MAX_BITMAP_SIZE = 32767
    }
}
