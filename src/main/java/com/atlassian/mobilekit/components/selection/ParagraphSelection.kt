/*
 * Converts a node selection into paragraph text indices adjusted by the field state, keeping
 * either the selection's own highlight or a supplied one, and exposes the result as a Compose
 * TextRange.
 */
package com.atlassian.mobilekit.components.selection

import androidx.compose.ui.text.TextRange
import com.atlassian.mobilekit.components.AdfFieldState

/**
 * A character index in a paragraph's text.
 */
typealias TextIndex = Int

/**
 * A selected range within a paragraph, with an optional highlight.
 */
data class ParagraphSelection(
  val startIndex: TextIndex,
  val endIndex: TextIndex,
  val highlight: HighlightSelection?,
) {
  fun toTextRange(): TextRange = TextRange(startIndex, endIndex)
}

fun SelectionInNode.toParagraphSelection(
  state: AdfFieldState,
): ParagraphSelection {
  // adjustPos maps both indices in one call and returns a pair, destructured here into start and
  // end.
  val (adjustedStart, adjustedEnd) =
    state.adjustPos(startIndex, endIndex)

  return ParagraphSelection(adjustedStart, adjustedEnd, this.highlight)
}

fun SelectionInNode.toParagraphSelection(
  state: AdfFieldState,
  highlight: HighlightSelection
): ParagraphSelection {
  val (adjustedStart, adjustedEnd) =
    state.adjustPos(startIndex, endIndex)

  return ParagraphSelection(adjustedStart, adjustedEnd, highlight)
}
