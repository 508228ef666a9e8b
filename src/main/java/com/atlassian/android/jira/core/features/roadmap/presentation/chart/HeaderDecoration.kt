/*
 * Draws a column header over the top of the RecyclerView and reserves room for it above the first
 * row. onDrawOver paints, in order, the background, one title per column, the gridlines and a
 * bottom divider, all from y = 0 in canvas coordinates, so the header stays fixed while rows
 * scroll beneath it. gridSize, height and titles must be assigned before drawing. Chart builders
 * call measure through ChartDataBuilder.Header to size the columns.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Point
import android.graphics.Rect
import android.graphics.Typeface
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.view.View
import androidx.recyclerview.widget.RecyclerView

class HeaderDecoration(private val style: RoadmapChartStyle) :
  RecyclerView.ItemDecoration(),
  ChartDataBuilder.Header {

  private val gridPaint = Paint()
  private val textPaint = TextPaint()
  private val textRect = Rect()
  private val dividerPaint = Paint()

  var gridSize = 0
  var height = 0
  var titles: List<String> = emptyList()

  init {
    gridPaint.color = style.dividerColor
    gridPaint.strokeWidth = style.dividerSize
    textPaint.color = style.headerTextColor
    textPaint.textSize = style.headerTextSize
    textPaint.typeface = Typeface.DEFAULT
    textPaint.isAntiAlias = true
    dividerPaint.color = style.headerDividerColor
    dividerPaint.strokeWidth = style.headerDividerSize.toFloat()
  }

  override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
    // Draw the header background.
    canvas.save()
    canvas.clipRect(0, 0, parent.width, height)
    canvas.drawColor(style.headerBackgroundColor)
    canvas.restore()

    // Draw header text.
    titles.forEachIndexed { index, title ->
      val builder = StaticLayout.Builder.obtain(title, 0, title.length, textPaint, gridSize)
        .setAlignment(Layout.Alignment.ALIGN_CENTER)
        .setMaxLines(1)
      val staticLayout = builder.build()
      val x = (gridSize * index) + ((gridSize - staticLayout.width) / 2.0f)
      val y = (height - staticLayout.height) / 2.0f
      canvas.save()
      canvas.translate(x, y)
      staticLayout.draw(canvas)
      canvas.restore()
    }

    // Draw gridlines.
    if (gridSize > 0) {
      // These use the same positions as the body gridlines but span only from 0 to height.
      for (index in 1..parent.width / gridSize) {
        val x = (index * gridSize).toFloat()
        canvas.drawLine(x, 0f, x, height.toFloat(), gridPaint)
      }
    }

    // Draw header divider line.
    val halfDividerHeight = style.headerDividerSize / 2.0f
    // Moving the line up by half its stroke keeps the whole divider inside the header; a 2 px
    // divider is centred at height - 1.
    val dividerY = height - halfDividerHeight
    canvas.drawLine(0f, dividerY, parent.width.toFloat(), dividerY, dividerPaint)
  }

  override fun getItemOffsets(
    outRect: Rect,
    view: View,
    parent: RecyclerView,
    state: RecyclerView.State
  ) {
    super.getItemOffsets(outRect, view, parent, state)

    // Fail silently if the view does not have an adapter position.
    if (parent.getChildAdapterPosition(view) == RecyclerView.NO_POSITION) {
      return
    }

    // Add top padding to the first item in the adapter.
    outRect.top = if (parent.getChildAdapterPosition(view) == 0) height else 0
  }

  override fun measure(title: String, size: Point) {
    textPaint.getTextBounds(title, 0, title.length, textRect)
    val width = textPaint.measureText(title).toInt()
    val height = textRect.height()

    // Width is the text advance plus horizontal padding on both sides, e.g. 60 + 2 × 8 = 76.
    // Height is the text bounds plus vertical padding, but never less than style.headerHeight.
    size.x = width + (style.headerHorizontalPadding * 2)
    size.y = maxOf(
      height + (style.headerVerticalPadding * 2),
      style.headerHeight
    )
  }
}
