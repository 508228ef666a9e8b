package com.atlassian.mobilekit.module.renderer.core

import android.text.Spanned
import java.util.Comparator

/** Compare two nested spans based on its ranges from the outside to the inside */
class NestedSpansComparator<T>(private val text: Spanned) : Comparator<T> {
    /**
     * For the same start the wider span sorts first: [0,10) comes before [0,5), since 5 - 10 < 0.
     */
    override fun compare(span1: T, span2: T): Int {
        val spanStartDiff = text.getSpanStart(span1) - text.getSpanStart(span2)

        if (spanStartDiff == 0) {
            return text.getSpanEnd(span2) - text.getSpanEnd(span1)
        } else
            return spanStartDiff
    }
}
