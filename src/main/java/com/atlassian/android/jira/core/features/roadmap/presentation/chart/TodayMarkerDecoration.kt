/*
 * Draws a vertical line marking today across the chart body, from below the header to the list's
 * bottom. today is in grid units and multiplied by gridSize for x; e.g. 3.5 × 40 gives 140.
 * Nothing is drawn until today is non-negative, gridSize and headerHeight are positive and the
 * list has a child.
 */
package com.atlassian.android.jira.core.features.roadmap.presentation.chart

import android.graphics.Canvas
import android.graphics.Paint
import androidx.recyclerview.widget.RecyclerView

class TodayMarkerDecoration(style: RoadmapChartStyle) : RecyclerView.ItemDecoration() {

    var headerHeight = 0
    var gridSize = 0
    private val todayPaint: Paint = Paint().apply {
        color = style.todayMarkerColor
        strokeWidth = style.todayMarkerSize
    }
    /**
     * -1 means unset, and drawing is skipped while the value is negative.
     */
    var today: Float = -1f

    override fun onDrawOver(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        if (today >= 0 && gridSize > 0 && headerHeight > 0 && parent.childCount > 0) {
            val todayX = today * gridSize
            canvas.drawLine(todayX, headerHeight.toFloat(), todayX, parent.height.toFloat(), todayPaint)
        }
    }
}
