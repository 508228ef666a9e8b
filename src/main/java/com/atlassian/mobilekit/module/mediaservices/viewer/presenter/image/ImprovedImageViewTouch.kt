/*
 * Adapts the zoomable image view for use inside a parent that scrolls sideways. Zoom changes are
 * passed to onZoomListener through a debouncer. The touch listener stops the parent from taking
 * each touch event. The replacement gesture detector then gives a horizontal drag back to the
 * parent when the image is not zoomed or the drag reaches an image edge.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.image

import android.content.Context
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import com.atlassian.mobilekit.fabric.coroutines.Debouncer
import it.sephiroth.android.library.imagezoom.ImageViewTouch

internal class ImprovedImageViewTouch(context: Context, attributeSet: AttributeSet) :
    ImageViewTouch(context, attributeSet) {

    init {
        addViewPagerSupport()
    }

    internal var onZoomListener: ((oldScaleFactor: Float, scaleFactor: Float) -> Unit)? = null
    /**
     * -1 means no scale has been seen yet. The first onZoom only stores a baseline and does not
     * call the listener.
     */
    private var currentScaleFactor: Float = -1f
    private val debouncer = Debouncer()

    override fun onZoom(newScaleFactor: Float) {
        if (currentScaleFactor == -1f) {
            currentScaleFactor = newScaleFactor
        } else {
            debouncer.debounce(1000) {
                onZoomListener?.invoke(currentScaleFactor, newScaleFactor)
                // The baseline changes only inside the debounced block. So the old factor passed
                // on is the scale last reported to the listener, not the previous onZoom value.
                currentScaleFactor = newScaleFactor
            }
        }
    }

    private fun addViewPagerSupport() {
        mGestureDetector = GestureDetector(context, object : GestureListener() {
            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // Let the parent take over the scroll when not zoomed in or when the image edge is reached
                val isAtEdge = (distanceX > 0 && mViewPort.right == bitmapRect.right) ||
                    (distanceX < 0 && mViewPort.left == bitmapRect.left)
                // A positive distanceX means the drag is moving toward the right edge of the
                // image, and a negative one toward the left edge.
                if (scale <= 1f || isAtEdge) {
                    parent.requestDisallowInterceptTouchEvent(false)
                }
                return super.onScroll(e1, e2, distanceX, distanceY)
            }
        }, null, true)
        setOnTouchListener { v, event ->
            parent.requestDisallowInterceptTouchEvent(true)
            // Returning false lets the view's own touch handling and gestures still run.
            false
        }
    }
}
