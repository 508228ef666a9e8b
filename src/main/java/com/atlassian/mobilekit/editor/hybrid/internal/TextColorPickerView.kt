/*
 * Draws one swatch as a rounded rectangle with a 1dp border. When the view is checked, a tick is
 * drawn centered on top. The tick is dark or light depending on how light the fill color is.
 */
package com.atlassian.mobilekit.editor.hybrid.internal

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.StateSet
import android.view.Gravity
import android.widget.ImageView
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.atlassian.mobilekit.androidextensions.dpToPx
import com.atlassian.mobilekit.editor.hybrid.R
import com.atlassian.mobilekit.fabric.common.isLight
import com.atlassian.mobilekit.fabric.toolbar.CheckableImageView

internal class TextColorPickerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : CheckableImageView(context, attrs, defStyleAttr) {

    private val defaultDarkColor = context.getColor(R.color.N800)
    private val defaultBorderColor = context.getColor(R.color.N40a)

    /**
     * Setting a different value rebuilds the drawables through updateColor. Setting the same value
     * again leaves them as they are.
     */
    var color: Int = defaultDarkColor
        set(value) {
            if (field != value) {
                field = value
                updateColor(value, value)
            }
        }

    fun updateColor(@ColorInt newColor: Int?, @ColorInt borderColor: Int?) {
        // A null color becomes -1, which as a color int is opaque white.
        color = newColor ?: -1

        val strokeDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = resources.getDimension(R.dimen.color_picker_corner_radius)
            setColor(this@TextColorPickerView.color)
            setStroke(context.dpToPx(1), defaultBorderColor)
        }
        // Stretches the drawable to fill the view's padded area, so the rounded rectangle takes
        // the view's shape.
        scaleType = ImageView.ScaleType.FIT_XY

        // A dark tick goes on light fills and a light tick on dark ones, so it stays visible. The
        // !! throws if the resource can't be loaded.
        val drawableTick = ContextCompat.getDrawable(
            context,
            if (color.isLight()) R.drawable.ic_tick_dark else R.drawable.ic_tick
        )!!

        val layerDrawable = LayerDrawable(arrayOf(strokeDrawable, drawableTick)).apply {
            // Layer 1 is the tick. Centering it keeps it at its own size instead of stretching it
            // over the swatch.
            setLayerGravity(1, Gravity.CENTER)
        }
        // StateListDrawable uses the first state that matches. The wildcard matches any state, so
        // it has to be added after the checked state.
        val drawable = StateListDrawable().apply {
            addState(intArrayOf(android.R.attr.state_checked), layerDrawable)
            addState(StateSet.WILD_CARD, strokeDrawable)
        }

        setImageDrawable(drawable)
    }
}
