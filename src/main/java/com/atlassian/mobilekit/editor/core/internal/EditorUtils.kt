/*
 * Focuses the view and shows the soft keyboard, retrying after a delay whenever showing is
 * refused.
 */
package com.atlassian.mobilekit.editor.core.internal

import android.view.View
import android.view.inputmethod.InputMethodManager

import com.atlassian.mobilekit.androidextensions.getInputMethodManager

internal fun View.showSoftKeyboardWithRetry(maxNumberOfRetries: Int, retryDelayMillis: Long = 100L) {
    if (requestFocus()) {
        val imm = context.getInputMethodManager()
        val result = imm?.showSoftInput(this, InputMethodManager.SHOW_IMPLICIT)
        // A null manager gives null and never retries. With 3 retries there are at most four
        // attempts.
        if (result == false && maxNumberOfRetries > 0) {
            postDelayed({ showSoftKeyboardWithRetry(maxNumberOfRetries - 1, retryDelayMillis) }, retryDelayMillis)
        }
    }
}
