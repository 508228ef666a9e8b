/*
 * Loads a drawable resource and tints it with one color, using a SRC_ATOP color filter.
 */
package com.atlassian.mobilekit.module.authentication.utils

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat

object DrawableUtils {
    /**
     * Returns null when the resource lookup returns null. mutate() gives this drawable its own
     * state, so the filter does not tint other users of the same resource.
     */
    @JvmStatic
    fun getColoredDrawable(context: Context, @DrawableRes resId: Int, @ColorInt colorInt: Int): Drawable? =
        ContextCompat.getDrawable(context, resId)?.mutate()?.apply {
            applyColor(this, colorInt)
        }

    private fun applyColor(drawable: Drawable, @ColorInt colorInt: Int) {
        // SRC_ATOP keeps the drawable's alpha, so transparent areas stay transparent while opaque
        // pixels take the color.
        drawable.colorFilter = PorterDuffColorFilter(colorInt, PorterDuff.Mode.SRC_ATOP)
    }
}
