/*
 * Cleans up spans on pasted text in an Editable. setPastedLinks finds web URLs and email addresses
 * in a pasted range and copies the resulting URLSpans onto the editable at shifted offsets.
 * resetPastedSpans replaces foreign bold, italic, underline and strikethrough spans with editor
 * marks through MarkSwitcher, then strips relative-size, superscript and subscript spans.
 */
package com.atlassian.mobilekit.editor.mini.internal

import android.content.Context
import android.graphics.Typeface
import android.text.Editable
import android.text.Spannable
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.text.style.StyleSpan
import android.text.style.SubscriptSpan
import android.text.style.SuperscriptSpan
import android.text.style.URLSpan
import android.text.style.UnderlineSpan
import android.text.util.Linkify
import androidx.core.text.util.LinkifyCompat
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.MarkSwitcher
import com.atlassian.mobilekit.renderer.core.render.span.StrikethroughMark
import com.atlassian.mobilekit.renderer.core.render.span.StyleMark
import com.atlassian.mobilekit.renderer.core.render.span.UnderlineMark

internal fun Editable.setPastedLinks(start: Int, end: Int): Boolean {
    // Links are found on a sub-sequence whose offsets start at 0, so they must be shifted by start
    // below.
    val newText = subSequence(start, end) as Spannable
    var hasLinks = false
    LinkifyCompat.addLinks(newText, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
    val urls = newText.getSpans(0, newText.length, URLSpan::class.java)
    for (urlSpan in urls) {
        // Example: in a paste that starts at 10, a link at 3..8 in the copy is set at 13..18 in
        // the editable.
        val spanStart = start + newText.getSpanStart(urlSpan)
        val spanEnd = start + newText.getSpanEnd(urlSpan)
        // EXCLUSIVE_EXCLUSIVE keeps the link from growing when text is typed at its edges.
        setSpan(urlSpan, spanStart, spanEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        hasLinks = true
    }
    // Returns true when at least one link was set, and false for a range with no URL or email.
    return hasLinks
}

internal fun Editable.resetPastedSpans(context: Context) {
    val styleSpans: Array<StyleSpan> = getSpansKt(StyleSpan::class.java)
    // Spans that are already StyleMark are left alone, so only other StyleSpans are converted to
    // marks.
    styleSpans.filter { it !is StyleMark }.forEach { styleSpan ->
            resetBoldItalicSpan(
                this,
                context,
                styleSpan,
                getSpanStart(styleSpan),
                getSpanEnd(styleSpan)
            )
        }

    val underlineSpans: Array<UnderlineSpan> = getSpansKt(UnderlineSpan::class.java)
    underlineSpans.filter { it !is UnderlineMark }.forEach { uSpan ->
            resetUnderlineSpan(
                this,
                context,
                uSpan,
                getSpanStart(uSpan),
                getSpanEnd(uSpan)
            )
        }

    val strikeSpans: Array<StrikethroughSpan> = getSpansKt(StrikethroughSpan::class.java)
    strikeSpans.filter { it !is StrikethroughMark }.forEach { sSpan ->
            resetStrikeSpan(
                this,
                context,
                sSpan,
                getSpanStart(sSpan),
                getSpanEnd(sSpan)
            )
        }
    // Runs after the conversions, and removes every span of the three kinds across the whole text.
    removeUnsupportedPastedSpans(this)
}

@Suppress("REDUNDANT_ELSE_IN_WHEN")
private fun resetBoldItalicSpan(editor: Editable, context: Context, span: StyleSpan, startPosition: Int, endPosition: Int) {
    // getSpanStart and getSpanEnd return -1 for a span no longer attached, and such a span is
    // skipped untouched.
    if (startPosition < 0 || endPosition < 0) return
    // The original span is removed before marks are applied over the same range.
    editor.removeSpan(span)

    val mark = MarkSwitcher(context, startPosition, endPosition)
    // Styles other than bold, italic and bold-italic are removed and not replaced.
    when (span.style) {
        Typeface.BOLD -> mark.switch(MarkType.STRONG, editor)
        Typeface.ITALIC -> mark.switch(MarkType.EM, editor)
        // Bold-italic becomes two marks over the same range, EM first and then STRONG.
        Typeface.BOLD_ITALIC -> {
            mark.switch(MarkType.EM, editor)
            mark.switch(MarkType.STRONG, editor)
        }
        else -> {}
    }
}

private fun resetUnderlineSpan(editor: Editable, context: Context, span: UnderlineSpan, startPosition: Int, endPosition: Int) {
    if (startPosition < 0 || endPosition < 0) return
    editor.removeSpan(span)
    val mark = MarkSwitcher(context, startPosition, endPosition)
    mark.switch(MarkType.UNDERLINE, editor)
}

private fun resetStrikeSpan(editor: Editable, context: Context, span: StrikethroughSpan, startPosition: Int, endPosition: Int) {
    if (startPosition < 0 || endPosition < 0) return
    editor.removeSpan(span)
    val mark = MarkSwitcher(context, startPosition, endPosition)
    mark.switch(MarkType.STRIKE, editor)
}

private fun removeUnsupportedPastedSpans(editable: Editable) {
    editable.getSpansKt(RelativeSizeSpan::class.java).forEach { editable.removeSpan(it) }
    editable.getSpansKt(SuperscriptSpan::class.java).forEach { editable.removeSpan(it) }
    editable.getSpansKt(SubscriptSpan::class.java).forEach { editable.removeSpan(it) }
}

/**
 * The range defaults to the whole text, from 0 to length.
 */
internal fun <T> Editable.getSpansKt(type: Class<T>, start: Int = 0, end: Int = length): Array<T> {
    return this.getSpans(start, end, type)
}
