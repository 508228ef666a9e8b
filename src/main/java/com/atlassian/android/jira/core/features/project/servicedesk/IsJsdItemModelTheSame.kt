/*
 * Decides whether two list items are the same item through each subtype's isItemTheSame comparer.
 * An item and one of another subtype always compare false.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

internal object IsJsdItemModelTheSame : Equals<JsdItemModel> {
    /**
     * Exhaustive without else, so a new JsdItemModel subtype needs its own branch here.
     */
    override fun JsdItemModel.isEqual(that: JsdItemModel): Boolean =
        when (val item = this) {
            is JsdIssue -> with(JsdIssue.isItemTheSame) {
                val casted = that as? JsdIssue
                casted != null && item.isEqual(casted)
            }
            is JsdIncident -> with(JsdIncident.isItemTheSame) {
                val casted = that as? JsdIncident
                casted != null && item.isEqual(casted)
            }
            is JsdHeader -> with(JsdHeader.isItemTheSame) {
                val casted = that as? JsdHeader
                casted != null && item.isEqual(casted)
            }
        }
}
