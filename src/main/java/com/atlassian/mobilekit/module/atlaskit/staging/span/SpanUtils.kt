package com.atlassian.mobilekit.module.atlaskit.staging.span

import android.text.Spannable
import android.view.MotionEvent
import android.widget.TextView

/**
 * Returns the first span of type [klass] at the text offset under the touch position of [event],
 * without considering the span's left/right bounds.
 */
internal fun <T> getSpanForEventNoBounds(target: TextView, event: MotionEvent, klass: Class<T>): T? {
    // Returns null when the text is not Spannable or the view has no layout yet.
    val buffer = target.text as? Spannable ?: return null
    val layout = target.layout ?: return null

    // Moves touch coordinates into layout space by removing padding and adding the scroll offset.
    val targetX = event.x - target.totalPaddingLeft + target.scrollX
    val line = layout.getLineForVertical((event.y - target.totalPaddingTop + target.scrollY).toInt())
    // getOffsetForHorizontal returns the nearest offset, so a touch past the end of a line still
    // maps to a character on it. This is why span bounds are not checked.
    val index = layout.getOffsetForHorizontal(line, targetX)

    // The zero-length range returns every span that covers or touches index.
    val spans = buffer.getSpans(index, index, klass)
    return spans.firstOrNull()
}
