/*
 * Supplies the issue type field's display by delegating every FieldDisplay member to
 * BasicIssueTypeFieldDisplay, fed by IssueTypeInfoProvider.
 */
package com.atlassian.android.jira.core.features.issue.common.field.selectlist.issuetype

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldDisplay
import javax.inject.Inject

class IssueTypeFieldDisplay @Inject constructor() : FieldDisplay by BasicIssueTypeFieldDisplay(IssueTypeInfoProvider())
