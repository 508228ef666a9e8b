package com.atlassian.android.jira.core.incidents.data

/**
 * Incident status keys, all lower-case strings.
 */
const val INCIDENT_STATUS_KEY_OPEN: String = "open"

const val INCIDENT_STATUS_KEY_RESOLVED: String = "resolved"

const val INCIDENT_STATUS_KEY_CLOSED: String = "closed"
