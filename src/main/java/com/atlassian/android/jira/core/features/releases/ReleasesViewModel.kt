package com.atlassian.android.jira.core.features.releases

/**
 * Number of versions asked for in each page request.
 */
const val VERSIONS_PAGE_SIZE = 10

private const val SUBJECT_ID_FILTER_RELEASE_VERSION = "versionFilterMenuItem"
