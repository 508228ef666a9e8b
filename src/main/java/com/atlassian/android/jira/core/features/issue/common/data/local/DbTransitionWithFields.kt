/*
 * Bundles one stored transition with its groups and fields, and exposes the transition's columns
 * as read-through properties. Callers can then read issue, status and category details directly,
 * without reaching into the nested transition.
 */
package com.atlassian.android.jira.core.features.issue.common.data.local

data class DbTransitionWithFields(
    val transition: DbTransition,
    val groups: List<DbTransitionGroup>,
    val fields: List<DbTransitionField>
) {
    val issueId get() = transition.issueId
    val receivedDate get() = transition.receivedDate
    val id get() = transition.id
    val name get() = transition.name
    val hasScreen get() = transition.hasScreen
    val isGlobal get() = transition.isGlobal
    val isInitial get() = transition.isInitial
    val statusId get() = transition.statusId
    val statusName get() = transition.statusName
    val statusDescription get() = transition.statusDescription
    val statusIconUrl get() = transition.statusIconUrl
    val statusCategoryKey get() = transition.statusCategoryKey
    val statusCategoryColorName get() = transition.statusCategoryColorName
    val statusCategoryName get() = transition.statusCategoryName
    /**
     * Unlike the other properties, this one does not pass the stored value through unchanged but
     * converts it with toInt().
     */
    val fieldOrder get() = transition.fieldOrder.toInt()
}
