/*
 * Displays the environment field on transition screens using the plain string display rather than
 * the markup one. Viewing and loading text follow the same fallback order as the other environment
 * display. Here the loading fallback reads stored content and the default as String rather than
 * any CharSequence.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import android.content.Context

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.features.issue.common.field.text.common.StringFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import javax.inject.Inject

class TransitionEnvironmentFieldDisplay @Inject constructor(account: Account) : StringFieldDisplay(account) {

    override fun getViewingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?
    ): CharSequence? {
        val text = field.getNullableContentAs(String::class.java)
        val renderedText = field.getNullableRenderedContentAs(CharSequence::class.java)

        // Escaping applies to the request only; when there is no request, rendered content and
        // then raw content are used unescaped.
        return getEscapedText(request?.getNullableRequestAs(CharSequence::class.java))
            ?: renderedText
            ?: text
    }

    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val fieldTextEnvironment = field.getNullableContentAs(String::class.java)
        val requestTextBox = request?.getNullableRequestAs(CharSequence::class.java)
        // The chosen value is escaped: the request wins over stored text, and stored text wins
        // over the field default.
        return getEscapedText(
            requestTextBox
                ?: fieldTextEnvironment
                ?: field.getNullableDefaultValueAs(String::class.java)
        )
    }
}
