package com.atlassian.mobilekit.androidextensions

import android.text.Editable
import android.text.TextWatcher

/**
 * Helper class to avoid implementing all of the TextWatcher interface methods when clients only use one
 *
 * @param before a callback for before the text changed, taking [CharSequence] to look at the last text, [Int] for the index position, [Int] for the number of characters to be replaced with new text, and an [Int] number of new characters
 * @param onTextChanged a callback for on text changed, taking [CharSequence] to look at the most recent text, [Int] for the index position, [Int] for the number of characters that were replaced in the old text, and an [Int] number of new characters
 * @param afterTextChanged a callback for on after after the text changed, that will be called with an [Editable] instance passed in, used to manipulate the text before it is displayed
 */
class DefaultTextWatcher(
    private val before: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val onTextChanged: ((text: CharSequence?, start: Int, count: Int, after: Int) -> Unit)? = null,
    private val afterTextChanged: ((s: Editable?) -> Unit)? = null
) : TextWatcher {
    /**
     * Each callback left null makes its event a no-op.
     */
    override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
        before?.invoke(text, start, count, after)
    }

    /**
     * Arguments are forwarded positionally, so the callback's third value is the replaced length
     * and the fourth the new length, whatever its parameter names say.
     */
    override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
        onTextChanged?.invoke(text, start, before, count)
    }

    override fun afterTextChanged(text: Editable?) {
        afterTextChanged?.invoke(text)
    }
}
