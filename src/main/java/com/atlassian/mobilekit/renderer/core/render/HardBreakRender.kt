/*
 * Renders a hard break node as a newline and always turns it back into a hard break content node
 * when parsing.
 */
package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import android.text.Spanned
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

class HardBreakRender(
    config: BaseRenderer
) : TypeRender(config) {

    /**
     * The newline is appended after the base handling.
     */
    override fun from(out: Editable, content: Content) {
        super.from(out, content)
        out.append('\n')
    }

    // Hard break has no text to fetch from the editable
    override fun toContent(substring: Spanned, data: Any?): Content = Content.hardBreak()
}
