package com.atlassian.mobilekit.editor.mini

import android.view.KeyEvent
import android.view.View

/**
 * Told of a back key release before the input method handles it; true consumes the key.
 */
fun interface OnBackKeyListener {
    fun onBackKey(v: View, keyCode: Int, event: KeyEvent): Boolean
}
