/*
 * Sets up a multi-line body text editor on top of the mention-aware editor, with the same text
 * size and line spacing as the body display.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.text.InputType
import android.util.TypedValue

import com.atlassian.android.jira.core.base.R
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

open class BodyFieldEditor(debounceMillis: Long) : MentionFieldEditor(debounceMillis) {

    companion object {
        private const val LINE_SPACING: Float = 1.4F
    }

    override fun configureEditor(editor: SecureEditText) {
        super.configureEditor(editor)
        with(editor) {
            // This uses the same dimension and pixel unit as BodyFieldDisplay, so edited text
            // matches viewed text.
            setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    resources.getDimensionPixelSize(R.dimen.field_view_text_size_body).toFloat()
            )
            setLineSpacing(0F, LINE_SPACING)
            // The assignment replaces any input type set by super. Multi-line lets Enter insert
            // newlines, and sentence capitalization and auto-correct are also turned on.
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_FLAG_MULTI_LINE or
                    InputType.TYPE_TEXT_FLAG_CAP_SENTENCES or InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
        }
    }
}
