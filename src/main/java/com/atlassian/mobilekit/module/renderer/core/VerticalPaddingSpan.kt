package com.atlassian.mobilekit.module.renderer.core

import android.graphics.Paint
import android.text.Spanned
import android.text.style.LineHeightSpan

/**
 * Adds [padding] pixels above the first line of the span ([top]) or below its last line.
 */
class VerticalPaddingSpan(private val padding: Int, private val top: Boolean) : LineHeightSpan {

    override fun chooseHeight(
        text: CharSequence,
        start: Int,
        end: Int,
        spanstartv: Int,
        lineHeight: Int,
        fm: Paint.FontMetricsInt
    ) {
        val spanned = text as Spanned
        if (top && start == spanned.getSpanStart(this)) {
            fm.ascent -= padding
            fm.top -= padding
        } else if (!top && end >= spanned.getSpanEnd(this)) {
            fm.descent += padding
            fm.bottom += padding
        }
    }
}
