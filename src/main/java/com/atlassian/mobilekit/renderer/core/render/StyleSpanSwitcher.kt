/*
 * Walks every CharacterStyle span in a Spanned and hands each one to the subclass's applyResult,
 * together with its start and end offsets.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Spanned
import android.text.style.CharacterStyle

@Suppress("DEPRECATION")
abstract class StyleSpanSwitcher<T> {
    @Suppress("DEPRECATION")
    fun impl(substring: Spanned): T? {
        // Spans are visited in the order getSpans returns them. The values from applyResult are
        // not collected, and impl itself yields null.
        substring.getSpans(0, substring.length, CharacterStyle::class.java).forEach {
            val start = substring.getSpanStart(it)
            val end = substring.getSpanEnd(it)
            applyResult(substring, it, start, end)
        }
        return null
    }

    companion object {
        /**
         * Parses as (value and flag) == flag, so it holds only when all bits of flag are set:
         * value 3 with flag 2 gives 2 == 2, which is true.
         */
        internal fun hasTypeface(value: Int, flag: Int) = value and flag == flag
    }

    protected abstract fun applyResult(
        substring: Spanned,
        type: CharacterStyle,
        start: Int,
        end: Int,
    ): T
}
