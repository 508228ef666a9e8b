/*
 * Styles a block quote by reserving a left margin, painting a vertical stripe in that margin and
 * recoloring the quoted text.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.TextPaint
import android.text.style.CharacterStyle
import android.text.style.LeadingMarginSpan
import android.text.style.UpdateAppearance
import com.atlassian.mobilekit.androidextensions.getColorFromAttributes
import com.atlassian.mobilekit.renderer.nativerenderer.R

class BlockQuoteSpan(context: Context) : CharacterStyle(), LeadingMarginSpan, UpdateAppearance {
    private val stripeWidthPx = context.resources.getDimensionPixelSize(R.dimen.blockquote_stripe_width)
    private val leftPaddingPx = context.resources.getDimensionPixelSize(R.dimen.blockquote_padding_left)
    private val stripeColor = context.getColorFromAttributes(R.attr.rendererBlockQuoteVerticalLine)
    private val textColor = context.getColorFromAttributes(R.attr.rendererBlockQuoteText)

    /**
     * Every line, first or not, is indented by the stripe width plus the padding after it.
     */
    override fun getLeadingMargin(first: Boolean): Int {
        return stripeWidthPx + leftPaddingPx
    }

    override fun drawLeadingMargin(c: Canvas, p: Paint, x: Int, dir: Int, top: Int, baseline: Int, bottom: Int, text: CharSequence, start: Int, end: Int, first: Boolean, layout: Layout) {
        val orgStyle = p.style
        val orgColor = p.color
        p.style = Paint.Style.FILL
        p.color = stripeColor

        // Multiplying by dir makes the stripe grow leftwards from x when dir is -1, as it is in
        // right-to-left paragraphs.
        c.drawRect(x.toFloat(), top.toFloat(), (x + stripeWidthPx * dir).toFloat(), bottom.toFloat(), p)

        // The paint is shared with later drawing, so its original style and color are put back.
        p.style = orgStyle
        p.color = orgColor
    }

    override fun updateDrawState(tp: TextPaint) {
        tp.color = textColor
    }
}
