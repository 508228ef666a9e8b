package com.atlassian.android.jira.core.features.issue.view

/**
 * Private to this file, so only ViewIssueViewModel.kt can use it.
 */
private const val ISSUE_CARD_COVER = "issueCardCover"
