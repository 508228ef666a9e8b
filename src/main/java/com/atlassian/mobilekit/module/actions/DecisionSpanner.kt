/*
 * Marks a text range as a decision by setting a DecisionSpan over it, then adds top and bottom
 * padding.
 */
package com.atlassian.mobilekit.module.actions

import android.content.Context
import android.text.Spannable
import android.text.Spanned

class DecisionSpanner : BaseSpanner() {

    fun apply(context: Context, spannable: Spannable, start: Int, end: Int) {
        spannable.setSpan(DecisionSpan(context), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        applyPadding(context, spannable, start, end)
    }
}
