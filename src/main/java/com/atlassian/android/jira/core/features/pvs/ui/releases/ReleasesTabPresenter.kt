package com.atlassian.android.jira.core.features.pvs.ui.releases

/**
 * Request key for viewing an issue from the releases tab.
 */
private const val RELEASES_VIEW_ISSUE_REQUEST = "releases-view-issue"
