/*
 * Compares two list items by content through each subtype's own isContentTheSame comparer, brought
 * into scope with with() so its isEqual extension applies. Items of different subtypes never
 * compare equal.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

internal object IsJsdItemModelContentTheSame : Equals<JsdItemModel> {
    /**
     * The when has no else, so a new JsdItemModel subtype needs its own branch here.
     */
    override fun JsdItemModel.isEqual(that: JsdItemModel): Boolean =
        when (val item = this) {
            is JsdIssue -> with(JsdIssue.isContentTheSame) {
                val casted = that as? JsdIssue
                casted != null && item.isEqual(casted)
            }
            is JsdIncident -> with(JsdIncident.isContentTheSame) {
                val casted = that as? JsdIncident
                casted != null && item.isEqual(casted)
            }
            is JsdHeader -> with(JsdHeader.isContentTheSame) {
                val casted = that as? JsdHeader
                casted != null && item.isEqual(casted)
            }
        }
}
