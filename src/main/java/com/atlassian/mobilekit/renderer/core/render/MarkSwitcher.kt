/*
 * Toggles one formatting mark over a fixed [start, end) range of an Editable. switch() turns a
 * MarkType into a SpanMark that names the span class, builds new spans and says which existing
 * spans count as the same. A Switcher then removes or trims the matching spans that overlap the
 * range, or adds one new span if none matched. Code marks first widen the range to whole words,
 * and when a code span is added they cut style, underline and strike spans out of that wider
 * range. Any other MarkType does nothing.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spanned
import android.text.style.CharacterStyle
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.span.CodeMarkSpan
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

/**
 * start and end are set at construction and reused by every switch() call on this instance.
 */
class MarkSwitcher(private val context: Context, private val start: Int, private val end: Int) {

    /**
     * clazz drives the getSpans lookup; same() defaults to true, so every span of that class
     * counts as a match.
     */
    abstract class SpanMark<T>(val clazz: Class<T>) {
        open fun same(o: T): Boolean = true
        abstract fun newSpan(): T
    }

    private class Switcher<T> constructor(private val spanMark: SpanMark<T>,
                          private val start: Int, private val end: Int) {

        /**
         * Returns true when a new SPAN_INCLUSIVE_INCLUSIVE span was added because nothing matched,
         * and false when matching spans were removed or trimmed.
         */
        fun impl(substring: Editable): Boolean {
            var existedSpan = false
            substring.getSpans(start, end, spanMark.clazz).forEach {
                // These locals shadow the Switcher's start and end; applyResult compares the
                // span's own bounds against the Switcher's fields.
                val start = substring.getSpanStart(it)
                val end = substring.getSpanEnd(it)
                if (spanMark.same(it)) {
                    val spanExclusive = substring.getSpanFlags(it)
                    applyResult(substring, spanMark, it, start, end, spanExclusive)
                    existedSpan = true
                }
            }
            if (!existedSpan) {
                substring.setSpan(spanMark.newSpan(), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
            }
            return !existedSpan
        }

        /**
         * A span fully inside the range is removed, and one starting before it is cut to end at
         * start. One ending after it is moved to begin at end. One covering both sides is split:
         * for example, a span 2..10 with range 4..6 keeps 2..4, and a new span takes 6..10.
         */
        private fun applyResult(editable: Editable, mark: SpanMark<T>, t: T, sstart: Int, send: Int, spanFlag: Int) {
            when {
                sstart >= start && send <= end -> {
                    editable.removeSpan(t)
                }
                sstart < start && send <= end -> {
                    // When the span is cut back, SPAN_EXCLUSIVE_EXCLUSIVE becomes
                    // SPAN_EXCLUSIVE_INCLUSIVE and every other flag becomes
                    // SPAN_EXCLUSIVE_EXCLUSIVE.
                    val spanExclusive = when(spanFlag) {
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE -> Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        else -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    }
                    editable.setSpan(t, sstart, start, spanExclusive)
                }
                send > end && sstart >= start -> {
                    editable.setSpan(t, end, send, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
                sstart < start && send > end -> {
                    editable.setSpan(t, sstart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    editable.setSpan(mark.newSpan(), end, send, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                }
            }
        }
    }

    fun switch(mark: MarkType, editable: Editable) {
        when (mark) {
            MarkType.STRONG -> switchStyle(editable, Typeface.BOLD)
            MarkType.EM -> switchStyle(editable, Typeface.ITALIC)
            MarkType.CODE -> switchCodeStyle(editable)
            MarkType.UNDERLINE -> switchUnderlineStyle(editable)
            MarkType.STRIKE -> switchStrikeStyle(editable)
            else -> {
            }
        }
    }

    private fun switchStrikeStyle(editable: Editable) {
        // No same() override, so any StrikethroughMark in the range counts as a match.
        Switcher(object : SpanMark<StrikethroughMark>(StrikethroughMark::class.java) {
            override fun newSpan(): StrikethroughMark = StrikethroughMark()

        }, start, end).impl(editable)
    }

    private fun switchUnderlineStyle(editable: Editable) {
        // The lookup is by UnderlineSpan, so plain UnderlineSpans match too, while new spans are
        // created as UnderlineMark.
        Switcher(object : SpanMark<UnderlineSpan>(UnderlineSpan::class.java) {
            override fun newSpan(): UnderlineMark = UnderlineMark()
        }, start, end).impl(editable)
    }

    // Code marks are widened to whole words; other marks inside a new code span are cut out of it.
    private fun switchCodeStyle(editable: Editable) {
        // Example: in "foo bar baz" with start 5 and end 6, newStart is 4 and newEnd is 7, so the
        // range covers "bar".
        val newStart = findNextSpace(editable.toString(), start, false)
        val newEnd = findNextSpace(editable.toString(), end, true)
        if (Switcher(object : SpanMark<CodeMarkSpan>(CodeMarkSpan::class.java) {
                override fun newSpan(): CodeMarkSpan {
                    return CodeMarkSpan(context)
                }
            }, newStart, newEnd).impl(editable)) {
            val existSpans = mutableListOf<CharacterStyle>()
            existSpans.addAll(editable.getSpans(newStart, newEnd, StyleMark::class.java))
            existSpans.addAll(editable.getSpans(newStart, newEnd, UnderlineSpan::class.java))
            existSpans.addAll(editable.getSpans(newStart, newEnd, StrikethroughMark::class.java))
            existSpans.forEach {
                val sstart = editable.getSpanStart(it)
                val send = editable.getSpanEnd(it)
                val spanExclusive = editable.getSpanFlags(it)
                when {
                    // For spans ending inside the wider range, end-inclusive flags become
                    // end-exclusive. A span starting at or before newStart keeps only its part
                    // before newStart, and any other such span is removed.
                    send <= newEnd -> {
                        val exclusive = when (spanExclusive) {
                            Spanned.SPAN_INCLUSIVE_INCLUSIVE -> Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                            Spanned.SPAN_EXCLUSIVE_INCLUSIVE -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            else -> spanExclusive
                        }
                        if (sstart <= newStart) {
                            editable.setSpan(it, sstart, newStart, exclusive)
                        } else {
                            editable.removeSpan(it)
                        }
                    }
                    // A span running past newEnd is moved to start at newEnd. If it also began
                    // before newStart, a copy keeps the left part; for example, strike 0..11 over
                    // code 4..7 becomes 0..4 and 7..11.
                    send > newEnd -> {
                        val exclusive = when (spanExclusive) {
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            else -> Spanned.SPAN_INCLUSIVE_EXCLUSIVE
                        }
                        val endExclusive = when (spanExclusive) {
                            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE -> Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                            else -> Spanned.SPAN_EXCLUSIVE_INCLUSIVE
                        }
                        if (sstart < newStart) {
                            copySpan(it)?.let { span ->
                                editable.setSpan(span, sstart, newStart, exclusive)
                            }
                        }
                        editable.setSpan(it, newEnd, send, endExclusive)
                    }
                }
            }
        }
    }

    /**
     * Going forward, this returns the index of the first whitespace at or after index, or s.length
     * if there is none. Going backward, it returns the position just after the nearest whitespace
     * before index, or 0 if there is none.
     */
    private fun findNextSpace(s: String, index: Int, toForward: Boolean): Int {
        if (toForward) {
            if (index == s.length) {
                return s.length
            }
            var i = index
            s.length.let {
                while (i < it) {
                    if (s[i].isWhitespace()) return i
                    i++
                }
                return s.length
            }
        } else {
            var i = index - 1
            if (i >= 0) {
                do {
                    if (s[i].isWhitespace()) return i + 1
                    i--
                } while (i >= 0)
            }
            return 0
        }
    }

    /**
     * All three classes collected in switchCodeStyle get a copy here; an UnderlineMark is copied
     * as a plain UnderlineSpan.
     */
    private fun copySpan(it: CharacterStyle)= when {
        it is StyleMark -> StyleMark(it.style)
        it is UnderlineSpan -> UnderlineSpan()
        it is StrikethroughMark -> StrikethroughMark()
        else -> null
    }

    /**
     * same() compares style, so bold and italic toggle on their own. Any StyleSpan with that style
     * matches, but new spans are StyleMark.
     */
    private fun switchStyle(editable: Editable, style: Int) {
        Switcher(object : SpanMark<StyleSpan>(StyleSpan::class.java) {
            override fun newSpan(): StyleMark {
                return StyleMark(style)
            }

            override fun same(span: StyleSpan): Boolean {
                return span.style == style
            }
        }, start, end).impl(editable)
    }
}
