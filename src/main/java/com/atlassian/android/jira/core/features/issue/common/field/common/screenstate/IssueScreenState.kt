/*
 * Read side of the issue screen state; each require getter expects its value to be set already.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.screenstate

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

interface IssueScreenState {

    val requireProject: BasicProject

    val requireIssueTypeId: Long

    val requireIssueId: Long

    val issueKey: String?
}
