/*
 * Shows a mixed list of issues, incidents and headers in a RecyclerView. getItemViewType maps each
 * model subtype to an ItemViewType ordinal. onCreateViewHolder turns that ordinal back into the
 * matching view. onBindViewHolder then casts the view and applies the model's binder. List diffing
 * goes through JsdItemModelDiffUtil, while the selected issue id is kept apart from the list and
 * highlights the matching issue row.
 */
package com.atlassian.android.jira.core.features.project.servicedesk

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.features.filter.presentation.FilterHeaderView
import com.atlassian.android.jira.core.features.filter.presentation.ServiceDeskIssueItemView
import com.atlassian.android.jira.core.incidents.presentation.IncidentView

import kotlin.properties.Delegates

internal class JsdItemAdapter(
    private val issueBinder: JsdIssueBinder,
    private val incidentBinder: JsdIncidentBinder
) : ListAdapter<JsdItemModel, JsdItemViewHolder>(JsdItemModelDiffUtil.wrapDiffUtilItemCallback()) {

    /**
     * Changing the selection redraws every row through notifyDataSetChanged, because the highlight
     * is not part of the diffed models; setting the same id again does nothing.
     */
    var selectedIssue: Long? by Delegates.observable(initialValue = null) { _, oldValue, newValue ->
        if (oldValue != newValue) notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): JsdItemViewHolder {
        // viewType is the ordinal returned by getItemViewType, so both methods rely on the same
        // ItemViewType order.
        ItemViewType.values()[viewType].let { itemViewType ->
            val view = when (itemViewType) {
                ItemViewType.Issue -> ServiceDeskIssueItemView(parent.context)
                ItemViewType.Incident -> IncidentView(parent.context)
                ItemViewType.Header -> FilterHeaderView(parent.context)
            }

            return JsdItemViewHolder(view)
        }
    }

    override fun onBindViewHolder(holder: JsdItemViewHolder, position: Int) {
        val view: View = holder.itemView

        getItem(position).let { item ->
            when (item) {
                is JsdIssue -> {
                    item.bind(issueBinder, view)
                    // A null selection highlights nothing, and the flag is set on every bind, so
                    // reused views never keep an old highlight.
                    view.isSelected = selectedIssue != null && item.issue.id == selectedIssue
                }
                is JsdIncident -> item.bind(incidentBinder, view)
                is JsdHeader -> item.bind(JsdHeaderBinder, view)
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (getItem(position)) {
            is JsdIssue -> ItemViewType.Issue
            is JsdIncident -> ItemViewType.Incident
            is JsdHeader -> ItemViewType.Header
        }.ordinal
    }
}

// Binds the model to the item view, failing if the view is not of the type the binder expects.
private inline fun <reified ModelType : JsdItemModel, reified ViewType : View> ModelType.bind(
    binder: Binder<ViewType, ModelType>,
    itemView: View
) {
    val view = itemView as? ViewType
        ?: throw IllegalArgumentException("cannot bind model(${ModelType::class.java.canonicalName}) to view(${itemView.javaClass.simpleName})")
    with(binder) { this@bind.bind(view) }
}
