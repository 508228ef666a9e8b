package com.atlassian.mobilekit.renderer.ui.utils

import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.RoundRect
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.text.MultiParagraph

/**
 * Helper object to calculate the required [Path] to create a custom background for inline nodes.
 */
object InlineNodeBackgroundHelper {
    /**
     * Merges the path required to draw a background around an inline node between [from] and [to] providing horizontal and vertical padding.
     */
    fun MultiParagraph.mergedPathForRange(
        from: Int,
        to: Int,
        horizontalPadding: Int = 0,
        verticalPadding: Int = 0
    ): Path {
        // Both offsets must lie within the text for getLineForOffset and getCursorRect to accept
        // them.
        val fromLine = getLineForOffset(from)
        val toLine = getLineForOffset(to)

        val fromRect = getCursorRect(from)
        val toRect = getCursorRect(to)

        // 1. If the node is on a single line.
        if (toLine == fromLine) {
            // Left padding is added only when the range starts at the line's left edge. The right
            // end is never padded in this case.
            val left = if (fromRect.left == getLineLeft(fromLine)) {
                fromRect.left - horizontalPadding
            } else fromRect.left

            val right = toRect.right

            return Path().apply {
                // Vertical padding grows the box above the cursor top and below its bottom. For
                // example, top 20, bottom 40 and padding 2 give 18 to 42.
                moveTo(left, fromRect.top - verticalPadding)
                lineTo(right, fromRect.top - verticalPadding)
                lineTo(right, fromRect.bottom + verticalPadding)
                lineTo(left, fromRect.bottom + verticalPadding)
                close()
            }
        } else if (toLine - fromLine == 1 && fromRect.right > toRect.left) {
            // 2. If the node is spread only on 2 lines and the start on the first line lies to the right
            // of the end on the second line (drawing two separate paths).
            val fromLineLeft = getLineLeft(fromLine)
            val fromLineRight = fromLineLeft + getLineWidth(fromLine)

            // These are two separate closed shapes with nothing joining them. The top piece runs
            // from the start to the first line's right edge. The bottom piece starts at the first
            // line's left edge.
            return Path().apply {
                // Top line path.
                moveTo(fromRect.left, fromRect.top - verticalPadding)
                lineTo(fromLineRight + horizontalPadding, fromRect.top - verticalPadding)
                lineTo(fromLineRight + horizontalPadding, fromRect.bottom + verticalPadding)
                lineTo(fromRect.left, fromRect.bottom + verticalPadding)
                close()

                // Bottom line path.
                moveTo(fromLineLeft - horizontalPadding, toRect.top - verticalPadding)
                lineTo(toRect.right, toRect.top - verticalPadding)
                lineTo(toRect.right, toRect.bottom + verticalPadding)
                lineTo(fromLineLeft - horizontalPadding, toRect.bottom + verticalPadding)
                close()
            }
        } else if (toLine - fromLine == 1) {
            // 3. If the node is spread only on 2 lines and the two parts overlap horizontally
            // (drawing multiline path).
            val left = if (fromRect.left == getLineLeft(fromLine)) {
                fromRect.left - horizontalPadding
            } else fromRect.left

            val fromLineLeft = getLineLeft(fromLine)
            val fromLineRight = fromLineLeft + getLineWidth(fromLine)

            // This is one stepped outline. It goes across the first line to its padded right edge,
            // down, in to toRect.right, down to the last line's bottom, out to the padded left
            // edge, up, and back in to the start x.
            return Path().apply {
                moveTo(left, fromRect.top - verticalPadding)
                lineTo(fromLineRight + horizontalPadding, fromRect.top - verticalPadding)
                lineTo(fromLineRight + horizontalPadding, fromRect.bottom + verticalPadding)
                lineTo(toRect.right, fromRect.bottom + verticalPadding)
                lineTo(toRect.right, toRect.bottom + verticalPadding)
                lineTo(fromLineLeft - horizontalPadding, toRect.bottom + verticalPadding)
                lineTo(fromLineLeft - horizontalPadding, toRect.top - verticalPadding)
                lineTo(left, toRect.top - verticalPadding)
                close()
            }
        } else {
            // 4. If the node is spread on more than 2 lines.
            // Collecting path data of each line's start and end bounds.
            val lineData: ArrayList<Rect> = ArrayList(toLine - fromLine + 1)
            if (fromLine <= toLine) {
                for (line in fromLine..toLine) {
                    lineData.add(
                        Rect(
                            left = getLineLeft(line),
                            top = getLineTop(line),
                            right = getLineRight(line),
                            bottom = getLineBottom(line)
                        )
                    )
                }
            }

            // Drawing merged multiline path.
            return mergeMultilinePath(lineData, fromRect, horizontalPadding, verticalPadding, fromLine, toRect)
        }
    }

    /**
     * Builds a single outline around the given line bounds, starting at [fromRect] and ending at [toRect].
     */
    private fun MultiParagraph.mergeMultilinePath(
        lineData: ArrayList<Rect>,
        fromRect: Rect,
        horizontalPadding: Int,
        verticalPadding: Int,
        fromLine: Int,
        toRect: Rect
    ): Path {
        val path = Path()

        lineData.forEachIndexed { index: Int, rect: Rect ->
            when (index) {
                0 -> {
                    // The start gets left padding only when it lines up with the last line's left
                    // edge.
                    val startX = if (fromRect.left == lineData.last().left) {
                        fromRect.left - horizontalPadding
                    } else fromRect.left
                    // The outline starts at the first line's bottom without padding, because the
                    // lines below continue the shape from there.
                    path.moveTo(startX, rect.bottom) // moves cursor to leftBottom corner of 1 line
                    path.lineTo(startX, rect.top - verticalPadding) // draw line to leftTop corner of 1 line

                    // For example, left 10, width 200 and padding 4 give 214.
                    val topRightX = rect.left + getLineWidth(fromLine) + horizontalPadding  // calculating rightTop corner of 1 line
                    path.lineTo(topRightX, rect.top - verticalPadding) // draw line to rightTop corner of 1 line
                    path.lineTo(
                        topRightX,
                        rect.bottom
                    ) // draw line from right top to right bottom, so the right edge of 1 line is built
                }

                lineData.lastIndex -> {
                    path.lineTo(
                        x = toRect.right,
                        y = rect.top
                    ) // line to the end position at the top of the last line
                    path.lineTo(
                        x = toRect.right,
                        y = rect.bottom + verticalPadding
                    ) //  line from right top to right bottom x,y

                    path.lineTo(
                        rect.left - horizontalPadding,
                        rect.bottom + verticalPadding
                    ) //line from rightBtm to leftBtm x, y

                    if (index == 1) { // if there are only 2 lines
                        path.lineTo(x = rect.left - horizontalPadding, y = rect.top)
                    } else {
                        val prevRect = lineData[1]

                        path.lineTo(
                            x = rect.left - horizontalPadding,
                            y = prevRect.top
                        ) // left edge from the bottom up to the top of the second line
                    }

                    // close() runs from the second line's top back to the start point. When the
                    // first line's bottom meets the second line's top, this segment is the step
                    // under the first line.
                    path.close() // line back to the starting point
                }

                else -> {
                    // Middle lines only add their right edge, padded outward but not vertically.
                    // Their left side is covered by the single left edge drawn from the last line.
                    path.lineTo(rect.right + horizontalPadding, rect.top)  // line to the right top corner of this line
                    path.lineTo(rect.right + horizontalPadding, rect.bottom)   // drawing right edge from right top to right bottom
                }
            }
        }

        return path
    }

    /**
     * Combines one rounded shape per line into the path for the range between [from] and [to].
     */
    fun MultiParagraph.combinePathForRange(
        from: Int,
        to: Int,
        horizontalPadding: Int,
        verticalPadding: Int,
        cornerRadius: CornerRadius
    ): Path {
        val path = Path()

        val fromLine = getLineForOffset(from)
        val toLine = getLineForOffset(to)

        // 1. If the node is on a single line.
        if (toLine == fromLine) {
            val fromRect = getCursorRect(from)
            val toRect = getCursorRect(to)
            // Unlike mergedPathForRange, padding here shrinks the shape inward on every side.
            path.addRoundRect(
                RoundRect(
                    fromRect.left + horizontalPadding,
                    fromRect.top + verticalPadding,
                    toRect.right - horizontalPadding,
                    fromRect.bottom - verticalPadding,
                    cornerRadius
                )
            )
        } else {

            // Adding a shape for each line, rounding the outer corners of the first and last lines.
            if (fromLine <= toLine) {
                for (line in fromLine..toLine) {
                    val lineLeft = getLineLeft(line)
                    val lineRight = lineLeft + getLineWidth(line)
                    val lineTop = getLineTop(line)
                    val lineBottom = getLineBottom(line)

                    when (line) {
                        fromLine -> {
                            val fromRect = getCursorRect(from)
                            path.addRoundRect(
                                RoundRect(
                                    rect = Rect(
                                        left = fromRect.left + horizontalPadding,
                                        top = lineTop + verticalPadding,
                                        right = lineRight - horizontalPadding,
                                        bottom = lineBottom - verticalPadding
                                    ),
                                    topLeft = cornerRadius,
                                    bottomLeft = cornerRadius
                                )
                            )
                        }
                        toLine -> {
                            val toRect = getCursorRect(to)
                            path.addRoundRect(
                                RoundRect(
                                    rect = Rect(
                                        left = lineLeft + horizontalPadding,
                                        top = lineTop + verticalPadding,
                                        right = toRect.right - horizontalPadding,
                                        bottom = lineBottom - verticalPadding
                                    ),
                                    topRight = cornerRadius,
                                    bottomRight = cornerRadius
                                )
                            )
                        }
                        else -> {
                            val lineRect = Rect(
                                lineLeft + horizontalPadding,
                                lineTop + verticalPadding,
                                lineRight - horizontalPadding,
                                lineBottom - verticalPadding
                            )
                            path.addRect(lineRect)
                        }
                    }
                }
                return path
            }
        }

        // The path stays empty when toLine lies above fromLine.
        return path
    }
}
