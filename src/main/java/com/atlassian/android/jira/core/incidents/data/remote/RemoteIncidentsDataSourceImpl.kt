package com.atlassian.android.jira.core.incidents.data.remote

/**
 * Not private, so code outside this file can share the service page size.
 */
const val SERVICE_PAGE_SIZE = 10
private const val MAX_INCIDENTS_RESPONSE = 150
