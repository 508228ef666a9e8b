/*
 * Renders a status node as its upper-cased text, then covers that text with a StatusLozenge
 * coloured by the node's "color" attribute. The text is appended in from and the span is set in
 * end, over the start..end range kept by TypeRender.
 */
package com.atlassian.mobilekit.renderer.core.render.status

import android.text.Editable
import android.text.Spannable

import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.editor.content.Content.Companion.getAttrAsString
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

import java.util.Locale

internal class StatusRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    override fun from(out: Editable, content: Content) {
        // Locale.ROOT keeps the upper-casing the same on every device locale; under a Turkish
        // locale, for example, "i" would otherwise become a dotted capital I.
        out.append(getAttrAsString(content, "text").uppercase(Locale.ROOT))
        super.from(out, content)
    }

    override fun end(out: Editable, content: Content) {
        // The base end runs before setSpan, and the span then uses the start and end values held
        // by TypeRender.
        super.end(out, content)
        out.setSpan(
            StatusLozenge(renderer.context, getAttrAsString(content, "color").mapColor()),
            start,
            end,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    /**
     * Does a linear search over the six entries. An unknown or differently cased colour name
     * yields NEUTRAL rather than failing.
     */
    private fun String.mapColor(): StatusColor = StatusColor.values().find { it.adfName == this } ?: StatusColor.NEUTRAL
}
