package com.atlassian.mobilekit.renderer.core.render.span

import android.text.style.ClickableSpan as AndroidClickableSpan
import android.view.View
import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan
import com.atlassian.mobilekit.renderer.core.render.ActionMarkListener

/**
 * Text with an action mark; a tap hands the mark's attributes to the listener.
 */
class ActionMark(
    private val actionMark: String,
    private val actionMarkListener: ActionMarkListener?,
) : AndroidClickableSpan(), ClickableSpan {

    override fun onClick(widget: View) {
        actionMarkListener?.onActionMarkClicked(actionMark)
    }
}
