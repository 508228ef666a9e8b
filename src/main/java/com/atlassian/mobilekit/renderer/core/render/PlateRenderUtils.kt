/*
 * Marks a block's first and last characters with vertical padding spans, one for the top and one
 * for the bottom, sized by default from the plate_padding dimension.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.text.Spannable
import android.text.Spanned
import com.atlassian.mobilekit.module.renderer.core.PlateSpan
import com.atlassian.mobilekit.module.renderer.core.VerticalPaddingSpan
import com.atlassian.mobilekit.renderer.nativerenderer.R

fun applyPlatePadding(context: Context, spannable: Spannable, start: Int, end: Int, padding: Int = getPlatePadding(context)) {
        val spanTop = VerticalPaddingSpan(padding, true)
        val spanBottom = VerticalPaddingSpan(padding, false)

        // The top span covers one character at start, limited to end - 1: for start 10 and end 20
        // it covers 10..11, while the bottom span covers 19..20.
        spannable.setSpan(
            spanTop,
            start,
            (start + 1).coerceAtMost(end - 1),
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )

        spannable.setSpan(
            spanBottom,
            end - 1,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }

/**
 * Twice the plate_padding dimension as converted by PlateSpan.dpToPx.
 */
fun getPlatePadding(context: Context) = PlateSpan.dpToPx(context, R.dimen.plate_padding) * 2
