/*
 * List diffing for transition rows. Rows match by transitionId, and their contents match by State
 * equality. The onClicked lambda is not compared, so a new callback alone does not rebind a row.
 */
package com.atlassian.android.jira.core.features.issue.view.transition

import androidx.recyclerview.widget.DiffUtil

internal object TransitionItemModelDiffer : DiffUtil.ItemCallback<TransitionItemModel>() {

    override fun areItemsTheSame(lhs: TransitionItemModel, rhs: TransitionItemModel): Boolean =
        lhs.state.transitionId == rhs.state.transitionId

    override fun areContentsTheSame(lhs: TransitionItemModel, rhs: TransitionItemModel): Boolean =
        lhs.state == rhs.state
}
