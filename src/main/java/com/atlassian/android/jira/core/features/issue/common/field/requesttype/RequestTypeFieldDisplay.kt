package com.atlassian.android.jira.core.features.issue.common.field.requesttype

import com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype.BasicIssueTypeFieldDisplay
import com.atlassian.jira.feature.issue.FieldDisplay

/**
 * Delegates to BasicIssueTypeFieldDisplay, using a RequestTypeInfoProvider.
 */
class RequestTypeFieldDisplay : FieldDisplay by BasicIssueTypeFieldDisplay(
    infoProvider = RequestTypeInfoProvider()
)
