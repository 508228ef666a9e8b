/*
 * Configures the shared text editor for summaries: one logical line that wraps visually,
 * title-sized text, a Done action and a length cap defined in resources.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_AUTO_CORRECT
import android.text.InputType.TYPE_TEXT_FLAG_CAP_SENTENCES
import android.util.TypedValue
import android.view.inputmethod.EditorInfo
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.intFor
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldEditor
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText

abstract class SummaryFieldEditor(debounceMillis: Long) : TextFieldEditor(debounceMillis) {

    override fun configureEditor(editor: SecureEditText) {
        super.configureEditor(editor)
        editor.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_CAP_SENTENCES or TYPE_TEXT_FLAG_AUTO_CORRECT
        // setSingleLine blocks line breaks, but it also limits the view to one line and turns on
        // horizontal scrolling. The maxLines line and setHorizontallyScrolling(false) must
        // therefore come after it to let text wrap.
        editor.setSingleLine(true)
        editor.maxLines = Integer.MAX_VALUE
        editor.imeOptions = EditorInfo.IME_ACTION_DONE
        editor.setTextSize(TypedValue.COMPLEX_UNIT_PX, editor.dimenFor(R.dimen.text_size_title).value)
        editor.setHint(R.string.field_view_summary_empty)
        // Uses the same limit resource as SummaryFieldDisplay, so viewed and edited text share one
        // cap.
        editor.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(editor.intFor(R.integer.field_view_summary_max_length).value))
        editor.setHorizontallyScrolling(false)
        editor.setLineSpacing(0f, 1.4f)
    }
}
