/*
 * Sizes a dialog container between minimum and maximum dimensions read from resources, but only
 * when the parent offers AT_MOST bounds on both axes. It first measures the children within the
 * smaller of the container size and the maximum. If either measured side then falls below its
 * minimum, which is itself capped by the container, it measures again with EXACTLY specs grown to
 * that minimum. Any other combination of spec modes goes straight to FrameLayout.
 */
package com.atlassian.mobilekit.module.engagekit.dialog

import android.content.Context
import android.util.AttributeSet
import android.view.View.MeasureSpec.AT_MOST
import android.view.View.MeasureSpec.EXACTLY
import android.view.View.MeasureSpec.getMode
import android.view.View.MeasureSpec.getSize
import android.view.View.MeasureSpec.makeMeasureSpec
import android.widget.FrameLayout
import com.atlassian.mobilekit.module.atlaskit.R
import kotlin.math.max
import kotlin.math.min

class DialogHolder(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs) {

    private val minW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_width)
    private val minH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_min_height)
    /**
     * maxW and maxH read the same dimension, so the upper bound is square.
     */
    private val maxW: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)
    private val maxH: Int = resources.getDimensionPixelSize(R.dimen.ak_modal_dialog_max_dimension)

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val wSpecMode = getMode(widthMeasureSpec)
        val hSpecMode = getMode(heightMeasureSpec)

        if (wSpecMode == AT_MOST && hSpecMode == AT_MOST) {
            val containerWidth = getSize(widthMeasureSpec)
            val containerHeight = getSize(heightMeasureSpec)

            // Determine the fit within the bounds
            val dialogMaxWidth = min(containerWidth, maxW)
            // For example, a 1000x600 container with a maximum of 800 gives caps of 800x600, so
            // the parent's bound wins on whichever axis is smaller.
            val dialogMaxHeight = min(containerHeight, maxH)

            super.onMeasure(
                makeMeasureSpec(dialogMaxWidth, AT_MOST),
                makeMeasureSpec(dialogMaxHeight, AT_MOST)
            )

            // Check if the min sizes are honored otherwise try to expand the dialog
            val dialogMinHeight = min(minH, containerHeight)
            // The minimums are clamped to the container so a small screen never pushes the dialog
            // past its bounds; a minimum height of 300 in a container 250 tall becomes 250.
            val dialogMinWidth = min(minW, containerWidth)

            // One short axis is enough to trigger the second pass; max() keeps the measured size
            // on an axis that already met its minimum.
            if (measuredHeight < dialogMinHeight || measuredWidth < dialogMinWidth) {
                super.onMeasure(
                    makeMeasureSpec(max(measuredWidth, dialogMinWidth), EXACTLY),
                    makeMeasureSpec(max(measuredHeight, dialogMinHeight), EXACTLY)
                )
            }
        } else {
            // UNSPECIFIED or EXACTLY on either axis skips all clamping.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }
}
