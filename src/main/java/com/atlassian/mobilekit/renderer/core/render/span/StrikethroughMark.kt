package com.atlassian.mobilekit.renderer.core.render.span

import android.annotation.SuppressLint
import android.text.style.StrikethroughSpan
import com.atlassian.mobilekit.adf.builder.TextBuilder
import com.atlassian.mobilekit.module.editor.content.MarkType

/**
 * Strikethrough span that also adds the strike mark when text is written back through a
 * TextBuilder.
 */
@SuppressLint("ParcelCreator")
class StrikethroughMark : StrikethroughSpan(), MarkSpan {
    override fun appendMarks(textBuilder: TextBuilder<*>) {
        textBuilder.withMark(MarkType.STRIKE)
    }
}
