package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.BasicIssueTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import javax.inject.Inject

/**
 * Delegates to BasicIssueTypeFieldDisplay, using a RequestTypeInfoProvider.
 */
class RequestTypeFieldDisplay @Inject constructor() : FieldDisplay by BasicIssueTypeFieldDisplay(
    typeInfoProvider = RequestTypeInfoProvider()
)
