package com.atlassian.mobilekit.renderer.core.render.span

import com.atlassian.mobilekit.adf.builder.TextBuilder

/**
 * A span that stands for a mark of the document; it adds its mark when text is written back
 * through a TextBuilder.
 */
interface MarkSpan {
    fun appendMarks(textBuilder: TextBuilder<*>)
}
