@file:JvmName("FilterIssueItemViewKt")

package com.atlassian.android.jira.core.features.filter.presentation

import android.graphics.Paint
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * Sets or clears the strike-through paint flag and the text color of this [TextView]
 * according to [strikeThrough] argument
 */
internal fun TextView.setStrikeThroughAndColorText(
    @ColorInt enabledColor: Int,
    @ColorInt disabledColor: Int,
    strikeThrough: Boolean
) {
    // Only the strike-through bit is changed. Other paint flags, such as anti-aliasing, are kept.
    this.paintFlags = if (strikeThrough) {
        paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
    } else {
        paintFlags and Paint.STRIKE_THRU_TEXT_FLAG.inv()
    }
    // enabledColor applies while struck through, and disabledColor otherwise.
    this.setTextColor(if (strikeThrough) enabledColor else disabledColor)
}
