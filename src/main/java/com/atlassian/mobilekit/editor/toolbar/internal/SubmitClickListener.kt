package com.atlassian.mobilekit.editor.toolbar.internal

/**
 * Receives the click of the toolbar's submit button.
 */
interface SubmitClickListener {
    fun onSubmitClicked()
}
