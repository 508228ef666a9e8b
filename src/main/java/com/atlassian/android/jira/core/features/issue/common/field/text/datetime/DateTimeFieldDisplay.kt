/*
 * Turns a date-valued issue field into display text, using the pending edit request ahead of the
 * stored content. DueDate and DatePicker fields render as a date only, and every other field type
 * renders both date and time.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.datetime

import android.content.Context
import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.`object`.getDateTimeToRender
import com.atlassian.android.jira.core.common.internal.util.`object`.getDateToRender
import com.atlassian.android.jira.core.features.issue.common.field.text.common.TextFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject
import org.joda.time.DateTime

class DateTimeFieldDisplay @Inject constructor(account: Account) :
    TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? =
        getFormattedDate(field.fieldType, field.getRequestElseContentAs(DateTime::class.java, request))

    /**
     * The field type decides the format, not the value. A DueDate holding a time of day still
     * shows only its date.
     */
    private fun getFormattedDate(fieldType: IssueFieldType<*>, date: DateTime?): CharSequence? =
        when {
            // With no value on either the request or the content, no text is formatted and null is
            // returned.
            date == null -> null
            (fieldType == KnownType.DueDate || fieldType == KnownType.DatePicker) -> date.getDateToRender()
            else -> date.getDateTimeToRender()
        }
}
