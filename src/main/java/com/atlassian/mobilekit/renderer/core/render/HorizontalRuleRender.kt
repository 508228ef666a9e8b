/*
 * Draws a horizontal rule: from() writes a space and a line break into the output, and end()
 * covers the range between start and end with a LineSpan built from the renderer's context.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spannable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer
import com.atlassian.mobilekit.renderer.core.render.span.LineSpan

internal class HorizontalRuleRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        // The space and newline are written before the base from() call, so the rule always puts
        // characters into the output.
        out.append(" \n")
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        out.setSpan(LineSpan(renderer.context), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
