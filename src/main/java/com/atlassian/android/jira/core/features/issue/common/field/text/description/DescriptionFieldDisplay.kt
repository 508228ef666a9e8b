/*
 * Supplies the text shown for the description field, in viewing and in loading states. A pending
 * edit request takes priority over the stored value. The field is expected to carry
 * DescriptionContent, and the real description field inside it is the source of stored, rendered
 * and default values.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.description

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

class DescriptionFieldDisplay @Inject constructor(account: Account) : BodyFieldDisplay(account) {
    override fun configureViewingDisplay(display: TextView) {
        super.configureViewingDisplay(display)

        // Any display other than a JiraMarkupView fails fast, because hint and conversion settings
        // exist only on that view. Conversion is synchronous, and the hint text and hint color
        // come from resources and the theme.
        if (display is JiraMarkupView) {
            display.setToConvertAsynchronously(false)
            display.setHint(R.string.field_view_description_empty)
            val textColor =
                themeAttributeColorFor(display, com.atlassian.jira.infrastructure.ui.R.attr.placeholderContentColor).value
            display.setHintTextColor(textColor)
        } else {
            throw IllegalStateException("DescriptionFieldDisplay expects a JiraMarkupView to be the display")
        }
    }

    override fun getViewingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?
    ): CharSequence? {
        val content = field.getContentAs<DescriptionField.DescriptionContent>()
        val realField = content.description
        val realSource = realField.getNullableContentAs<String>()
        val realRendered = realField.getNullableRenderedContentAs<CharSequence>()
        // A null result here means there is no pending edit text to show.
        val reqEscaped = getEscapedText(request?.getNullableRequestAs<CharSequence>())
        // For example, pending text "abc" is shown escaped even when rendered HTML exists. With no
        // request, rendered content is preferred, and raw source is the fallback.
        return when {
            // no request value: prefer rendered over source
            reqEscaped == null -> if (realRendered != null) realRendered else realSource

            // prefer request is not null
            else -> reqEscaped
        }
    }

    override fun getLoadingDisplayText(
        context: Context,
        field: IssueField,
        request: EditRequest?
    ): CharSequence? {
        val content = field.getContentAs<DescriptionField.DescriptionContent>()
        val realField = content.description
        val requestText = request?.getNullableRequestAs<CharSequence>()
        // While loading, the order is request text, then raw content, then the field's default
        // value. Rendered content is never used here.
        val requestOrContent = requestText ?: realField.getNullableContentAs<CharSequence>()
        val textOrDefault =
            if (requestOrContent == null) realField.getNullableDefaultValueAs<CharSequence>() else requestOrContent
        // Escaping is applied to whichever value was chosen. Stored content and defaults are
        // escaped too, unlike in the viewing path.
        return getEscapedText(textOrDefault)
    }
}
