/*
 * Draws a decision plate with its icon and no analytics tracking. Its bounds shrink vertically
 * from the base plate: the top moves down and the bottom moves up.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.graphics.Rect

import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.module.renderer.core.PlateSpan

class DecisionSpan(context: Context?) :
    PlateSpan(
        context,
        context?.getDrawableById(R.drawable.block_item_bg),
        context?.getDrawableById(R.drawable.ic_decision)
    ) {
    private val context : Context? = context

    override fun onAdjustBounds(bounds: Rect) {
        super.onAdjustBounds(bounds)

        // Both dimension values come from the stored, possibly null, context.
        bounds.top += context.getDimenPixels(R.dimen.plate_padding_small)
        bounds.bottom -= context.getDimenPixels(R.dimen.plate_padding_top)
    }
}
