package com.atlassian.jira.jsm.feature.jsmforms.impl.presentation

import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmForm
import com.atlassian.jira.jsm.feature.jsmforms.domain.JsmFormAction
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormFieldContent
import com.atlassian.jira.jsm.feature.jsmforms.presentation.JsmFormsCollapsibleField
import javax.inject.Inject

/**
 * The rows of a service request's forms, kept by form id in the order they first arrive. A row
 * is made when a form is first given for its id; later updates change only what they give. A
 * deleted row leaves [rows] and comes back when the delete is undone.
 */
class JsmFormsCollapsibleFieldImpl @Inject constructor() : JsmFormsCollapsibleField {

    private val contents = LinkedHashMap<String, JsmFormFieldContent>()
    private val deletedIds = mutableSetOf<String>()

    /**
     * The rows shown: every form not deleted, with whether a change to it is in progress and its
     * actions.
     */
    val rows: List<JsmFormFieldContent>
        get() = contents.filterKeys { it !in deletedIds }.values.toList()

    override fun updateJsmFormState(
        jsmFormId: String,
        jsmForm: JsmForm?,
        isUpdating: Boolean,
        actions: List<JsmFormAction>?,
        isDeleted: Boolean?,
    ) {
        val current = contents[jsmFormId]
        // An update without a form changes a known row only: there is nothing to show for an id
        // whose form never arrived.
        val form = jsmForm ?: current?.jsmForm
        if (form != null) {
            contents[jsmFormId] = JsmFormFieldContent(
                jsmForm = form,
                isUpdating = isUpdating,
                actions = actions ?: current?.actions.orEmpty()
            )
        }
        when (isDeleted) {
            true -> deletedIds.add(jsmFormId)
            false -> deletedIds.remove(jsmFormId)
            null -> Unit
        }
    }
}
