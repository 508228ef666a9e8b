/*
 * Lays out a paragraph of text with inline child content in Compose. Each child group is measured
 * without bounds and turned into a vertically centred text placeholder of its size, and those
 * placeholders get one-character ranges at the inline content positions held in the state. The
 * state's text delegate lays out the adjusted text with those ranges, the result is stored back on
 * the state, and each child is placed at its placeholder rectangle. Width intrinsics build the
 * same placeholders against the unadjusted text, while height intrinsics lay out the text at the
 * given width without them.
 */
package com.atlassian.mobilekit.components

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.FirstBaseline
import androidx.compose.ui.layout.IntrinsicMeasurable
import androidx.compose.ui.layout.IntrinsicMeasureScope
import androidx.compose.ui.layout.LastBaseline
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.MultiContentMeasurePolicy
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.Placeholder
import androidx.compose.ui.text.PlaceholderVerticalAlign
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.round
import kotlin.math.roundToInt

internal class AdfParagraphFieldMeasurePolicy(private val state: AdfParagraphFieldState) :
  MultiContentMeasurePolicy {

  override fun MeasureScope.measure(
    measurables: List<List<Measurable>>,
    constraints: Constraints
  ): MeasureResult {
    val placeables: List<List<Placeable>> = measurables.map { measurable ->
      val placeables = measurable.map { it.measure(Constraints()) }
      if (placeables.isEmpty()) {
        // An empty group still yields one placeholder, keeping groups in step with the positions
        // consumed in createPlaceholderRanges.
        listOf(EmptyPlaceable)
      } else {
        placeables
      }
    }

    val placeholderMaker = placeables.map { placeable ->
      placeable.map {
        Placeholder(
          nonScaledSp(it.width),
          nonScaledSp(it.height),
          PlaceholderVerticalAlign.Center,
        )
      }
    }
    val placeholderRanges = createPlaceholderRanges(placeholderMaker)

    val adjustedText = AdfParagraphFieldDelegate.adjust(state, placeholderRanges)

    // The state keeps the latest layout result; onTextLayout is notified whenever it changes.
    val textLayoutResult =
      state.textDelegate.layout(
        constraints,
        layoutDirection,
        prevResult = state.layoutResult,
        placeholderRanges,
        adjustedText
      ).also {
        // The comparison runs before the assignment in the next block, so onTextLayout fires only
        // when the result differs from the stored one; swapping the blocks would silence it.
        if (state.layoutResult != it) state.onTextLayout(it)
      }.also { state.layoutResult = it }

    val flattenedPlaceables = placeables.flatten()

    // Every placeholder rectangle needs a placeable; surplus placeables are allowed and simply not
    // placed.
    check(flattenedPlaceables.size >= textLayoutResult.placeholderRects.size)

    return layout(
      textLayoutResult.size.width,
      textLayoutResult.size.height,
      mapOf(
        FirstBaseline to textLayoutResult.firstBaseline.roundToInt(),
        LastBaseline to textLayoutResult.lastBaseline.roundToInt()
      )
    ) {
      flattenedPlaceables.forEachIndexed { index, placeable ->
        val offset = textLayoutResult.placeholderRects.getOrNull(index)?.let { Offset(it.left, it.top) } ?: return@forEachIndexed

        placeable.placeRelative(offset.round())
      }
    }
  }

  /**
   * Must run before reading minIntrinsicWidth or maxIntrinsicWidth from the delegate, since those
   * reflect these placeholders.
   */
  private fun IntrinsicMeasureScope.layoutIntrinsics(
    measurables: List<List<IntrinsicMeasurable>>,
    makePlaceholder: (IntrinsicMeasurable) -> Placeholder
  ) {
    val placeholderMaker = measurables.map {
      it.map(makePlaceholder)
    }
    val placeholderRanges = createPlaceholderRanges(placeholderMaker)

    // Intrinsic sizes are computed on the text as it is, without the adjustment applied in measure.
    state.textDelegate.layoutIntrinsics(
      text = state.textDelegate.text,
      placeholders = placeholderRanges.flatMap { it.placeholders },
      layoutDirection
    )
  }

  override fun IntrinsicMeasureScope.minIntrinsicWidth(
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
  ): Int {
    layoutIntrinsics(measurables) {
      val width = it.minIntrinsicWidth(height)
      // Height is the child's max intrinsic height at the width just chosen.
      Placeholder(width.toSp(), it.maxIntrinsicHeight(width).toSp(), PlaceholderVerticalAlign.Center)
    }
    return state.textDelegate.minIntrinsicWidth
  }

  override fun IntrinsicMeasureScope.minIntrinsicHeight(
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
  ): Int {
    // Ignores the children and lays out the delegate's text bounded only in width.
    return state.textDelegate.layout(
      Constraints(0, width, 0, Constraints.Infinity),
      layoutDirection
    ).size.height
  }

  override fun IntrinsicMeasureScope.maxIntrinsicWidth(
    measurables: List<List<IntrinsicMeasurable>>,
    height: Int
  ): Int {
    layoutIntrinsics(measurables) {
      val width = it.maxIntrinsicWidth(height)
      Placeholder(width.toSp(), it.maxIntrinsicHeight(width).toSp(), PlaceholderVerticalAlign.Center)
    }
    return state.textDelegate.maxIntrinsicWidth
  }

  override fun IntrinsicMeasureScope.maxIntrinsicHeight(
    measurables: List<List<IntrinsicMeasurable>>,
    width: Int
  ): Int {
    return state.textDelegate.layout(
      Constraints(0, width, 0, Constraints.Infinity),
      layoutDirection
    ).size.height
  }

  /**
   * Consumes one placeholder group per position across all inline contents in order, so a shortage
   * of groups makes next() throw.
   */
  private fun createPlaceholderRanges(placeholderMaker: List<List<Placeholder>>): List<InlineContentPlaceholderChildrenData> {
    val iterator = placeholderMaker.iterator()
    return buildList {
      // Extra shift carried over all inline contents once placeholders run past a content's end
      var overflow = 0
      for (data in state.inlineContent) {
        val ranges = mutableListOf<AnnotatedString.Range<Placeholder>>()
        for (position in data.placeholdersPositions) {
          val renderPlaceholders = iterator.next()
          val inlineSpan = data.start + position
          var renderIndex = 0
          renderPlaceholders.forEach { placeholder ->
            val start = inlineSpan + renderIndex + overflow
            val range = AnnotatedString.Range(
              placeholder,
              start,
              start + 1,
              tag = renderIndex.toString()
            )
            if (data.end - inlineSpan <= renderIndex) {
              overflow++
            } else {
              renderIndex++
            }
            ranges.add(range)
          }
        }
        // Each inline content gets an entry, with empty ranges when it has no positions.
        add(InlineContentPlaceholderChildrenData(data, ranges))
      }
    }
  }
}
