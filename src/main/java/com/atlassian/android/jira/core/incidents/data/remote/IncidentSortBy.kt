package com.atlassian.android.jira.core.incidents.data.remote

/**
 * The sort key value that names the incidents' createdAt field.
 */
internal const val INCIDENT_SORT_BY_KEY_CREATED_AT = "createdAt"

/**
 * The field incidents are sorted by, written in queries as its key.
 */
enum class IncidentSortBy(val key: String) {
    CreatedAt(INCIDENT_SORT_BY_KEY_CREATED_AT);

    override fun toString(): String = key
}
