/*
 * Adds vertical padding spans to the first and last character of a spannable range. The padding
 * size comes from the dimension resource passed at construction, converted to pixels and doubled,
 * and subclasses call applyPadding after setting their own span.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import android.text.Spanned

import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan

import kotlin.math.min

open class BaseSpanner(private val verticalMarginInDp: Int = R.dimen.plate_padding_top) {

    fun applyPadding(context: Context, spannable: Spannable, start: Int, end: Int) {
        // Top span covers one character: start=0, end=5 gives 0..1. For a one-character range,
        // min(1, 1) gives the same one-character span 0..1.
        spannable.setSpan(
            VerticalPaddingSpan(getPadding(context), top = true),
            start,
            min(start + 1, end),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // The bottom span covers only the last character, so start=0, end=5 gives 4..5; the range
        // must hold at least one character.
        spannable.setSpan(VerticalPaddingSpan(getPadding(context), top = false), end - 1, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    private fun getPadding(context: Context): Int {
        // The value from dpToPx is doubled, so 8 becomes 16.
        return PlateSpan.dpToPx(context, verticalMarginInDp) * 2
    }
}
