/*
 * Shows hidden characters in code blocks as a lozenge that does nothing when tapped. The span
 * passes a private config to LozengeSpan, which supplies theme colours for the background and
 * text, with zero padding and a zero border colour. The normal and pressed backgrounds read the
 * same attribute, so pressing the lozenge does not change how it looks.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.view.View
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeConfig
import com.atlassian.mobilekit.module.atlaskit.staging.span.LozengeSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

class HiddenCharactersCodeLozenge(context: Context) : LozengeSpan(context, HiddenCharactersLosengeConfig()) {
    /**
     * The empty override replaces LozengeSpan's click handling, so a tap has no effect.
     */
    override fun onClick(widget: View) {
        // Do nothing
    }
}

private class HiddenCharactersLosengeConfig : LozengeConfig {
    override fun getBackgroundColor(context: Context): Int =
        context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsBackground)

    override fun getBackgroundPressedColor(context: Context): Int =
        context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsBackground)

    /**
     * As a packed ARGB int, 0 is fully transparent.
     */
    override fun getBorderColor(context: Context): Int = 0

    override fun getTextColor(context: Context): Int =
        context.getColorFromAttributes(R.attr.rendererCodeBlockHiddenCharsText)

    override fun getPaddingPx(context: Context): Int = 0

    override fun radiusRatio(): Float = .2f

    override fun effectiveRadiusFactor(): Float = 2f
}
