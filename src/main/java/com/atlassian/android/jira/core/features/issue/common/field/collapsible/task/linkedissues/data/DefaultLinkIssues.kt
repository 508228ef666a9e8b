package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data

/**
 * Three minutes in milliseconds: 3 * 60 * 1000 = 180000.
 */
private const val ISSUE_LINK_TYPES_TTL_MILLIS = 3 * 60 * 1000

internal val toFinishedViewState = { _: IssueLinksState -> ViewState.Finished }

internal val NOOP_SELECT_ACTION: () -> Unit = {}

internal val NOOP_DELETE_ACTION: () -> Unit = {}
