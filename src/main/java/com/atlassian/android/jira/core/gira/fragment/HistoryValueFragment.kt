/*
 * Holds one history value as immutable data: a __typename string plus nullable nested objects,
 * each carrying the fields for one kind of value, such as work log, priority, status, assignee,
 * generic or responders. No logic is attached; equality, hashing and copy come from the data
 * classes.
 */
package com.atlassian.android.jira.core.gira.fragment

data class HistoryValueFragment(
    val __typename: String,
    val onWorkLogFieldValue: OnWorkLogFieldValue?,
    val onPriorityFieldValue: OnPriorityFieldValue?,
    val onStatusFieldValue: OnStatusFieldValue?,
    val onAssigneeFieldValue: OnAssigneeFieldValue?,
    val onGenericFieldValue: OnGenericFieldValue?,
    val onRespondersFieldValue: OnRespondersFieldValue?
) {
    /**
     * The work log is carried only as its id, and worklog itself may be null.
     */
    data class OnWorkLogFieldValue(
        val worklog: Worklog?
    )

    data class Worklog(
        val id: String
    )

    data class OnPriorityFieldValue(
        val absoluteIconUrl: String?,
        val formattedValue: String?,
        val value: String?
    )

    data class OnStatusFieldValue(
        val categoryId: Long?,
        val formattedValue: String?,
        val value: String?
    )

    data class OnAssigneeFieldValue(
        val value: String?,
        val formattedValue: String?,
        val avatarUrl: String?
    )

    data class OnGenericFieldValue(
        val formattedValue: String?,
        val value: String?
    )

    data class OnRespondersFieldValue(
        val formattedValue: String?,
        val displayValue: String?,
        val value: String?,
        val responders: List<Responder?>?
    )

    data class Responder(
        val ari: String?,
        val name: String?,
        val type: String?,
        val avatarUrl: String?
    )
}
