/*
 * Supplies the text and icon URL shown for an issue type field. They come from a pending edit when
 * that edit changes the content, and from the field's stored issue type otherwise.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.data.IssueFieldValue
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.data.IssueType

internal class IssueTypeInfoProvider : BasicIssueTypeFieldDisplay.TypeInfoProvider {

    override fun getText(field: IssueField, request: EditRequest?): String {
        return visitCurrentIssueType(
            field, request,
            { it.userDisplayableText.orEmpty() },
            { it.name }
        )
    }

    override fun getIconUrl(field: IssueField, request: EditRequest?): String? {
        return visitCurrentIssueType(
            field, request,
            { it.iconUrl },
            { it.icon }
        )
    }

    private fun <T> visitCurrentIssueType(
        field: IssueField, request: EditRequest?,
        requestDelegate: (value: IssueFieldValue) -> T,
        contentDelegate: (value: IssueType) -> T
    ): T {
        // With no request, or one that does not update the content, the stored IssueType is used.
        return if (request != null && request.isUpdatingContent) {
            requestDelegate(request.getRequestAs(IssueFieldValue::class.java))
        } else {
            contentDelegate(field.getContentAs(IssueType::class.java))
        }
    }
}
