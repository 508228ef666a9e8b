package com.atlassian.android.jira.core.features.releases.ui.versiondetail.ui

/**
 * The first page loads 50 issues and each later page 20, so three pages give 90.
 */
const val ISSUE_INITIAL_SEARCH_PAGE_SIZE = 50
const val ISSUE_SEARCH_PAGE_SIZE = 20
