package com.atlassian.android.jira.core.common.internal.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent

import com.atlassian.android.jira.core.base.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextInputEditText

/**
 * Edit text that also calls [onBackKeyListener] when back key is pressed.
 *
 * If [onBackKeyListener] returns true, nothing else will be called in the editText for this key press
 *
 */
internal class SimpleBackAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = R.attr.editTextStyle
) : SecureTextInputEditText(context, attrs, defStyle) {

    /**
     * A function that returns a boolean if it handles back key press.
     *
     * If it returns true, the button press is consumed
     */
    var onBackKeyListener: (() -> Boolean)? = null

    /**
     * Runs before the IME sees the key, so back can be caught before the keyboard consumes it.
     */
    override fun onKeyPreIme(keyCode: Int, event: KeyEvent?): Boolean =
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.action == KeyEvent.ACTION_UP) {
            // Local copy so the checked and the invoked listener are the same even if the property
            // is reassigned.
            val onBackKeyListener = onBackKeyListener
            val result = onBackKeyListener?.invoke()
            (onBackKeyListener != null && result == true) || super.onKeyPreIme(keyCode, event)
        } else super.onKeyPreIme(keyCode, event)
}
