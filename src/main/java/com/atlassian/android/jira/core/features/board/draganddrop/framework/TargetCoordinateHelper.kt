/*
 * Checks whether a point in window coordinates falls inside a drag-and-drop target and converts
 * such a point into the target's own unscaled coordinates. The target supplies position, size and
 * scale, and the stored insets move each edge of the accepted area.
 */
package com.atlassian.android.jira.core.features.board.draganddrop.framework

import android.graphics.PointF
import android.graphics.Rect
import android.graphics.RectF
import android.view.View

// Helper class for TargetCoordinate methods
class TargetCoordinateHelper(
    val target: Target
) {
    /**
     * Offsets added to the target's edges in acceptsWindowCoordinates. They stay all zero until
     * updateInsets is called.
     */
    private val insets = RectF()

    constructor(view: View) : this(Target.from(view))

    fun updateInsets(insets: Rect) = updateInsets(insets.left, insets.top, insets.right, insets.bottom)

    fun updateInsets(
        left: Int,
        top: Int,
        right: Int,
        bottom: Int
    ) = updateInsets(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat())

    fun updateInsets(insets: RectF) = updateInsets(insets.left, insets.top, insets.right, insets.bottom)

    /**
     * Every updateInsets overload ends here, and it returns this so calls can be chained.
     */
    fun updateInsets(
        left: Float,
        top: Float,
        right: Float,
        bottom: Float
    ): TargetCoordinateHelper {
        insets.set(left, top, right, bottom)
        return this
    }

    fun acceptsWindowCoordinates(
        x: Float,
        y: Float
    ): Boolean {
        val locationInWindow = target.locationInWindow

        // The left and top edges are inclusive, while the right and bottom edges are exclusive.
        // For example, with location x 100, width 50, left inset 10 and right inset 0, x is
        // accepted from 110 up to but not including 150.
        return x >= locationInWindow[0] + insets.left &&
                y >= locationInWindow[1] + insets.top &&
                x < locationInWindow[0] + target.width + insets.right &&
                y < locationInWindow[1] + target.height + insets.bottom
    }

    fun windowToLocalCoordinates(coordinates: PointF) {
        val locationInWindow = target.locationInWindow

        // Changes the passed point in place. For example, window x 160 with location x 100 and
        // scaleX 2 becomes local x 30.
        coordinates.x = (coordinates.x - locationInWindow[0]) / target.scaleX
        coordinates.y = (coordinates.y - locationInWindow[1]) / target.scaleY
    }

    interface Target {
        val locationInWindow: IntArray
        val scaleX: Float
        val scaleY: Float
        val width: Int
        val height: Int
        val priority: Int

        companion object {
            fun from(view: View): Target = ViewTarget(view)
        }
    }
}
