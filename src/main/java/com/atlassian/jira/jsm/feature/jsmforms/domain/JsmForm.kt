package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * A form attached to a service request. An internal form is hidden from the customer; a locked
 * form can be reopened only by a project admin.
 */
data class JsmForm(
    val id: String,
    val name: String,
    val isInternal: Boolean,
    val isLocked: Boolean,
    val isSubmitted: Boolean,
)
