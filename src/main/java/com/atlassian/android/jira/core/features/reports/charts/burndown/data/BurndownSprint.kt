/*
 * Models one sprint with nullable details, a state and a derived id.
 */
package com.atlassian.android.jira.core.features.reports.charts.burndown.data

import com.atlassian.mobilekit.ari.Ari
import org.joda.time.DateTime

data class BurndownSprint(
    val id: String?,
    val name: String?,
    val goal: String?,
    val startDate: DateTime?,
    val endDate: DateTime?,
    val sprintState: BurndownSprintState
) {

    /**
     * An id containing "ari" is parsed with Ari.parse, and only its resource id is kept; other
     * ids, including null, pass through unchanged. The value is computed once at construction and
     * is not part of equals.
     */
    val formattedId: String? = when {
        id?.contains("ari") == true -> Ari.parse(id).resourceId
        else -> id
    }
}
