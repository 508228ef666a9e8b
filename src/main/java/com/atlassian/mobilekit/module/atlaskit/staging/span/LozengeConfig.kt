package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.content.Context
import android.graphics.Typeface

import com.atlassian.mobilekit.androidextensions.dpToPx

/**
 * Config for the elements base [LozengeSpan].
 *
 * Defines the theming and styling attributes for a [LozengeSpan]
 */
interface LozengeConfig {

    fun getBackgroundColor(context: Context): Int
    fun getBackgroundPressedColor(context: Context): Int
    fun getTextColor(context: Context): Int
    fun getBorderColor(context: Context): Int
    /**
     * The default is 3dp converted to pixels for the context's display density, for example 6px at
     * density 2.
     */
    fun getPaddingPx(context: Context) = context.dpToPx(3f)
    fun typeface(): Typeface = Typeface.DEFAULT
    fun radiusRatio() = 0.5f
    fun effectiveRadiusFactor() = 0.7f
    /**
     * Defaults to MIDDLE unless an implementation overrides it.
     */
    fun truncationBehaviour() = TruncationBehaviour.MIDDLE

    enum class TruncationBehaviour {
        NONE, // No truncation
        START,  // Truncate at the start
        MIDDLE, // Truncate in the middle
        END // Truncate at the end
    }
}
