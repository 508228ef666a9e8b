/*
 * Shows a color swatch that can be checked: setting color or calling updateColor rebuilds a
 * rounded, bordered rectangle and a state list that adds a centered tick only in the checked
 * state. The color setter and updateColor call each other, and the equality check in the setter is
 * what stops the loop.
 */
package com.atlassian.mobilekit.fabric.toolbar

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.fabric.common.isLight
import com.atlassian.mobilekit.fabric.shared.R
import com.atlassian.mobilekit.module.atlaskit.R.color as colorRes

class TextColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableImageView(context, attrs, defStyleAttr) {

    private val defaultDarkColor: Int = context.getColor(colorRes.N800)
    private val defaultBorderColor = context.getColor(colorRes.N40a)

    /**
     * Starts at the dark default with no image set, so assigning that same value draws nothing
     * until updateColor is called.
     */
    var color: Int = defaultDarkColor
        set(value) {
            if (field != value) {
                field = value
                updateColor(value, value)
            }
        }

    fun updateColor(fillColor: Int?, borderColor: Int?) {
        // A null fill becomes white; if that changes color, the setter first runs a nested
        // updateColor with the fill as border, and this call then replaces that image.
        color = fillColor ?: Color.WHITE

        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.color_picker_corner_radius)
            setColor(this@TextColorPickerView.color)
            setStroke(context.dpToPx(1), borderColor ?: defaultBorderColor)
        }
        scaleType = ImageView.ScaleType.FIT_XY

        val tickDrawableResId = if (color.isLight()) R.drawable.ic_tick_dark else R.drawable.ic_tick

        val drawableBackground = ContextCompat.getDrawable(context, tickDrawableResId)!!
        val layerDrawableSelected = LayerDrawable(arrayOf(backgroundDrawable, drawableBackground))
        // Layer 1 is the tick, which is centered at its own size instead of being stretched over
        // the rectangle.
        layerDrawableSelected.setLayerGravity(1, Gravity.CENTER)

        // Checked must be added before the wildcard, because the first matching state wins and the
        // wildcard matches every state.
        val selector = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), layerDrawableSelected)
            addState(StateSet.WILD_CARD, backgroundDrawable)
        }
        setImageDrawable(selector)
    }
}
