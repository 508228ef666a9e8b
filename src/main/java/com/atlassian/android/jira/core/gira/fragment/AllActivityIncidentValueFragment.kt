/*
 * Holds one activity value as a typed record: __typename carries the concrete type name, and each
 * nullable on-prefixed property holds the fields for one possible kind of value, with nested
 * classes for alerts, priority changes, stakeholder updates and user references.
 */
package com.atlassian.android.jira.core.gira.fragment

/**
 * Nothing here ties __typename to which variant property is set, so readers should null-check each
 * one.
 */
data class AllActivityIncidentValueFragment(
    val __typename: String,
    val onResponderAlertAssignedValue: OnResponderAlertAssignedValue?,
    val onAlertValue: OnAlertValue?,
    val onResponderAlertPriorityChangedValue: OnResponderAlertPriorityChangedValue?,
    val onStakeholderUpdatedValue: OnStakeholderUpdatedValue?,
    val onIncidentStakeholderActionValue: OnIncidentStakeholderActionValue?
) {
    data class OnResponderAlertAssignedValue(
        val alertTinyId: String?,
        val alertId: String?,
        val assignee: Assignee?
    )

    /**
     * Assignee and Stakeholder share one shape, each wrapping a non-null user fragment with its
     * own type name.
     */
    data class Assignee(
        val __typename: String,
        val allActivityIncidentUserFragment: AllActivityIncidentUserFragment
    )

    data class OnAlertValue(
        val alertTinyId: String?,
        val alertId: String?
    )

    /**
     * Both priorities are nullable strings, so a change may lack either side.
     */
    data class OnResponderAlertPriorityChangedValue(
        val alertTinyId: String?,
        val alertId: String?,
        val newPriority: String?,
        val oldPriority: String?
    )

    data class OnStakeholderUpdatedValue(
        val message: String?,
        val description: String?
    )

    data class OnIncidentStakeholderActionValue(
        val stakeholder: Stakeholder?
    )

    data class Stakeholder(
        val __typename: String,
        val allActivityIncidentUserFragment: AllActivityIncidentUserFragment
    )
}
