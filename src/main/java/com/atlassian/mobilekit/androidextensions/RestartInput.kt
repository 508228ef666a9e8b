package com.atlassian.mobilekit.androidextensions

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/**
 * Makes the input method drop its state for this view and start over with its current text.
 */
fun View.restartInput() {
    (context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)?.restartInput(this)
}
