/*
 * A lozenge text span colored from a StatusColor: bold default typeface, end truncation, and
 * clicks that do nothing. The private config supplies every color and style value, resolving color
 * resources against the context passed to each getter.
 */
package com.atlassian.mobilekit.module.status

import android.content.Context
import android.graphics.Typeface
import android.view.View

import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan

internal class StatusLozenge(context: Context, color: StatusColor) : LozengeSpan(context, StatusLozengeConfig(color)) {

    /**
     * Clicks on the span are swallowed, so the lozenge is display-only.
     */
    override fun onClick(widget: View) = Unit

    private class StatusLozengeConfig(private val color: StatusColor) : LozengeConfig {

        override fun getBackgroundColor(context: Context): Int = context.getColor(color.backgroundColor)

        /**
         * Returns the same color as the normal background, so pressing produces no visual change.
         */
        override fun getBackgroundPressedColor(context: Context): Int = context.getColor(color.backgroundColor)

        override fun getBorderColor(context: Context): Int = 0 // no border

        override fun getTextColor(context: Context): Int = context.getColor(color.textColor)

        override fun typeface(): Typeface = Typeface.DEFAULT_BOLD

        override fun truncationBehaviour(): LozengeConfig.TruncationBehaviour = LozengeConfig.TruncationBehaviour.END

        override fun effectiveRadiusFactor(): Float = 2f

        override fun radiusRatio(): Float = 0.2f
    }
}
