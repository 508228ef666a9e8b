package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.BasicIssueTypeFieldDisplay
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay

/**
 * Delegates to BasicIssueTypeFieldDisplay, using a RequestTypeInfoProvider.
 */
class RequestTypeFieldDisplay : FieldDisplay by BasicIssueTypeFieldDisplay(
    typeInfoProvider = RequestTypeInfoProvider()
)
