package com.atlassian.android.jira.core.features.backlog.presentation

import com.atlassian.mobilekit.infrastructure.common.RequestUtils

private const val SUBJECT_ID_BACKLOG_CREATE_ISSUE_BUTTON = "backlogCreateIssueButton"

private const val SUBJECT_ID_BACKLOG_CREATE_SPRINT_BUTTON = "backlogCreateSprintButton"

/**
 * Assigned once, through RequestUtils.nextId(), when this file's top-level properties initialise.
 */
internal val PROJECT_HIERARCHY_REQUEST_CODE = RequestUtils.nextId()
