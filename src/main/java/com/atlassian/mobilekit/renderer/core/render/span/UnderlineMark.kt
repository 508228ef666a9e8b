/*
 * Underlines text and adds the underline mark when marks are appended to a TextBuilder.
 */
package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.text.style.UnderlineSpan

import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType

@SuppressLint("ParcelCreator")
internal class UnderlineMark : UnderlineSpan(), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.UNDERLINE)
    }
}
