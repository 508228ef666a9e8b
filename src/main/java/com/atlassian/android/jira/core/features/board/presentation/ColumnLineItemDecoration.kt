/*
 * Paints one shared background drawable behind every visible column row except section headers.
 * Each row's decorated bounds, margins included, are stretched by verticalInset above and below.
 */
package com.atlassian.android.jira.core.features.board.presentation

import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import androidx.recyclerview.widget.RecyclerView

class ColumnLineItemDecoration(private val verticalInset: Int, private val background: Drawable) : RecyclerView.ItemDecoration() {
  /**
   * One Rect is reused for every child in every draw pass.
   */
  private val bounds = Rect()

  override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = (0 until parent.childCount)
    .map { parent.getChildAt(it) }
    .filter { (parent.getChildViewHolder(it).itemViewType != VIEW_TYPE_SECTION_HEADER) }
    .forEach { child ->
      parent.getDecoratedBoundsWithMargins(child, bounds)

      // For example, with verticalInset 8, bounds spanning 100 to 200 are drawn from 92 to 208.
      bounds.top -= verticalInset
      bounds.bottom += verticalInset
      background.bounds = bounds
      background.draw(c)
    }
}
