package com.atlassian.mobilekit.module.editor

import android.text.Editable

/**
 * A change of an editor's selection: its text, the selection and the text typed by the change that led to it.
 */
class SelectionChangedEvent(
    val editable: Editable,
    val selectionStart: Int,
    val selectionEnd: Int,
    val typed: CharSequence
)
