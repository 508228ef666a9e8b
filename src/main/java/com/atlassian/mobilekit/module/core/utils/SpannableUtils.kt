/*
 * Rewrites a TextView's text so that each URLSpan is overlaid by a URLSpan with the same url that
 * draws with no underline.
 */
package com.atlassian.mobilekit.module.core.utils

import android.text.SpannableString
import android.text.TextPaint
import android.text.style.URLSpan
import android.widget.TextView

/**
 * Removes links underline being set after setting html text with [TextView.setAutoLinkMask]
 * only when [URLSpan] is being used
 */
fun TextView.removeLinksUnderline() {
    // Copies the text into a SpannableString so spans can be added, then assigns the copy back to
    // the view.
    val spanned = SpannableString(this.text)
    val urlSpans = spanned.getSpans(
        0, spanned.length,
        URLSpan::class.java
    )
    for (span in urlSpans) {
        val url = span.url
        val updatedSpan: URLSpan = object : URLSpan(url) {
            override fun updateDrawState(textPaint: TextPaint) {
                super.updateDrawState(textPaint)
                textPaint.isUnderlineText = false
            }
        }
        // The new span covers the old span's start and end with flags 0, and the old span stays
        // attached.
        spanned.setSpan(
            updatedSpan, spanned.getSpanStart(span),
            spanned.getSpanEnd(span), 0
        )
    }
    this.text = spanned
}
