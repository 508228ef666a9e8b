package com.atlassian.android.jira.core.incidents.data

/**
 * Incident priority keys P1 to P5, stored as exact upper-case strings.
 */
const val INCIDENT_PRIORITY_KEY_P1: String = "P1"

const val INCIDENT_PRIORITY_KEY_P2: String = "P2"

const val INCIDENT_PRIORITY_KEY_P3: String = "P3"

const val INCIDENT_PRIORITY_KEY_P4: String = "P4"

const val INCIDENT_PRIORITY_KEY_P5: String = "P5"
