/*
 * A StyleSpan that also works as a MarkSpan and turns its typeface style back into document marks.
 * Bold adds STRONG and italic adds EM, as reported by StyleSpanSwitcher.hasTypeface. The two
 * checks are independent, so one style can add both marks.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.graphics.Typeface
import android.text.style.StyleSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType
import com.atlassian.mobilekit.renderer.core.render.StyleSpanSwitcher

/**
 * StyleSpan is Parcelable, and this subclass declares no CREATOR of its own, so the lint check for
 * that is suppressed.
 */
@SuppressLint("ParcelCreator")
class StyleMark(style: Int) : StyleSpan(style), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        if (StyleSpanSwitcher.hasTypeface(style, Typeface.BOLD)) textBuilder.withMark(MarkType.STRONG)
        if (StyleSpanSwitcher.hasTypeface(style, Typeface.ITALIC)) textBuilder.withMark(MarkType.EM)
    }
}
