/*
 * Shows a read-only SLA field: the current cycle's remaining time, the field name, a status color
 * and icon, and a wrapping row of earlier completed cycles. initContainer must run before any bind
 * call, because it creates the binding that the bind methods require and attaches the adapter.
 * Every bind state, including editing, loading and error, goes through bindStateless, so the
 * display ignores the request, the exception and the creating flag.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk

import android.view.View

import com.atlassian.android.jira.core.base.databinding.ViewFieldContainerServiceDeskCustomFieldBinding
import com.atlassian.android.jira.core.features.issue.common.field.common.setLayoutOnFieldView
import com.atlassian.android.jira.core.features.issue.common.data.EditRequest
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldContainer
import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldView
import com.atlassian.android.jira.core.features.issue.common.data.IssueField
import com.atlassian.android.jira.core.features.issue.common.field.common.base.ValidationResult
import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCustomField
import com.atlassian.android.jira.core.common.internal.util.layoutInflater
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import javax.inject.Inject

class ServiceDeskCustomFieldContainer @Inject constructor() : FieldContainer {

    /**
     * One adapter serves the container for its whole life, and each bind replaces its cycle list.
     */
    private val adapter = CompletedCyclesAdapter()

    // the setter ignores the value, so this stays null
    override fun getActiveView(): View? = null
    override fun setActiveView(view: View?) {}

    /**
     * Throws because this container offers no editing, so callers must not ask it for an edit
     * anchor.
     */
    override fun getEditAnchor(): View = throw UnsupportedOperationException("does not support editing")

    /**
     * Stays null until initContainer runs, and bindStateless fails through requireNotNull if a
     * bind comes first.
     */
    private var binding: ViewFieldContainerServiceDeskCustomFieldBinding? = null

    override fun initContainer(parent: FieldView) {
        binding = ViewFieldContainerServiceDeskCustomFieldBinding.inflate(parent.layoutInflater, parent, false)
        with(requireNotNull(binding)) {
            val view = root
            parent.setLayoutOnFieldView(view)

            completedCycles.adapter = adapter
            // A wrapping flexbox row lets the cycle icons flow left to right and onto further
            // lines.
            completedCycles.layoutManager = FlexboxLayoutManager(parent.context).also {
                it.flexDirection = FlexDirection.ROW
                it.flexWrap = FlexWrap.WRAP
                it.alignItems = AlignItems.FLEX_START
            }
        }
    }

    override fun bindAsViewing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsEditing(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsLoading(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun bindAsError(
        parent: FieldView,
        field: IssueField,
        request: EditRequest?,
        exception: Throwable?,
        isCreating: Boolean
    ) {
        bindStateless(field)
    }

    override fun onValidationStateChanged(result: ValidationResult) {
    }

    private fun bindStateless(issueField: IssueField) {
        val slaField = issueField.getContentAs(ServiceDeskCustomField::class.java)
        // The field must have a current cycle, or the !! throws.
        val currentCycle = slaField.currentCycle!!
        with(requireNotNull(binding)) {
            remainingTime.text = formatDuration(currentCycle.remainingTime.millis)
            description.text = slaField.name
            remainingTime.setTextColor(slaField.status.getTextColor(root.context))
            icon.setImageDrawable(slaField.status.getIcon(root.context))
        }

        adapter.cycles = if (slaField.hasCompletedCycles) {
            // asReversed puts the most recent completed cycle first.
            val cyclesList = slaField.completedCycles!!.asReversed()
            // After the reversal, dropping the first item removes the newest cycle, whose breached
            // flag already sets the Completed status shown by the icon and color.
            if (slaField.status is Status.Completed) {
                // if the SLA is completed (breached or met) the last completed cycle should be omitted from the list
                cyclesList.drop(1)
            } else {
                cyclesList
            }
        } else {
            emptyList()
        }
    }
}
