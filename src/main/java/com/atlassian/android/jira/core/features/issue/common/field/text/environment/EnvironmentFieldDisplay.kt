/*
 * Shows the environment field's read-only text through a markup view, on top of the shared body
 * display. Viewing text prefers a pending edit request, then server-rendered content, then the raw
 * stored string. Loading text prefers the request, then stored content, then the field default.
 * configureViewingDisplay requires the display to be a JiraMarkupView.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.environment

import android.content.Context
import android.widget.TextView

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.external.mobilekit.presentation.JiraMarkupView
import com.atlassian.android.jira.core.features.issue.common.field.text.common.BodyFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.common.internal.util.android.themeAttributeColorFor
import javax.inject.Inject

class EnvironmentFieldDisplay @Inject constructor(
    account: Account
) : BodyFieldDisplay(account) {

    override fun configureViewingDisplay(display: TextView) {
        super.configureViewingDisplay(display)
        // Only a JiraMarkupView receives these settings; any other view type throws instead of
        // being configured.
        if (display is JiraMarkupView) {
            display.setToConvertAsynchronously(false)
            display.setHint(R.string.field_view_environment_empty)
            display.setHintTextColor(
                display.themeAttributeColorFor(com.atlassian.jira.infrastructure.ui.R.attr.placeholderContentColor).value
            )
        } else {
            throw IllegalStateException("EnvironmentFieldDisplay expects a JiraMarkupView to be the display")
        }
    }

    /**
     * Both the rendered and the raw lookups run up front, even though the request text may win.
     */
    override fun getViewingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        val text = field.getNullableContentAs(String::class.java)
        val renderedText = field.getNullableRenderedContentAs(CharSequence::class.java)

        // Only the request text goes through escaping; when there is no request, rendered content
        // is used as it is, then the raw string.
        return getEscapedText(request?.getNullableRequestAs(CharSequence::class.java))
            ?: renderedText
            ?: text
    }

    /**
     * Unlike viewing, no rendered content is consulted, and the value chosen from the request,
     * stored content or default is escaped.
     */
    override fun getLoadingDisplayText(context: Context, field: IssueField, request: EditRequest?): CharSequence? {
        return getEscapedText(
            request
                ?.getNullableRequestAs(CharSequence::class.java)
                ?: field.getNullableContentAs(CharSequence::class.java)
                ?: field.getNullableDefaultValueAs(CharSequence::class.java)
        )
    }
}
