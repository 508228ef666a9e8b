package com.atlassian.android.jira.core.incidents.data

import com.google.gson.annotations.SerializedName

/**
 * Incident status keys, all lower-case strings.
 */
const val INCIDENT_STATUS_KEY_OPEN: String = "open"

const val INCIDENT_STATUS_KEY_RESOLVED: String = "resolved"

const val INCIDENT_STATUS_KEY_CLOSED: String = "closed"

/**
 * An incident's status; sent and read as its [key], and written in queries as its key.
 */
enum class IncidentStatus(val key: String) {
    @SerializedName(INCIDENT_STATUS_KEY_OPEN)
    Open(INCIDENT_STATUS_KEY_OPEN),

    @SerializedName(INCIDENT_STATUS_KEY_RESOLVED)
    Resolved(INCIDENT_STATUS_KEY_RESOLVED),

    @SerializedName(INCIDENT_STATUS_KEY_CLOSED)
    Closed(INCIDENT_STATUS_KEY_CLOSED);

    override fun toString(): String = key
}
