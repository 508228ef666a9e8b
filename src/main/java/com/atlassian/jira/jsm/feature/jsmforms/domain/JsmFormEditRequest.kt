package com.atlassian.jira.jsm.feature.jsmforms.domain

/**
 * An action picked for a form.
 */
data class JsmFormEditRequest(
    val jsmForm: JsmForm,
    val jsmFormAction: JsmFormAction,
)
