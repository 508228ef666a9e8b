/*
 * Caps a vertical LinearLayout at maxHeight and draws a fading edge along the bottom when its
 * content is cut off. onMeasure measures the children normally, and if they are taller than
 * maxHeight, it measures them again at exactly that height and marks the layout collapsed.
 * expandIfCollapsed and collapseIfExpanded switch maxHeight between 0, which means no limit, and
 * the first height ever assigned. Both work only after a measure pass has set collapsed, because
 * collapsed starts as null. draw adds the fading edge and works out its bounds again only after a
 * layout or size change.
 */
package com.atlassian.mobilekit.renderer.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.annotation.Keep
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.renderer.core.R

@Keep
open class MaxHeightLinearLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {
    /**
     * Stays null until a measure finds content taller than maxHeight, so neither toggle method
     * does anything before that.
     */
    var collapsed: Boolean? = null
        private set
    var maxHeight: Int = 0
        set(value) {
            // The first value ever assigned, including 0, is kept as the height that
            // collapseIfExpanded restores.
            originalMaxHeight = originalMaxHeight ?: value
            val changed = value != field
            field = value
            if (changed) {
                invalidate()
            }
        }
    var tapToExpand: Boolean = false

    private val selfBounds = Rect()
    private val overlayBounds = Rect()
    private val fadingEdgeDrawable: Drawable by lazy {
        context.getDrawable(R.drawable.fading_edge)!!
    }
    private var foregroundBoundsChanged = true

    private var originalMaxHeight: Int? = if (maxHeight > 0) {
        maxHeight
    } else {
        null
    }

    fun expandIfCollapsed() {
        if (collapsed == true) {
            setWillNotDraw(true)
            collapsed = false
            // Keep originalMaxHeight, as setting maxHeight may overwrite it.
            val tempOriginalHeight = originalMaxHeight
            maxHeight = 0
            originalMaxHeight = tempOriginalHeight
            // Posting defers the new measure pass to the next turn of the message loop, when the
            // new maxHeight applies.
            post { requestLayout() }
        }
    }

    fun collapseIfExpanded() {
        if (collapsed == false) {
            setWillNotDraw(true)
            collapsed = true
            maxHeight = originalMaxHeight ?: 0
            post { requestLayout() }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        try {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } catch (e: IndexOutOfBoundsException) {
            Sawyer.safe.wtf(TAG, e, "AndroidBidi/Paint.getTextBounds crash prevented")
        }

        if (maxHeight != 0) {
            val measuredHeight = measuredHeight
            if (maxHeight < measuredHeight) {
                collapsed = true
                // Example: with maxHeight 200 and children measuring 350, the layout is measured
                // again at exactly 200, so the bottom 150 is clipped.
                val newMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY)
                try {
                    super.onMeasure(widthMeasureSpec, newMeasureSpec)
                } catch (e: IndexOutOfBoundsException) {
                    Sawyer.safe.wtf(
                        TAG,
                        e,
                        "AndroidBidi/Paint.getTextBounds crash prevented from measuring with maxHeight",
                    )
                }

                // Remove the bottom margin of the last child
                getChildAt(childCount - 1)?.let { view ->
                    var layoutParams = view.layoutParams as ViewGroup.MarginLayoutParams
                    layoutParams.bottomMargin = 0
                    view.layoutParams = layoutParams
                }

                // collapsed is true here, so drawing is enabled and the framework calls draw to
                // paint the fading edge.
                setWillNotDraw(!collapsed!!)
            }
        }
    }

    override fun verifyDrawable(who: Drawable): Boolean {
        // Lets the framework accept the fading edge as one of this view's own drawables.
        return super.verifyDrawable(who) || who == fadingEdgeDrawable
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Bounds are recomputed only when layout reports a change, which avoids rebuilding them on
        // every frame.
        foregroundBoundsChanged = changed
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        foregroundBoundsChanged = true
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // When the layout is collapsed and tap to expand is on, a down event expands it and
        // returns true, so the children never receive the tap.
        if (tapToExpand && collapsed == true && ev?.action == MotionEvent.ACTION_DOWN) {
            expandIfCollapsed()
            return true
        }
        return super.onInterceptTouchEvent(ev)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        if (foregroundBoundsChanged) {
            foregroundBoundsChanged = false
            selfBounds.set(0, 0, right - left, bottom - top)
            // Places the drawable at its intrinsic height along the bottom, stretched to the full
            // width. For a view 300 tall and a drawable 40 tall, the overlay spans from 260 to
            // 300.
            Gravity.apply(
                Gravity.BOTTOM or Gravity.FILL_HORIZONTAL,
                fadingEdgeDrawable.intrinsicWidth,
                fadingEdgeDrawable.intrinsicHeight,
                selfBounds,
                overlayBounds,
            )
            fadingEdgeDrawable.bounds = overlayBounds
        }
        fadingEdgeDrawable.draw(canvas)
    }

    companion object {
        const val TAG = "MaxHeightLinearLayout"
    }
}
