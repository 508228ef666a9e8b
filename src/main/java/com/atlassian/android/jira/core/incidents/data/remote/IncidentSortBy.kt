package com.atlassian.android.jira.core.incidents.data.remote

/**
 * The sort key value that names the incidents' createdAt field.
 */
internal const val INCIDENT_SORT_BY_KEY_CREATED_AT = "createdAt"
