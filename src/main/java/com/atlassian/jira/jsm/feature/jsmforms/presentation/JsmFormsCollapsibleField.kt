package com.atlassian.jira.jsm.feature.jsmforms.presentation

import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction

/**
 * The forms section of a service request.
 */
interface JsmFormsCollapsibleField {

    /**
     * Updates the row of the form [jsmFormId]: its form when [jsmForm] is given, whether a change
     * is in progress, its actions when given, and whether it is deleted when given.
     */
    fun updateJsmFormState(
        jsmFormId: String,
        jsmForm: JsmForm? = null,
        isUpdating: Boolean,
        actions: List<JsmFormAction>? = null,
        isDeleted: Boolean? = null,
    )
}
