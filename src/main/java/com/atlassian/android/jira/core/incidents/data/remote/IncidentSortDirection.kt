package com.atlassian.android.jira.core.incidents.data.remote

/**
 * Uppercase direction values used together with the sort key.
 */
internal const val INCIDENT_SORT_DIRECTION_KEY_ASC = "ASC"

internal const val INCIDENT_SORT_DIRECTION_KEY_DESC = "DESC"
