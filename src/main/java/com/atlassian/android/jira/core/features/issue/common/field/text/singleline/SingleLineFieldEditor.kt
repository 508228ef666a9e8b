/*
 * Sets up the text editor as single-line input that still wraps on screen, capped at 255
 * characters.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.singleline

import android.text.InputFilter
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldEditor
import com.atlassian.android.jira.core.base.di.qualifier.Debounce
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject

open class SingleLineFieldEditor @Inject constructor(
    @Debounce debounceMillis: Long
) : TextFieldEditor(debounceMillis) {

    override fun configureEditor(editor: SecureEditText) {
        super.configureEditor(editor)

        editor.isSingleLine = true
        // These lines must follow isSingleLine, which sets one line, horizontal scrolling and a
        // single-line transformation; undoing those lets long text wrap.
        editor.maxLines = Int.MAX_VALUE
        // Appends to the superclass's filters instead of replacing them.
        editor.filters = editor.filters + arrayOf(InputFilter.LengthFilter(255))
        editor.setHorizontallyScrolling(false)
        editor.transformationMethod = null
    }
}
