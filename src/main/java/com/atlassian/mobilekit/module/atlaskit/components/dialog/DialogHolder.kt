/*
 * Keeps a dialog container between resource-defined minimum and maximum sizes, but only when the
 * parent offers AT_MOST in both dimensions; any other mode uses plain FrameLayout measuring. A
 * first pass caps each side at the maximum. If the result is below the minimum, itself capped to
 * the space offered, a second pass measures with EXACTLY sizes.
 */
package com.atlassian.mobilekit.module.atlaskit.components.dialog

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

import com.atlassian.mobilekit.module.atlaskit.R

import kotlin.math.max
import kotlin.math.min

/**
 * FrameLayout that provides minimum and maximum size constraints for a dialog
 */
class DialogHolder(context: Context, attributeSet: AttributeSet?) :
    FrameLayout(context, attributeSet) {

    private val minH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_height)
    /**
     * Height and width caps read the same dimension, so the maximum is square.
     */
    private val maxH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)
    private val minW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_width)
    private val maxW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val modeWidth = MeasureSpec.getMode(widthMeasureSpec)
        val modeHeight = MeasureSpec.getMode(heightMeasureSpec)

        if (modeWidth == MeasureSpec.AT_MOST && modeHeight == MeasureSpec.AT_MOST) {
            val widthConstraint = MeasureSpec.getSize(widthMeasureSpec)
            val heightConstraint = MeasureSpec.getSize(heightMeasureSpec)
            val widthConstrained = min(widthConstraint, maxW)
            val heightConstrained = min(heightConstraint, maxH)

            super.onMeasure(
                MeasureSpec.makeMeasureSpec(widthConstrained, MeasureSpec.AT_MOST),
                MeasureSpec.makeMeasureSpec(heightConstrained, MeasureSpec.AT_MOST)
            )

            // The minimum never exceeds what the parent offers: minH 300 with 200 available gives
            // 200.
            val minHeight = min(minH, heightConstraint)
            val minWidth = min(minW, widthConstraint)
            // Example: measured height 150 under a 200 minimum remeasures at EXACTLY 200, and
            // width becomes the larger of measured width and minWidth.
            if (measuredHeight < minHeight || measuredWidth < minWidth) {
                super.onMeasure(
                    MeasureSpec.makeMeasureSpec(
                        max(measuredWidth, minWidth),
                        MeasureSpec.EXACTLY
                    ),
                    MeasureSpec.makeMeasureSpec(
                        max(measuredHeight, minHeight),
                        MeasureSpec.EXACTLY
                    )
                )
            }
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
