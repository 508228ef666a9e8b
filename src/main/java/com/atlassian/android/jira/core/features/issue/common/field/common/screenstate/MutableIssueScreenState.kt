/*
 * Write side of the issue screen state; every field is nullable and starts null in
 * IssueScreenViewModel.
 */
package com.atlassian.android.jira.core.features.issue.common.field.common.screenstate

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

interface MutableIssueScreenState {

    var project: BasicProject?

    var issueTypeId: Long?

    var issueId: Long?

    var issueKey: String?
}
