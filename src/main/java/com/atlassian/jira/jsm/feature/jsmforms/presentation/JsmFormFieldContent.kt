package com.atlassian.jira.jsm.feature.jsmforms.presentation

import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction

/**
 * A form's row: the form, whether a change to it is in progress, and the actions it offers.
 */
data class JsmFormFieldContent(
    val jsmForm: JsmForm,
    val isUpdating: Boolean,
    val actions: List<JsmFormAction>,
)
