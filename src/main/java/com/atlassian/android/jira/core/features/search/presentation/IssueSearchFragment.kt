package com.atlassian.android.jira.core.features.search.presentation

/**
 * Public key shared with other files; changing its value breaks any code that still uses the old
 * string.
 */
const val CREATE_ISSUE_REQUEST_KEY = "issue-search:create-issue"

/**
 * Each picker gets its own tag so one picker can be told apart from another when looked up by tag.
 */
private const val COMPONENT_PICKER_TAG = "ISSUE_SEARCH_COMPONENT_PICKER"

private const val PROJECT_PICKER_TAG = "ISSUE_SEARCH_PROJECT_PICKER"

private const val ASSIGNEE_PICKER_TAG = "ISSUE_SEARCH_ASSIGNEE_PICKER"

private const val REPORTER_PICKER_TAG = "ISSUE_SEARCH_REPORTER_PICKER"

private const val VERSION_PICKER_TAG = "ISSUE_SEARCH_VERSION_PICKER"

private const val ISSUE_TYPE_PICKER_TAG = "ISSUE_SEARCH_ISSUE_TYPE_PICKER"

private const val STATUS_PICKER_TAG = "ISSUE_SEARCH_STATUS_PICKER"

private const val SPRINT_PICKER_TAG = "ISSUE_SEARCH_SPRINT_PICKER"

private const val AFFECTS_VERSION_PICKER_TAG = "ISSUE_SEARCH_AFFECTS_VERSION_PICKER"

private const val ORDER_BY_PICKER_TAG = "ISSUE_SEARCH_ORDER_BY_PICKER"

private const val LABEL_PICKER_TAG = "ISSUE_SEARCH_LABEL_PICKER"

private const val RESOLUTION_PICKER_TAG = "ISSUE_SEARCH_RESOLUTION_PICKER"

private const val ISSUE_SEARCH_START_VIEW_ID = "issue_search_start_view_id"

/**
 * Argument keys used outside this file; renaming a value breaks bundles built with the old key.
 */
const val ISSUE_SEARCH_QUERY_LABEL = "query_label"

const val ISSUE_FILTER = "filter"

const val ISSUE_SEARCH_JQL = "jql"

const val ISSUE_SEARCH_SRC = "src"
