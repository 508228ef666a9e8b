package com.atlassian.mobilekit.module.atlaskit.components

import android.content.Context
import android.graphics.drawable.GradientDrawable
import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * An appearance of a small labelled view (tag, lozenge): it makes the view's background.
 */
interface BaseAppearance {

    /** The outline of the background; [cornerRadius] is in dp. */
    class Shape(val cornerRadius: Float)

    /** A rectangle with [shape]'s rounded corners; appearances add their colours. */
    fun createBackground(context: Context, shape: Shape): GradientDrawable =
        GradientDrawable().apply {
            this.shape = GradientDrawable.RECTANGLE
            cornerRadius = context.dpToPx(shape.cornerRadius).toFloat()
        }
}
