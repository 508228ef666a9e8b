package com.atlassian.android.jira.core.features.search.presentation

/**
 * These must equal the itemViewType values passed in IssueSearchAdapterItem.
 */
private const val HEADER_ITEM_VIEW = 0
private const val NEXT_PAGE_LOADING_ITEM_VIEW = 1
private const val ISSUE_ITEM_VIEW = 2
