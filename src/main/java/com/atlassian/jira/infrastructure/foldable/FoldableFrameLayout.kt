/*
 * Lays out the children of a frame by alignment. Full children keep the frame's usual measure and
 * place. Start and end children are measured again to exactly half the inner width and the full
 * inner height, then placed in the half that matches the layout direction. The alignment lives on
 * this class's LayoutParams, which the overrides make every child carry.
 */
package com.atlassian.jira.infrastructure.foldable

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.children

/**
 * The root frame of screens laid out for foldable devices. A child aligned to the start or the end
 * takes that half of the frame (one side of the fold); a full child takes the whole frame.
 */
class FoldableFrameLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    class LayoutParams : FrameLayout.LayoutParams {

        var alignment: Alignment = Alignment.Full

        constructor(width: Int, height: Int) : super(width, height)

        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

        /**
         * Params of another frame keep their alignment; any other params are full.
         */
        constructor(source: ViewGroup.LayoutParams) : super(source) {
            if (source is LayoutParams) {
                alignment = source.alignment
            }
        }

        enum class Alignment {
            Full,
            Start,
            End
        }
    }

    /**
     * Children added without params fill the frame and are full.
     */
    override fun generateDefaultLayoutParams() = LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    override fun generateLayoutParams(attrs: AttributeSet?) = LayoutParams(context, attrs)

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams) = LayoutParams(lp)

    /**
     * Params of other types fail this check, and ViewGroup then turns them through
     * generateLayoutParams(lp) into full ones.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?) = p is LayoutParams

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Integer halving drops an odd pixel: a measured width of 1001 with no padding gives
        // halves of 500, leaving the last pixel column empty.
        val halfWidth = (measuredWidth - paddingLeft - paddingRight) / 2
        for (child in children) {
            if (child.alignment != LayoutParams.Alignment.Full) {
                child.measure(
                    MeasureSpec.makeMeasureSpec(halfWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(measuredHeight - paddingTop - paddingBottom, MeasureSpec.EXACTLY)
                )
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // With width 1000 and padding 20 on each side, middle is 20 + 960 / 2 = 500, where the
        // right half starts.
        val middle = paddingLeft + (width - paddingLeft - paddingRight) / 2
        val startsLeft = layoutDirection == LAYOUT_DIRECTION_LTR
        for (child in children) {
            val inLeftHalf = when (child.alignment) {
                // Full children keep the place super.onLayout gave them.
                LayoutParams.Alignment.Full -> continue
                LayoutParams.Alignment.Start -> startsLeft
                LayoutParams.Alignment.End -> !startsLeft
            }
            val childLeft = if (inLeftHalf) paddingLeft else middle
            child.layout(childLeft, paddingTop, childLeft + child.measuredWidth, paddingTop + child.measuredHeight)
        }
    }

    private val android.view.View.alignment: LayoutParams.Alignment
        get() = (layoutParams as? LayoutParams)?.alignment ?: LayoutParams.Alignment.Full
}
