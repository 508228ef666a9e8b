/*
 * Lays out an annotated string beside one obstacle and, when it does not all fit there, splits it
 * into two laid-out pieces. The public layout first lays the whole text out at the width left
 * beside the obstacle. It then finds the line that reaches past the obstacle's height and cuts the
 * text after that line. The part before the cut is laid out beside the obstacle and the rest at
 * full width below it; each piece is returned with an offset and an absolute text range.
 * layoutIntrinsics must run before either intrinsic width is read.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.MultiParagraphIntrinsics
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.TextLayoutInput
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.resolveDefaults
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.constrain
import com.atlassian.mobilekit.editor.WrapType
import kotlin.math.ceil

/**
 * This acts as a 'Paragraph' wrapper as well as exposing 'MultiParagraph' like
 * behaviours to handle the splitting of the given text by any provided obstacles.
 *
 * This class handles the ADF rendering problem of 'float click', whereby an
 * element in the ADF structure can expand to fit the full width available,
 * breaking the wrap of text to respect the obstacle.
 */
class AdfMultiParagraphFieldDelegate(
    val text: AnnotatedString,
    val style: TextStyle,
    val maxLines: Int,
    val softWrap: Boolean,
    val overflow: TextOverflow,
    val density: Density,
    val fontFamilyResolver: FontFamily.Resolver,
) {
    /**
     * Cached intrinsics, null until layoutIntrinsics runs; intrinsicsLayoutDirection records the
     * direction they were computed for, so a direction change forces a rebuild.
     */
    private var paragraphIntrinsics: MultiParagraphIntrinsics? = null
    private var intrinsicsLayoutDirection: LayoutDirection? = null

    /**
     * Built once from the same inputs as this class; every piece, including the narrowed first
     * pass and both split pieces, is measured through its layoutText.
     */
    private val adfParagraphFieldDelegate = AdfParagraphFieldDelegate(
        text,
        style,
        maxLines,
        softWrap,
        overflow,
        density,
        fontFamilyResolver,
    )

    /**
     * Reading either intrinsic width before layoutIntrinsics has run throws IllegalStateException
     * here.
     */
    private val nonNullIntrinsics: MultiParagraphIntrinsics
        get() = paragraphIntrinsics
            ?: throw IllegalStateException("layoutIntrinsics must be called first")

    /**
     * The float width is rounded up so the integer width never cuts off content, e.g. 10.2 becomes
     * 11.
     */
    val minIntrinsicWidth: Int
        get() = ceil(nonNullIntrinsics.minIntrinsicWidth).toInt()

    val maxIntrinsicWidth: Int
        get() = ceil(nonNullIntrinsics.maxIntrinsicWidth).toInt()

    /**
     * Lays out [textInput] as a single block, reusing [prevResult] when nothing
     * that affects the layout has changed.
     */
    private fun layout(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        prevResult: TextLayoutResult? = null,
        childrenData: List<InlineContentPlaceholderChildrenData> = emptyList(),
        textInput: AnnotatedString = this.text,
        maxLinesInput: Int = this.maxLines,
        overflowInput: TextOverflow = this.overflow,
    ): TextLayoutResult {
        // Placeholders from every child are joined into one list in child order, which is what the
        // layout input and the reuse check compare.
        val placeholders = childrenData.flatMap { it.placeholders }

        // The previous result is kept only when canReuse accepts all of these inputs; reuse then
        // swaps in the new constraints and recomputes the size without measuring the text again.
        if (prevResult != null &&
            prevResult.canReuse(
                textInput,
                style,
                placeholders,
                maxLinesInput,
                softWrap,
                overflowInput,
                density,
                layoutDirection,
                fontFamilyResolver,
                constraints,
            )
        ) {
            return prevResult.reuse(constraints)
        }

        val multiParagraph = adfParagraphFieldDelegate.layoutText(
            text = textInput,
            placeholders = placeholders,
            constraints = constraints,
            layoutDirection = layoutDirection,
            maxLines = maxLinesInput,
            overflow = overflowInput,
        )

        // The rounded-up measured size is clamped into the constraints, e.g. a 120.3 by 40.6
        // paragraph under maxWidth 100 gives 100 by 41.
        @Suppress("UseKtx")
        val size = constraints.constrain(
            IntSize(
                ceil(multiParagraph.width).toInt(),
                ceil(multiParagraph.height).toInt(),
            ),
        )
        return TextLayoutResult(
            layoutInput = TextLayoutInput(
                text = textInput,
                style = style,
                placeholders = placeholders,
                maxLines = maxLinesInput,
                softWrap = softWrap,
                overflow = overflowInput,
                density = density,
                layoutDirection = layoutDirection,
                fontFamilyResolver = fontFamilyResolver,
                constraints = constraints,
            ),
            multiParagraph = multiParagraph,
            size = size,
        )
    }

    /**
     * Lays out [textInput] beside the given [obstacle], splitting it into a part next
     * to the obstacle and a part below it when the text does not fit beside it.
     */
    fun layout(
        constraints: Constraints,
        layoutDirection: LayoutDirection,
        prevResult: List<AdfParagraphLayoutResults>? = null,
        childrenData: List<InlineContentPlaceholderChildrenData> = emptyList(),
        obstacle: ObstacleData,
        textInput: AnnotatedString = this.text,
    ): List<AdfParagraphLayoutResults> {
        // Width beside the obstacle, e.g. maxWidth 400 and an obstacle 150 wide give 250;
        // unbounded width stays Infinity.
        val overrideWidth: Int = if (constraints.hasBoundedWidth) {
            constraints.maxWidth - obstacle.size.width
        } else {
            Constraints.Infinity
        }

        // minWidth is lowered to the new maxWidth when it is larger, e.g. min 300 and max 400 with
        // a 150-wide obstacle give min 250 and max 250, so the copy keeps min at or below max.
        val newConstraints = if (constraints.hasBoundedWidth) {
            // Narrow the width to what is left beside the obstacle.
            val lineMaxWidth = constraints.maxWidth - obstacle.size.width
            constraints.copy(
                minWidth = minOf(lineMaxWidth, constraints.minWidth),
                maxWidth = lineMaxWidth,
            )
        } else {
            constraints
        }
        // The narrowed pass reuses the first piece of the previous result, since that piece was
        // laid out at the same narrowed width.
        val prevResultFirst = prevResult?.firstOrNull()?.layoutResult
        val narrowedLayoutResult = layout(newConstraints, layoutDirection, prevResultFirst, childrenData, textInput)

        // Index of the first line whose bottom passes below the obstacle, or the last line when
        // none does.
        val lastVisibleLineIndex = lastVisibleLineIndex(narrowedLayoutResult, height = obstacle.size.height)
        // Bottom of that line, used below as the height limit of the piece beside the obstacle.
        val intersectionPointOnSameLine = narrowedLayoutResult.getLineBottom(
            lastVisibleLineIndex,
        )
        // Lines still allowed below the obstacle out of the class maxLines, e.g. maxLines 10 and
        // line index 2 leave 7.
        val currentLinesLeft = maxLines - (lastVisibleLineIndex + 1)

        // The character at the right edge of that line's top, plus one, gives an exclusive end for
        // the first piece.
        val lastVisibleCharacterIndex = narrowedLayoutResult.getOffsetForPosition(
            Offset(x = narrowedLayoutResult.size.width.toFloat(), y = narrowedLayoutResult.getLineTop(lastVisibleLineIndex)),
        ) + 1

        // The split happens only when lines remain and the cut falls before the end of the class
        // text; otherwise the narrowed layout is returned as one piece.
        val shouldWrapAroundObstacle: Boolean = currentLinesLeft > 0 && lastVisibleCharacterIndex < text.length
        // Absolute range of the first piece, from 0 up to the exclusive cut index.
        val defaultRange = TextRange(start = 0, end = lastVisibleCharacterIndex)

        val res = if (shouldWrapAroundObstacle) {
            // Setup first line with constraints of what's to the left of the obstacle
            val firstLineChildData = childrenData.mapNotNull { it.copy(placeholders = it.placeholders.filter { placeholder -> placeholder.start < lastVisibleCharacterIndex }).takeUnless { childData -> childData.placeholders.isEmpty() } }
            // The first piece is bounded by the width beside the obstacle and the bottom of the
            // crossing line; the minimums are zero.
            val firstLineConstraints = Constraints(
                maxWidth = overrideWidth,
                maxHeight = intersectionPointOnSameLine.toInt(),
            )
            // Limited to the lines up to the crossing line and clipped, so it ends at the same
            // line as the narrowed pass.
            val paragraphFirstLineLayoutResult = layout(
                constraints = firstLineConstraints,
                layoutDirection = layoutDirection,
                prevResult = prevResult?.firstOrNull()?.layoutResult,
                childrenData = firstLineChildData,
                textInput = textInput.subSequence(startIndex = 0, endIndex = lastVisibleCharacterIndex),
                maxLinesInput = lastVisibleLineIndex + 1,
                overflowInput = TextOverflow.Clip,
            )

            // Setup the 2nd line with the constraints of what's to the right of the obstacle
            // Or the default constraints if no obstacle exists
            val newChildData = childrenData.mapNotNull {
                // Placeholders after the cut are shifted to the suffix's indices, e.g. start 15
                // and end 16 with a cut at 12 become 3 and 4.
                it
                    .copy(
                        placeholders = it.placeholders.filter { placeholder -> placeholder.start >= lastVisibleCharacterIndex }.map { placeholder ->
                            placeholder.copy(start = placeholder.start - lastVisibleCharacterIndex, end = placeholder.end - lastVisibleCharacterIndex)
                        },
                    ).takeUnless { childData -> childData.placeholders.isEmpty() }
            }
            val newText = textInput.subSequence(
                startIndex = lastVisibleCharacterIndex,
                endIndex = textInput.length,
            )
            // The part below the obstacle gets the full original width, unbounded height and the
            // remaining line count, reusing the last previous piece; overflow falls back to the
            // class value.
            val paragraphSecondLineLayoutResult = layout(
                constraints = Constraints(
                    maxWidth = constraints.maxWidth,
                    maxHeight = Constraints.Infinity,
                ),
                layoutDirection = layoutDirection,
                prevResult = prevResult?.lastOrNull()?.layoutResult,
                childrenData = newChildData,
                textInput = newText,
                maxLinesInput = currentLinesLeft,
            )

            // Setup results to return to broadcaster, note that;
            // offset is a delta from last layout,
            // range is an absolute range
            val nextRangeOfText = TextRange(start = lastVisibleCharacterIndex, end = textInput.length)
            // For START_TOP the first piece is moved right by the obstacle's width so it sits
            // beside the obstacle, and the second starts at x 0 just below the first piece's
            // height.
            if (obstacle.alignment == WrapType.START_TOP) {
                listOf(
                    AdfParagraphLayoutResults(
                        layoutResult = paragraphFirstLineLayoutResult,
                        offset = Offset(
                            x = obstacle.size.width.toFloat(),
                            y = 0f,
                        ),
                        textRange = defaultRange,
                    ),
                    AdfParagraphLayoutResults(
                        layoutResult = paragraphSecondLineLayoutResult,
                        offset = Offset(
                            x = 0f,
                            y = paragraphFirstLineLayoutResult.size.height.toFloat(),
                        ),
                        textRange = nextRangeOfText,
                    ),
                )
            } else {
                // For any other alignment the first piece stays at the origin; the second piece is
                // still placed under the first piece's height.
                listOf(
                    AdfParagraphLayoutResults(
                        layoutResult = paragraphFirstLineLayoutResult,
                        offset = Offset.Zero,
                        textRange = defaultRange,
                    ),
                    AdfParagraphLayoutResults(
                        layoutResult = paragraphSecondLineLayoutResult,
                        offset = Offset(
                            x = 0f,
                            y = paragraphFirstLineLayoutResult.size.height.toFloat(),
                        ),
                        textRange = nextRangeOfText,
                    ),
                )
            }
        } else {
            // Standard paragraph layout with no subsequent layouts.
            // Broadcaster should just use Offset.Zero, and Paragraph.paintText
            // will only display the top paragraph.
            // offset is a delta from last layout,
            // Range is an absolute range
            if (obstacle.alignment == WrapType.START_TOP) {
                // Single piece with the same START_TOP shift; its range still ends at the computed
                // cut index.
                listOf(
                    AdfParagraphLayoutResults(
                        layoutResult = narrowedLayoutResult,
                        offset = Offset(
                            x = obstacle.size.width.toFloat(),
                            y = 0f,
                        ),
                        textRange = defaultRange,
                    ),
                )
            } else {
                // Single piece drawn at the origin for every other alignment.
                listOf(
                    AdfParagraphLayoutResults(
                        layoutResult = narrowedLayoutResult,
                        Offset.Zero,
                        textRange = defaultRange,
                    ),
                )
            }
        }

        return res
    }

    /**
     * Computes the intrinsics for [text], keeping the current ones when they still match.
     */
    fun layoutIntrinsics(
        text: AnnotatedString,
        placeholders: List<AnnotatedString.Range<Placeholder>>,
        obstaclesData: List<ObstacleData>,
        layoutDirection: LayoutDirection,
    ) {
        // Intrinsics are rebuilt when none exist, the direction changed, resolved fonts are stale,
        // or the text or placeholders differ; otherwise the cached ones are kept.
        val currentIntrinsics = paragraphIntrinsics
        if (
            currentIntrinsics == null ||
            layoutDirection != intrinsicsLayoutDirection ||
            currentIntrinsics.hasStaleResolvedFonts ||
            text != currentIntrinsics.annotatedString ||
            placeholders != paragraphIntrinsics?.placeholders
        ) {
            intrinsicsLayoutDirection = layoutDirection
            // The class style is completed with defaults for the given direction before measuring.
            paragraphIntrinsics =
                MultiParagraphIntrinsics(
                    annotatedString = text,
                    style = resolveDefaults(style, layoutDirection),
                    placeholders = placeholders,
                    density = density,
                    fontFamilyResolver = fontFamilyResolver,
                )
        }
    }

    /**
     * Keeps every input of the earlier layout but the constraints; style comes from this class, so
     * it matches what canReuse compared.
     */
    private fun TextLayoutResult.reuse(constraints: Constraints): TextLayoutResult {
        val newInput = TextLayoutInput(
            text = layoutInput.text,
            style = style,
            placeholders = layoutInput.placeholders,
            maxLines = layoutInput.maxLines,
            softWrap = layoutInput.softWrap,
            overflow = layoutInput.overflow,
            density = layoutInput.density,
            layoutDirection = layoutInput.layoutDirection,
            fontFamilyResolver = layoutInput.fontFamilyResolver,
            constraints = constraints,
        )

        // Size is recomputed from the existing measured paragraph and clamped into the new
        // constraints, as in a fresh layout.
        @Suppress("UseKtx")
        val size = constraints.constrain(
            IntSize(
                width = ceil(multiParagraph.width).toInt(),
                height = ceil(multiParagraph.height).toInt(),
            ),
        )

        return copy(layoutInput = newInput, size = size)
    }

    /**
     * Returns the first line whose bottom is strictly below height, e.g. bottoms 20, 40, 60 with
     * height 40 give index 2; with height 60 none pass, so the last index, 2, is returned, and
     * zero lines would give -1.
     */
    private fun lastVisibleLineIndex(layoutResult: TextLayoutResult, height: Int): Int {
        for (lineIndex in 0 until layoutResult.lineCount) {
            if (layoutResult.getLineBottom(lineIndex) > height) return lineIndex
        }
        return layoutResult.lineCount - 1
    }
}
