/*
 * Keeps the issue type in step with a chosen request type: when a field view holds a request-type
 * value, the issue type id linked to it is handed to the delegate.
 */
package com.atlassian.android.jira.core.features.issue.create.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.ViewInfo
import com.atlassian.android.jira.core.features.issue.common.field.common.data.IssueFieldType.KnownType
import com.atlassian.android.jira.core.features.issue.common.field.requesttype.data.RequestType
import javax.inject.Inject

class IssueTypeRequestTypeLinkUseCase @Inject constructor() {
    fun changeIssueTypeIfRequired(
        info: ViewInfo<*>,
        issueTypeChangeDelegate: IssueTypeChangeDelegate
    ) {
        if (info.content.fieldType is KnownType.JsdRequestType) {
            // Fields of any other type are ignored. For request-type fields the request holder
            // must be non-null or !! throws, nothing happens when it carries no request, and
            // requireNotNull throws if the RequestType has no content.
            if (info.request!!.request != null) {
                issueTypeChangeDelegate.changeIssueTypeTo(
                    requireNotNull(info.request!!.getRequestAs<RequestType>(RequestType::class.java).content).issueTypeId
                )
            }
        }
    }
}
