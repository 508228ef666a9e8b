/*
 * Computes code block paddings; the gutter grows with the digit count of numberLines, so 120 lines
 * add three per-character steps to the base padding.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.content.Context
import com.atlassian.mobilekit.androidextensions.getDimenPixels
import com.atlassian.mobilekit.renderer.nativerenderer.R

fun Context?.getTextPadding(numberLines: Int): Int {
    return this.getDimenPixels(R.dimen.plate_padding_top) + this.getLineNumberPadding(numberLines)
}

fun Context?.getLineNumberPadding(numberLines: Int): Int {
    return this.getDimenPixels(R.dimen.line_number_padding) +
        (this.getDimenPixels(R.dimen.line_number_padding_per_character) * numberLines.toString().length)
}
