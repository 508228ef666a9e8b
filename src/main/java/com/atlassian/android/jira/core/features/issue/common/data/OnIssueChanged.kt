/*
 * Callback contract that receives an Issue through its single execute method.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.Issue

interface OnIssueChanged {
    fun execute(issue: Issue)
}
