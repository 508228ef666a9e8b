package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.BlockQuoteSpan

/**
 * Renders a quote: its content, drawn with the quote's stripe and indent over the whole range.
 */
class BlockQuoteRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(BlockQuoteSpan(renderer.context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
