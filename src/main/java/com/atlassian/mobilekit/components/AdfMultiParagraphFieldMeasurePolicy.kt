/*
 * Measures and places a multi-paragraph rich-text field in which inline content children sit
 * inside the text as placeholders and one obstacle child is set beside the text. Every measure and
 * intrinsic pass splits the child groups the same way. All groups but the last are inline content,
 * one per entry of the state's inline content, and the last group holds the obstacle. Child sizes
 * become Placeholder sizes, createPlaceholderRanges maps them to one-character text ranges, and
 * the state's text delegate lays out the paragraphs with those ranges and the obstacle data. The
 * measure pass stores its paragraph results in the shared state and passes them back as the
 * previous result on the next pass.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.IntSize
import com.atlassian.mobilekit.editor.WrapType
import kotlin.math.roundToInt

/**
 * Layout policy bound to one field state; obstacleAlignment decides whether the obstacle goes to
 * the start edge or the end edge, and it is also handed to the text layout inside every
 * ObstacleData.
 */
@Suppress("MaxLineLength")
internal class AdfMultiParagraphFieldMeasurePolicy(
    private val state: AdfMultiParagraphFieldState,
    internal val obstacleAlignment: WrapType,
) : MultiContentMeasurePolicy {

    override fun MeasureScope.measure(measurables: List<List<Measurable>>, constraints: Constraints): MeasureResult {
        // Expects at least one group: the last is always the obstacle group, and everything before
        // it is inline content in the same order as state.inlineContent.
        val inlineMeasurables = measurables.take(measurables.size - 1)
        val obstacleMeasurables = measurables.last()

        val inlinePlaceables = inlineMeasurables.map {
            // Inline children get unbounded constraints, so each reports its natural size, which
            // becomes the space reserved for it in the text.
            it.map { measurable -> measurable.measure(Constraints()) }
        }
        // Only the first obstacle child is measured, and first() throws if the obstacle group is
        // empty; dropping the min bounds lets the obstacle be smaller than the field.
        val obstaclePlaceable = obstacleMeasurables.first().measure(constraints.copy(minWidth = 0, minHeight = 0))

        val inlinePlaceholders = inlinePlaceables
            .map { textPlaceables ->
                textPlaceables.map {
                    // Pixel sizes are converted to sp through the current density because
                    // Placeholder sizes are text units; centred alignment keeps each child centred
                    // on its line.
                    Placeholder(
                        width = it.width.toSp(),
                        height = it.height.toSp(),
                        placeholderVerticalAlign = PlaceholderVerticalAlign.Center
                    )
                }
            }
        val inlineRanges = createPlaceholderRanges(inlinePlaceholders)

        val data = ObstacleData(size = IntSize(obstaclePlaceable.width, obstaclePlaceable.height), obstacleAlignment)
        // The adjusted text and the layout call below receive the same inlineRanges, so both work
        // from identical placeholder positions.
        val adjustedText = AdfParagraphFieldDelegate.adjust(state = state, childrenData = inlineRanges)
        val layoutResults = state.textDelegate.layout(
            constraints = constraints,
            layoutDirection = layoutDirection,
            prevResult = state.layoutResults,
            childrenData = inlineRanges,
            obstacle = data,
            textInput = adjustedText,
        )
        // Saved here so the next measure pass can pass these results back as prevResult.
        state.layoutResults = layoutResults
        val placeholderRects = mutableListOf<androidx.compose.ui.geometry.Rect?>()
        // Each paragraph reports placeholder rects in its own coordinates; translating by the
        // paragraph offset moves them into field coordinates. Appending in paragraph order keeps
        // rect i paired with flattened placeable i.
        layoutResults.forEach { layoutResult ->
            placeholderRects.addAll(layoutResult.layoutResult.placeholderRects.map { it?.translate(layoutResult.offset) })
        }
        val placeables = inlinePlaceables.flatten()
        // Throws IllegalStateException when the text produced more placeholder rects than there
        // are children; fewer rects is allowed and leaves the extra children unplaced.
        check(placeables.size >= placeholderRects.size)

        val minWidth = constraints.minWidth
        // Width of the widest paragraph, raised to the incoming minimum; for example, paragraphs
        // 120 and 200 px wide with minWidth 250 give 250.
        val layoutWidth = minWidth.coerceAtLeast(layoutResults.maxOf { it.layoutResult.size.width })

        // FirstBaseline comes from the first paragraph, shifted by that paragraph's vertical
        // offset in the field; with no paragraphs, both alignment lines fall back to 0.
        val firstLineCenter = layoutResults.firstOrNull()?.let {
            it.layoutResult.firstBaseline + it.offset.y
        } ?: 0f

        // This uses the last baseline of the last paragraph.
        val lastLineCenter = layoutResults.lastOrNull()?.let {
            it.layoutResult.lastBaseline + it.offset.y
        } ?: 0f

        // Height is the sum of paragraph heights and is never below the obstacle: paragraphs of 40
        // and 30 px beside a 100 px obstacle give 100, while a 20 px obstacle gives 70. Width is
        // likewise raised to the obstacle width.
        return layout(
            width = data.size.width.coerceAtLeast(layoutWidth),
            height = data.size.height.coerceAtLeast(layoutResults.sumOf { it.layoutResult.size.height }),
            alignmentLines = mapOf(
                FirstBaseline to firstLineCenter.roundToInt(),
                LastBaseline to lastLineCenter.roundToInt()
            ),
        ) {
            // Children are paired with rects by index in flattened order, group after group.
            placeables.forEachIndexed { index, placeable ->
                val rect = placeholderRects.getOrNull(index)
                // A null or missing rect means the text layout gave that placeholder no position,
                // so its child stays unplaced.
                if (rect != null) {
                    placeable.placeRelative(IntOffset(rect.left.roundToInt(), rect.top.roundToInt()))
                }
            }

            // placeRelative mirrors x in right-to-left layouts, so START_TOP means the start edge.
            // Any other WrapType aligns the obstacle's far edge with layoutWidth, the text width
            // before the obstacle width is applied.
            if (obstacleAlignment == WrapType.START_TOP) {
                obstaclePlaceable.placeRelative(0, 0)
            } else {
                obstaclePlaceable.placeRelative(layoutWidth - obstaclePlaceable.width, 0)
            }
        }
    }

    /**
     * Runs the intrinsic text layout and then reads the minimum width held by the text delegate;
     * let discards the Unit result of layoutIntrinsicsWidth. Each child contributes its min
     * intrinsic width at the given height and its max intrinsic height at that width.
     */
    override fun IntrinsicMeasureScope.minIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ) = layoutIntrinsicsWidth(
        inlineContentMeasurables = measurables.take(measurables.size - 1),
        obstaclesMeasurables = listOf(measurables.last()),
        transformInlineContent = { text ->
            val width = text.minIntrinsicWidth(height)
            val intrinsicHeight = text.maxIntrinsicHeight(width)
            Placeholder(
                width = width.toSp(),
                height = intrinsicHeight.toSp(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        },
        transformObstacles = {
            val width = it.minIntrinsicWidth(height)
            val intrinsicHeight = it.maxIntrinsicHeight(width)
            ObstacleData(size = IntSize(width, intrinsicHeight), obstacleAlignment)
        }
    ).let {
        // Read only after layoutIntrinsics has run on the delegate in the call above.
        state.textDelegate.minIntrinsicWidth
    }

    /**
     * Lays the text out at the given width and returns the summed paragraph height. Each child
     * contributes its min intrinsic height at that width and its max intrinsic width at that
     * height.
     */
    override fun IntrinsicMeasureScope.minIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ) = layoutIntrinsicsHeight(
        inlineContentMeasurables = measurables.take(measurables.size - 1),
        obstaclesMeasurables = listOf(measurables.last()),
        transformInlineContent = { text ->
            val height = text.minIntrinsicHeight(width)
            val intrinsicWidth = text.maxIntrinsicWidth(height)
            Placeholder(
                width = intrinsicWidth.toSp(),
                height = height.toSp(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        },
        transformObstacles = {
            val height = it.minIntrinsicHeight(width)
            val intrinsicWidth = it.maxIntrinsicWidth(height)
            ObstacleData(size = IntSize(intrinsicWidth, height), obstacleAlignment)
        },
        width = width
    )

    /**
     * Same flow as minIntrinsicWidth, but each child reports its max intrinsic width, and the
     * result is the delegate's maxIntrinsicWidth.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicWidth(
        measurables: List<List<IntrinsicMeasurable>>,
        height: Int
    ) = layoutIntrinsicsWidth(
        inlineContentMeasurables = measurables.take(measurables.size - 1),
        obstaclesMeasurables = listOf(measurables.last()),
        transformInlineContent = { text ->
            val width = text.maxIntrinsicWidth(height)
            val intrinsicHeight = text.maxIntrinsicHeight(width)
            Placeholder(
                width = width.toSp(),
                height = intrinsicHeight.toSp(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        },
        transformObstacles = {
            val width = it.maxIntrinsicWidth(height)
            val intrinsicHeight = it.maxIntrinsicHeight(width)
            ObstacleData(size = IntSize(width, intrinsicHeight), obstacleAlignment)
        }
    ).let {
        state.textDelegate.maxIntrinsicWidth
    }

    /**
     * Same flow as minIntrinsicHeight, but using each child's max intrinsic height at the given
     * width.
     */
    override fun IntrinsicMeasureScope.maxIntrinsicHeight(
        measurables: List<List<IntrinsicMeasurable>>,
        width: Int
    ) = layoutIntrinsicsHeight(
        inlineContentMeasurables = measurables.take(measurables.size - 1),
        obstaclesMeasurables = listOf(measurables.last()),
        transformInlineContent = { text ->
            val height = text.maxIntrinsicHeight(width)
            val intrinsicWidth = text.maxIntrinsicWidth(height)
            Placeholder(
                width = intrinsicWidth.toSp(),
                height = height.toSp(),
                placeholderVerticalAlign = PlaceholderVerticalAlign.Center
            )
        },
        transformObstacles = {
            val height = it.maxIntrinsicHeight(width)
            val intrinsicWidth = it.maxIntrinsicWidth(height)
            ObstacleData(size = IntSize(intrinsicWidth, height), obstacleAlignment)
        },
        width = width
    )

    /**
     * This method triggers minIntrinsicWidth or maxIntrinsicWidth depending on the passed transformation lambdas
     */
    private fun IntrinsicMeasureScope.layoutIntrinsicsWidth(
        inlineContentMeasurables: List<List<IntrinsicMeasurable>>,
        obstaclesMeasurables: List<List<IntrinsicMeasurable>>,
        transformInlineContent: (IntrinsicMeasurable) -> Placeholder,
        transformObstacles: (IntrinsicMeasurable) -> ObstacleData,
    ) {
        // One Placeholder per inline child, grouped as in the measure pass so that
        // createPlaceholderRanges sees the same structure.
        val inlinePlaceholders = inlineContentMeasurables
            .map { inlineContentsMeasurable ->
                inlineContentsMeasurable.map { transformInlineContent(it) }
            }
        val obstaclesPlaceholders = obstaclesMeasurables.map { obstaclesMeasurable ->
            obstaclesMeasurable.map { transformObstacles(it) }
        }
        // Uses the delegate's current text rather than the adjusted text used in measure, and
        // flattens the per-group ranges into a single placeholder list.
        createPlaceholderRanges(inlinePlaceholders).let { inlineRanges ->
            state.textDelegate.layoutIntrinsics(
                text = state.textDelegate.text,
                placeholders = inlineRanges.map { it.placeholders }.flatten(),
                obstaclesData = obstaclesPlaceholders.flatten(),
                layoutDirection = layoutDirection
            )
        }
    }

    /**
     * This method triggers minIntrinsicHeight or maxIntrinsicHeight depending on the passed transformation lambdas
     * The @param width is used as the maximum width when laying out the text
     */
    private fun IntrinsicMeasureScope.layoutIntrinsicsHeight(
        inlineContentMeasurables: List<List<IntrinsicMeasurable>>,
        obstaclesMeasurables: List<List<IntrinsicMeasurable>>,
        transformInlineContent: (IntrinsicMeasurable) -> Placeholder,
        transformObstacles: (IntrinsicMeasurable) -> ObstacleData,
        width: Int,
    ): Int {
        val inlinePlaceholders = inlineContentMeasurables
            .map { inlineContentsMeasurable ->
                inlineContentsMeasurable.map { transformInlineContent(it) }
            }
        val obstaclesPlaceholders = obstaclesMeasurables.map { obstaclesMeasurable ->
            obstaclesMeasurable.map { transformObstacles(it) }
        }

        // prevResult is null, so earlier measure results are not reused, and the result is not
        // stored in the state. Only the first child of the first obstacle group is passed, and
        // first() throws when it is missing.
        return createPlaceholderRanges(inlinePlaceholders).let { inlinePlaceholdersData ->
            state.textDelegate.layout(
                constraints = Constraints(maxWidth = width),
                layoutDirection = layoutDirection,
                prevResult = null,
                obstacle = obstaclesPlaceholders.first().first(),
                childrenData = inlinePlaceholdersData
            ).sumOf { it.layoutResult.size.height }
        }
    }

    /**
     * Turns per-group placeholder sizes into one-character text ranges. Each group starts at its
     * inline content entry's start, and any placeholders beyond that entry's span shift every
     * later group by one position each.
     */
    private fun createPlaceholderRanges(
        placeholderMaker: List<List<Placeholder>>,
    ): List<InlineContentPlaceholderChildrenData> {
        // Counts overflow placeholders across all groups and never resets, so it offsets every
        // following group.
        var accPlaceholder = 0
        val inlineContentPlaceholderChildrenDataList = ArrayList<InlineContentPlaceholderChildrenData>(placeholderMaker.size)
        placeholderMaker
            .forEachIndexed { placeholderIndex, placeholders ->
                val placeableWrapper = state.inlineContent[placeholderIndex]
                val placeholderChildrenDataList = ArrayList<AnnotatedString.Range<Placeholder>>(placeholders.size)
                // Counts placeholders that fall inside this group's span; it restarts at zero for
                // each group and also serves as the range tag.
                var accSpecific = 0
                placeholders
                    .forEach { placeholder ->
                        val placeholderChildrenData = AnnotatedString.Range(
                            item = placeholder,
                            start = placeableWrapper.start + accSpecific + accPlaceholder,
                            end = 1 + placeableWrapper.start + accSpecific + accPlaceholder,
                            tag = accSpecific.toString()
                        )
                        // Once accSpecific reaches the span length, later placeholders count as
                        // overflow. Example: start 5 and end 7 with three placeholders give ranges
                        // at 5, 6 and 7, tagged "0", "1" and "2". The third raises accPlaceholder
                        // to 1, so a next group starting at 10 begins at 11; a fourth placeholder
                        // here would land at 8 and reuse tag "2".
                        if ((placeableWrapper.end - placeableWrapper.start) <= accSpecific) {
                            accPlaceholder += 1
                        } else {
                            accSpecific += 1
                        }
                        placeholderChildrenDataList.add(placeholderChildrenData)
                    }
                // Results stay in group order, so index i still matches state.inlineContent[i] and
                // the inline group measured at that index.
                val childrenData = InlineContentPlaceholderChildrenData(placeableWrapper, placeholderChildrenDataList)
                inlineContentPlaceholderChildrenDataList.add(childrenData)
            }
        return inlineContentPlaceholderChildrenDataList
    }
}
