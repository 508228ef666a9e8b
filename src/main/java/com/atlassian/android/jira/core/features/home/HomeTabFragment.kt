package com.atlassian.android.jira.core.features.home

private const val WHATS_NEW_FRAGMENT_TAG = "WHATS_NEW_FRAGMENT_TAG"

private const val SPLIT_CONTAINER_TAG = "HomeSplitContainerTag"

private const val FRAGMENT_TAG = "HomeFragmentTag"

private const val PROJECT_ERROR_FRAGMENT_TAG = "PROJECT_ERROR_FRAGMENT_TAG"

private const val CURRENT_DESTINATION = "CURRENT_DESTINATION"

/**
 * Differs from the global search view-issue key, so results from each screen are kept separate.
 */
private const val VIEW_ISSUE_REQUEST_KEY = "home-tab-view-issue"

private const val CREATE_ISSUE_REQUEST_KEY = "home-tab-create-issue"
