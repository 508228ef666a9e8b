package com.atlassian.mobilekit.renderer.core.render

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders a paragraph: its inline children one after another, with no line break between them.
 * [contentStart] and [contentEnd] bound the children's text, without what subclasses add around it;
 * a paragraph without text still gets one invisible character, so its spans cover at least one character.
 */
open class ParagraphRender(renderConfig: BaseRenderer) : TypeRender(renderConfig) {

    var contentStart = 0
        private set

    var contentEnd = 0
        private set

    override fun start(out: Editable, content: Content) {
        super.start(out, content)
        contentStart = out.length
    }

    override fun end(out: Editable, content: Content) {
        if (out.length == contentStart) out.append(INVISIBLE_CHAR)
        contentEnd = out.length
        super.end(out, content)
    }

    override fun isBlockContainer() = false
}
