package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.data.getRequestElseContentAs
import javax.inject.Inject

private const val HTML_LINE_BREAK = "<br>"

/**
 * Implements display capabilities for [IssueField]'s with [String] content
 */
open class StringFieldDisplay @Inject constructor(account: Account) : TextFieldDisplay(account) {

    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val viewingDisplayText = field.getNullableContentAs(CharSequence::class.java)
        val viewingRenderedText = field.getNullableRenderedContentAs(CharSequence::class.java)
        // Precedence is the pending edit request, then the rendered content, then the raw content.
        // Only the request text is escaped.
        return getEscapedText(request?.getNullableRequestAs(CharSequence::class.java))
                ?: viewingRenderedText
                ?: viewingDisplayText
    }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        // The request or content shown while loading is escaped, so its newlines appear as HTML
        // breaks.
        return getEscapedText(field.getRequestElseContentAs(CharSequence::class.java, request))
    }

    /**
     * Replaces all the line breaks in the given text with HTML line breaks.
     *
     * @param text The text which should be escaped.
     * @return The text having all its line breaks translated into HTML break statements, or null if the input is null.
     */
    fun getEscapedText(text: CharSequence?): CharSequence? {
        return text
                ?.let { text.toString().replace("\n", HTML_LINE_BREAK) }
    }

}
