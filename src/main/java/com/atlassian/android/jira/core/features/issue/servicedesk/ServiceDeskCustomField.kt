package com.atlassian.android.jira.core.features.issue.servicedesk

import com.atlassian.android.jira.core.common.internal.util.`object`.isNullOrEmpty

/**
 * A model object for a Service Desk custom field.
 *
 * @param id [String] of the custom field.
 * @param name [String] name of the field
 */
data class ServiceDeskCustomField(
    val id: String,
    val name: String,
    val ongoingCycle: ServiceDeskCycle.OngoingCycle?,
    val completedCycles: List<ServiceDeskCycle.CompletedCycle>?,
) {
    val hasCompletedCycles = !completedCycles.isNullOrEmpty()
    /**
     * Prefers the ongoing cycle, falling back to the last completed one; null when neither exists.
     * Recomputed on each access.
     */
    val currentCycle get() = ongoingCycle ?: completedCycles?.lastOrNull()
}
