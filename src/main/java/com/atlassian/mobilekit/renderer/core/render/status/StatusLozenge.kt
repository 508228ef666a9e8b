/*
 * Draws a status as a bold, rounded lozenge span whose fill and text colours come from its
 * StatusColor. The nested config turns the colour's resource ids into colour ints through the
 * given Context each time LozengeSpan asks for them.
 */
package com.atlassian.mobilekit.renderer.core.render.status

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan

internal class StatusLozenge(context: Context, color: StatusColor) :
    LozengeSpan(context, StatusLozengeConfig(color)) {

    /**
     * Overridden with an empty body, so tapping a status lozenge does nothing.
     */
    override fun onClick(widget: View) {}

    private class StatusLozengeConfig(private val color: StatusColor) : LozengeConfig {
        /**
         * Returns the same colour as getBackgroundColor, so pressing the lozenge gives no visible
         * colour change.
         */
        override fun getBackgroundPressedColor(context: Context): Int {
            return color.backgroundColor.let { context.getColor(it) }
        }

        override fun getBorderColor(context: Context): Int {
            // A colour int of 0 is fully transparent on Android, so the lozenge has no visible
            // border.
            return 0
        }

        override fun getBackgroundColor(context: Context): Int {
            return color.backgroundColor.let { context.getColor(it) }
        }

        override fun getTextColor(context: Context): Int {
            return color.textColor.let { context.getColor(it) }
        }

        override fun typeface(): Typeface {
            return Typeface.DEFAULT_BOLD
        }

        override fun truncationBehaviour(): LozengeConfig.TruncationBehaviour = LozengeConfig.TruncationBehaviour.END
        override fun effectiveRadiusFactor(): Float = 2f
        override fun radiusRatio(): Float = 0.2f
    }
}
