package com.atlassian.android.jira.core.incidents.data.remote

/**
 * Uppercase direction values used together with the sort key.
 */
internal const val INCIDENT_SORT_DIRECTION_KEY_ASC = "ASC"

internal const val INCIDENT_SORT_DIRECTION_KEY_DESC = "DESC"

/**
 * The order incidents are sorted in, written in queries as its key.
 */
enum class IncidentSortDirection(val key: String) {
    Asc(INCIDENT_SORT_DIRECTION_KEY_ASC),
    Desc(INCIDENT_SORT_DIRECTION_KEY_DESC);

    override fun toString(): String = key
}
