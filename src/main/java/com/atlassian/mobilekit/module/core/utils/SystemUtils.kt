/*
 * Hides the on-screen keyboard of the window that a given view belongs to.
 */
package com.atlassian.mobilekit.module.core.utils

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

object SystemUtils {

    @JvmStatic
    fun hideSoftKeyboard(view: View) {
        // The safe cast gives null instead of throwing, and the hide call is then skipped.
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
        inputMethodManager?.hideSoftInputFromWindow(view.windowToken, 0)
    }
}
