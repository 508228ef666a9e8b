/*
 * Shows a summary in viewing mode as a SecureEditText that is made read-only and styled as a
 * title. It uses the same length cap and hint as the summary editor.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.summary.presentation

import android.content.Context
import android.text.InputFilter
import android.text.InputType.TYPE_CLASS_TEXT
import android.text.InputType.TYPE_TEXT_FLAG_MULTI_LINE
import android.text.InputType.TYPE_TEXT_FLAG_NO_SUGGESTIONS
import android.util.TypedValue
import android.widget.TextView
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.util.android.intFor
import com.atlassian.android.jira.core.features.issue.common.field.text.common.StringFieldDisplay
import com.atlassian.android.jira.core.common.internal.util.android.dimenFor
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import javax.inject.Inject

open class SummaryFieldDisplay @Inject constructor(
    account: Account
) : StringFieldDisplay(account) {

    override fun createViewingDisplay(context: Context): TextView = SecureEditText(context)

    override fun configureViewingDisplay(display: TextView) {
        // createViewingDisplay always produces a SecureEditText; any other display fails with
        // IllegalStateException.
        check(display is SecureEditText) { "SummaryFieldDisplay expects a SecureEditText to be the display" }
        super.configureViewingDisplay(display)
        // Multi-line so long summaries wrap, with no suggestions since the text is not typed here.
        display.inputType = TYPE_CLASS_TEXT or TYPE_TEXT_FLAG_MULTI_LINE or TYPE_TEXT_FLAG_NO_SUGGESTIONS
        display.setTextSize(TypedValue.COMPLEX_UNIT_PX, display.dimenFor(R.dimen.text_size_title).value)
        display.setHint(R.string.field_view_summary_empty)
        // Not focusable in either mode, so the view cannot be edited or take focus on touch.
        display.isFocusable = false
        display.isFocusableInTouchMode = false
        display.background = null
        // Assigning the array replaces any filters set by super with a single length limit read
        // from resources.
        display.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(display.intFor(R.integer.field_view_summary_max_length).value))
        display.setHorizontallyScrolling(false)
        display.setPadding(0, 0, 0, 0) // Reset the padding
    }
}
