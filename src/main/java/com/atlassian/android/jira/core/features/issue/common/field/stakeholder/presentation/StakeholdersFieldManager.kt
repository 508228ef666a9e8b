/*
 * Decides whether the stakeholders line item appears in a collapsible issue panel. updateIssue
 * records the incident flags from the issue and its secondary issue, stores the line item, and can
 * notify a listener. The visibility check runs each time lineItems is read, so the list is
 * non-empty only when the feature flag is on, the issue is a JSM incident, Opsgenie access is
 * present, provisioning is DONE and a line item was supplied.
 */
package com.atlassian.android.jira.core.features.issue.common.field.stakeholder.presentation

import com.atlassian.android.jira.core.features.issue.common.field.common.base.FieldLineItem
import com.atlassian.android.jira.core.features.issue.common.data.Issue
import com.atlassian.jira.feature.issue.common.data.isJsmIncident
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.CollapsibleField
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.common.data.SecondaryIssue
import com.atlassian.jira.jsm.feature.incidentmanagement.domain.IncidentProvisionState
import com.atlassian.jira.jsm.feature.incidentmanagement.stakeholder.data.StakeholderFeatureFlagConfig
import javax.inject.Inject

class StakeholdersFieldManager @Inject constructor(
    private val stakeholderFeatureFlagConfig: StakeholderFeatureFlagConfig
) : CollapsibleField {
    /**
     * Callback for when panel line items change.
     */
    override var onStateChanged: ((lineItems: List<FieldLineItem<*>>) -> Unit)? = null
    /**
     * Holds the candidate items, either one stakeholders item or none, before the visibility
     * filter is applied.
     */
    private var state = State(listOf())
    private var isJsmIncident = true
    private var incidentProvisionState = IncidentProvisionState.NOT_PROVISIONED
    private var hasOpsgenieAccess = false

    override fun updateIssue(issue: Issue, notifyChanged: Boolean, secondaryIssue: SecondaryIssue?) {
        // Without a secondary issue, every stored value stays as it was and no listener is
        // notified.
        secondaryIssue ?: return
        val stakeholdersFieldLineItems = secondaryIssue.stakeholdersFieldLineItems
        isJsmIncident = issue.isJsmIncident()
        incidentProvisionState = secondaryIssue.incidentProvisionSettings.incidentProvisionState
        hasOpsgenieAccess = secondaryIssue.hasOpsgenieAccess
        // A missing line item or a non-incident issue yields an empty state.
        val newState = if (isJsmIncident && stakeholdersFieldLineItems != null) {
            State(
                listOf(stakeholdersFieldLineItems)
            )
        } else {
            State(emptyList())
        }
        state = newState
        // Listeners receive the filtered list, which is the same list the lineItems getter
        // returns.
        if (notifyChanged)
            onStateChanged?.invoke(state.lineItems())
    }

    /**
     * Current panel field line items.
     */
    override val lineItems: List<FieldLineItem<*>>
        get() = state.lineItems()

    private fun State.lineItems(): List<FieldLineItem<*>> =
        if (isVisible()) items else emptyList()

    /**
     * The feature flag is read on every call, so a flag change takes effect at the next read
     * without another updateIssue.
     */
    private fun isVisible(): Boolean {
        return stakeholderFeatureFlagConfig.isStakeholderFieldEnabled &&
            isJsmIncident &&
            hasOpsgenieAccess &&
            incidentProvisionState == IncidentProvisionState.DONE
    }

    /**
     * @property items List to show.
     */
    data class State(val items: List<FieldLineItem<*>>)
}
