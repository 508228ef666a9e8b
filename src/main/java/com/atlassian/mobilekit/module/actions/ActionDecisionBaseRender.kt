package com.atlassian.mobilekit.module.actions

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.module.renderer.core.TypeRender
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders an action or decision item. An item without text still gets one invisible character, so
 * that its plate spans cover a range of at least one character.
 */
abstract class ActionDecisionBaseRender(renderer: BaseRenderer) : TypeRender(renderer) {

    override fun end(out: Editable, content: Content) {
        if (out.length == start) {
            out.append(INVISIBLE_CHAR)
        }
        super.end(out, content)
    }
}
