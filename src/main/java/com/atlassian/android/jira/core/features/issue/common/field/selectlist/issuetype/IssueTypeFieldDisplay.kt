package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay

/**
 * All FieldDisplay behaviour is delegated, with IssueTypeInfoProvider supplying the text and icon.
 */
class IssueTypeFieldDisplay : FieldDisplay by BasicIssueTypeFieldDisplay(IssueTypeInfoProvider())
