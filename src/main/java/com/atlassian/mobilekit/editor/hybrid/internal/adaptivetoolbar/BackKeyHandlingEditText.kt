/*
 * Edit text that lets its owner intercept the hardware back key by setting backKeyEventHandler.
 */
package com.atlassian.mobilekit.editor.hybrid.internal.adaptivetoolbar

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import com.atlassian.mobilekit.module.atlaskit.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

internal class BackKeyHandlingEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyleAttr) {

    var backKeyEventHandler: (() -> Unit)? = null

    /**
     * Only the release of back is consumed, and only while a handler is set. The press, other keys
     * and the no-handler case go to normal dispatch. Returning true stops further handling.
     */
    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        if (event?.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP &&
            backKeyEventHandler != null
        ) {
            backKeyEventHandler?.invoke()
            return true
        }

        return super.dispatchKeyEvent(event)
    }
}
