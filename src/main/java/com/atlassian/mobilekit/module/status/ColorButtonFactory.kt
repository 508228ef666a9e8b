/*
 * Builds the colored radio buttons and the color visuals for the toggle button, one set per status
 * color. Each StatusColor maps to a private triple of color resources (background, stroke, check
 * tint). createBackgroundDrawable turns that triple into a rounded, stroked rectangle, and
 * createButtonTintList turns it into a single-color tint. createColorButton inflates the radio
 * layout and applies both. The context passed at construction resolves every color and dimension.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.annotation.ColorRes
import androidx.annotation.DimenRes

internal class ColorButtonFactory(
    private val context: Context
) {

    fun createColorButton(statusColor: StatusColor, root: ViewGroup): RadioButton {
        // With attachToRoot set to false, inflate returns the layout's own root, which the cast
        // expects to be a RadioButton, rather than root; the caller must add the button to a
        // parent itself.
        return (LayoutInflater.from(context).inflate(R.layout.radio_color, root, false) as RadioButton).apply {
            background = createBackgroundDrawable(statusColor)
            buttonTintList = createButtonTintList(statusColor)
        }
    }

    /**
     * A new drawable is built on every call, so no two views share one GradientDrawable instance.
     */
    fun createBackgroundDrawable(statusColor: StatusColor): Drawable {
        val buttonColor = statusColor.toButtonColor()
        return GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = getDimen(R.dimen.btn_corner_radius)
            setColor(context.getColor(buttonColor.background))
            // setStroke takes a whole-pixel width, so the dimension is truncated, for example 2.75
            // px becomes 2.
            setStroke(getDimen(R.dimen.btn_stroke_width).toInt(),context.getColor(buttonColor.stroke))
        }
    }

    fun createButtonTintList(statusColor: StatusColor): ColorStateList {
        val buttonColor = statusColor.toButtonColor()
        return ColorStateList.valueOf(context.getColor(buttonColor.check))
    }

    private fun getDimen(@DimenRes dimen: Int): Float {
        return context.resources.getDimension(dimen)
    }

    /**
     * This when is an expression over the enum, so it must be exhaustive; a new StatusColor entry
     * will not compile until it gets a branch here.
     */
    private fun StatusColor.toButtonColor() = when (this) {
        StatusColor.NEUTRAL -> ButtonColor(R.color.N20, R.color.N40, R.color.N400)
        StatusColor.PURPLE -> ButtonColor(R.color.P50, R.color.P75, R.color.P400)
        StatusColor.BLUE -> ButtonColor(R.color.B50, R.color.B75, R.color.B400)
        StatusColor.RED -> ButtonColor(R.color.R50, R.color.R75, R.color.R400)
        StatusColor.YELLOW -> ButtonColor(R.color.Y50, R.color.Y75, R.color.Y400)
        StatusColor.GREEN -> ButtonColor(R.color.G50, R.color.G75, R.color.G400)
    }

    /**
     * Resource ids for the button fill, its border stroke and the tint of the radio check mark.
     */
    private data class ButtonColor(
        @ColorRes val background: Int,
        @ColorRes val stroke: Int,
        @ColorRes val check: Int
    )
}
