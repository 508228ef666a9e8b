/*
 * Paints the chart body beneath the RecyclerView's rows: first a background for each visible row,
 * then vertical gridlines below the header. gridSize and headerHeight start at 0, so no gridlines
 * appear until they are assigned.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView

class GridDecoration(private val style: RoadmapChartStyle) : RecyclerView.ItemDecoration() {

  private val viewBounds = Rect()
  private val gridPaint = Paint()

  var gridSize = 0
  var headerHeight = 0

  init {
    gridPaint.color = style.dividerColor
    gridPaint.strokeWidth = style.dividerSize
  }

  override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Draw row backgrounds, clipped to each row's bounds.
    parent.children
      .mapNotNull { parent.findContainingViewHolder(it) }
      .filter { it.adapterPosition != RecyclerView.NO_POSITION }
      .forEach {
        // Clipping to the row's decorated bounds, margins included, keeps drawColor inside this
        // row, and restore drops the clip before the next row.
        parent.getDecoratedBoundsWithMargins(it.itemView, viewBounds)
        canvas.save()
        canvas.clipRect(viewBounds)

        // Draw alternate row backgrounds.
        if (it.itemView.isSelected) {
          // Selection takes priority over striping. Otherwise, even adapter positions get the even
          // colour, so stripes follow the data rather than the order on screen.
          canvas.drawColor(style.selectionColor)
        } else {
          canvas.drawColor(
            if (it.adapterPosition % 2 == 0) {
              style.evenRowBackgroundColor
            } else {
              style.oddRowBackgroundColor
            }
          )
        }

        canvas.restore()
      }

    // Draw vertical gridlines.
    if (gridSize > 0) {
      // There is a line at each multiple of gridSize and none at x = 0; width 1000 and gridSize
      // 300 give x = 300, 600 and 900. The gridSize > 0 check above avoids dividing by zero, and
      // each line starts at headerHeight so it stays clear of the header.
      for (index in 1..parent.width / gridSize) {
        val x = (index * gridSize).toFloat()
        canvas.drawLine(x, headerHeight.toFloat(), x, parent.height.toFloat(), gridPaint)
      }
    }
  }
}
