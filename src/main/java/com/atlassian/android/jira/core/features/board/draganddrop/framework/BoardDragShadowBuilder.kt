/*
 * Draws a drag shadow for a view in a bitmap padded by the corner radius on every side. A blurred
 * rounded rectangle is painted behind the view, and the view's own drawing is clipped to the same
 * rounded shape.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Point
import android.graphics.RectF
import android.view.View
import androidx.annotation.Px
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import com.atlassian.android.jira.core.features.board.R

class BoardDragShadowBuilder(
    view: View,
    touchPointX: Int,
    touchPointY: Int
) : View.DragShadowBuilder(view) {

    @Px
    private val shadowRadius: Int = view.resources.getDimensionPixelSize(R.dimen.board_issue_corner_radius)
    private val shadowPaint = Paint()
    private val shadowRect = RectF(0f, 0f, view.width.toFloat(), view.height.toFloat())

    @Px
    private val shadowWidth: Int = view.width + shadowRadius * 2

    @Px
    private val shadowHeight: Int = view.height + shadowRadius * 2

    @Px
    private val touchPointX: Int = touchPointX + shadowRadius

    @Px
    private val touchPointY: Int = touchPointY + shadowRadius

    private val clipPath = Path()

    init {
        shadowPaint.setShadowLayer(shadowRadius.toFloat(), 0f, 0f, themeAttributeColorFor(view, R.attr.dragShadowColor).value)
        clipPath.addRoundRect(
            0f, 0f, view.width.toFloat(), view.height.toFloat(), shadowRadius.toFloat(),
            shadowRadius.toFloat(), Path.Direction.CW
        )
    }

    override fun onDrawShadow(canvas: Canvas) {
        canvas.save()
        // Moves the origin past the left and top padding so the rectangle and view sit centred in
        // the larger shadow bitmap.
        canvas.translate(shadowRadius.toFloat(), shadowRadius.toFloat())
        canvas.drawRoundRect(shadowRect, shadowRadius.toFloat(), shadowRadius.toFloat(), shadowPaint)
        // The clip comes after the shadow rectangle, so only the view's content is cut to rounded
        // corners, not the blur.
        canvas.clipPath(clipPath)
        super.onDrawShadow(canvas)
        canvas.restore()
    }

    override fun onProvideShadowMetrics(outShadowSize: Point, outShadowTouchPoint: Point) {
        outShadowSize.set(shadowWidth, shadowHeight)
        outShadowTouchPoint.set(touchPointX, touchPointY)
    }
}
