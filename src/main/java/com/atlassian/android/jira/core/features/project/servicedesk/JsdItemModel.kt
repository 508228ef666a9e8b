package com.atlassian.android.jira.core.features.project.servicedesk

/**
 * Sealed, so getItemViewType's when stays exhaustive without an else branch.
 */
sealed class JsdItemModel

// Compares only when the other item has the same model type; otherwise the items differ.
private inline fun <reified Model : JsdItemModel> isEqual(isEqual: Equals<Model>, lhs: Model, rhs: JsdItemModel): Boolean {
    val other = rhs as? Model ?: return false
    return with(isEqual) { lhs.isEqual(other) }
}
