package com.atlassian.mobilekit.module.editor.render.span

/**
 * A span whose covered text may not be changed; once the text differs from what the span was made
 * for, the editor removes it.
 */
interface NonEditableSpan {
    fun hasBeenEdited(editableText: CharSequence): Boolean
}
