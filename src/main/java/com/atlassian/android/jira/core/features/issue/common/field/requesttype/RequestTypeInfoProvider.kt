/*
 * Supplies the display name and icon URL for a request type field. Both getters go through one
 * lookup that prefers a pending edit's value over the field's stored content, then apply a small
 * extractor to the result.
 */
package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.BasicIssueTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType

class RequestTypeInfoProvider : BasicIssueTypeFieldDisplay.TypeInfoProvider {

    override fun getText(field: IssueField, request: EditRequest?): String =
        visitCurrentRequestType(field, request) { getName(it) }

    override fun getIconUrl(field: IssueField, request: EditRequest?): String? =
        visitCurrentRequestType(field, request) { getIcon(it) }

    /**
     * A missing request type or name shows as an empty string rather than null.
     */
    private fun getName(requestType: RequestType?): String = requestType?.content?.name.orEmpty()

    /**
     * Takes whichever URL the map yields first; a non-null but empty map makes first() throw
     * NoSuchElementException.
     */
    private fun getIcon(requestType: RequestType?): String? =
        requestType?.content?.icon?.links?.iconsUrl?.values?.first()

    private fun <T> visitCurrentRequestType(
        field: IssueField,
        request: EditRequest?,
        requestDelegate: (RequestType?) -> T
    ): T {
        // The request's value is used only when it updates content; any other request, or none,
        // falls back to the field's stored value.
        val requestType = if (request?.isUpdatingContent == true) {
            request.getRequestAs(RequestType::class.java)
        } else {
            field.getNullableContentAs(RequestType::class.java)
        }
        return requestDelegate(requestType)
    }
}
