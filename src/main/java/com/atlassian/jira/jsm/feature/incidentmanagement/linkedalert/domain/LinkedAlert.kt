package com.atlassian.jira.jsm.feature.incidentmanagement.linkedalert.domain

/**
 * An alert linked to an incident issue.
 */
data class LinkedAlert(
    val id: String,
    val tinyId: String,
    val message: String,
)
