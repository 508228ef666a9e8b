/*
 * Shows a project's editable settings as a list of rows. getItemViewType maps each item's subtype
 * to a view type, onCreateViewHolder builds the matching view, and the holder passes the item to
 * that view's bind. setData swaps the list, redrawing fully on first load and otherwise
 * dispatching a diff keyed on item id.
 */
package com.atlassian.android.jira.core.features.project.presentation.edit

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.common.internal.presentation.SimpleDiffCallback

class ProjectSettingsAdapter : RecyclerView.Adapter<ProjectSettingsAdapter.LineItemViewHolder>() {

    /**
     * Starts empty, so the first setData call takes the full-refresh path.
     */
    private var lineItems: List<ProjectSettingsLineItem> = emptyList()

    override fun getItemCount(): Int = lineItems.size

    override fun onBindViewHolder(holder: LineItemViewHolder, position: Int) {
        holder.bind(lineItems[position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LineItemViewHolder {

        val view = when (viewType) {
            VIEW_TYPE_PROJECT_NAME       -> ProjectSettingsNameItemView(parent.context)
            VIEW_TYPE_PROJECT_KEY        -> ProjectSettingsKeyItemView(parent.context)
            VIEW_TYPE_PROJECT_AVATAR     -> ProjectSettingsAvatarItemView(parent.context)
            VIEW_TYPE_PROJECT_DELETE     -> ProjectSettingsTrashItemView(parent.context)
            else                         -> throw IllegalArgumentException("unsupported item view type: $viewType")
        }

        return LineItemViewHolder(view)
    }

    override fun getItemViewType(position: Int): Int {
        // The when has no else, so every line item subtype needs a view type here.
        return when (lineItems[position]) {
            is ProjectSettingsLineItem.ProjectName   -> VIEW_TYPE_PROJECT_NAME
            is ProjectSettingsLineItem.ProjectKey    -> VIEW_TYPE_PROJECT_KEY
            is ProjectSettingsLineItem.ProjectAvatar -> VIEW_TYPE_PROJECT_AVATAR
            is ProjectSettingsLineItem.ProjectDelete -> VIEW_TYPE_PROJECT_DELETE
        }
    }

    fun setData(data: List<ProjectSettingsLineItem>) {
        val oldItems = lineItems
        lineItems = data

        // With no old rows there is nothing to diff against, so the whole list is redrawn.
        if (oldItems.isEmpty()) {
            notifyDataSetChanged()
        } else {
            // Dispatches only the inserts, removes, moves and changes between the two lists.
            DiffUtil.calculateDiff(DiffCallback(oldItems, lineItems)).dispatchUpdatesTo(this)
        }
    }

    class LineItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        fun <M : ProjectSettingsLineItem> bind(lineItem: M) {
            // as? yields null for a view that isn't a ProjectSettingsListItem, so binding is then
            // skipped.
            val itemView = this.itemView as? ProjectSettingsListItem<M> // this should always be true
            itemView?.bind(lineItem)
        }
    }

    private class DiffCallback(
        oldItems: List<ProjectSettingsLineItem>,
        newItems: List<ProjectSettingsLineItem>
    ) : SimpleDiffCallback<ProjectSettingsLineItem>(oldItems, newItems) {

        /**
         * Same id means same row, so a changed item is updated in place.
         */
        override fun areItemsTheSame(lhs: ProjectSettingsLineItem, rhs: ProjectSettingsLineItem): Boolean {
            return lhs.id == rhs.id
        }

        override fun areContentsTheSame(lhs: ProjectSettingsLineItem, rhs: ProjectSettingsLineItem): Boolean {
            return lhs == rhs
        }
    }
}

private const val VIEW_TYPE_PROJECT_NAME = 0

private const val VIEW_TYPE_PROJECT_KEY = 1

private const val VIEW_TYPE_PROJECT_AVATAR = 2

private const val VIEW_TYPE_PROJECT_DELETE = 3
