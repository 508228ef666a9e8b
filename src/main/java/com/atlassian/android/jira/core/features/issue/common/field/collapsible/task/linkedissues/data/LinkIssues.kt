/*
 * Joins a Block emitting ViewState with the LinkIssuesApi commands into one type.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

import com.atlassian.android.jira.core.arch.Block

interface LinkIssues : Block<ViewState>, LinkIssuesApi
