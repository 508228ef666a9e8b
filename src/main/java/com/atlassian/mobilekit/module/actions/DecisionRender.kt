package com.atlassian.mobilekit.module.actions

import android.text.Editable
import com.atlassian.mobilekit.module.editor.content.Content
import com.atlassian.mobilekit.renderer.core.BaseRenderer

/**
 * Renders a decision item as a decision plate over the range it produced.
 */
class DecisionRender(renderer: BaseRenderer) : ActionDecisionBaseRender(renderer) {
    private val decisionSpanner = DecisionSpanner()

    override fun end(out: Editable, content: Content) {
        super.end(out, content)
        decisionSpanner.apply(renderer.context, out, start, end)
    }
}
