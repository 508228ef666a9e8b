/*
 * Lets the owner intercept the Back key: when a handler is set, releasing Back runs it and
 * consumes the event, and otherwise every key goes through the normal SecureEditText dispatch.
 */
package com.atlassian.mobilekit.editor.toolbar.internal.adaptive

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

internal class BackKeyHandlingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyleAttr) {

    var backKeyEventHandler: (() -> Unit)? = null

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            // Only ACTION_UP runs the handler, so the matching ACTION_DOWN still reaches
            // super.dispatchKeyEvent.
            if (event.action == KeyEvent.ACTION_UP) {
                backKeyEventHandler?.let {
                    it.invoke()
                    return true
                }
            }
        }
        return super.dispatchKeyEvent(event)
    }
}
