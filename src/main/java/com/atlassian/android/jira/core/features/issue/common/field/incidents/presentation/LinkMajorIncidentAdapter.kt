/*
 * Turns a list of LinkMajorIncidentItem values into a header row titled with the search results
 * string, followed by incident rows. getItemViewType reads each item's viewType,
 * onCreateViewHolder turns that number into a header or an incident view, and onBindViewHolder
 * fills incident rows and forwards taps to onItemClick. Differ lets ListAdapter diff submitted
 * lists by id and equality.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.annotation.SuppressLint
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.TitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.incidents.domain.Incident
import com.atlassian.android.jira.core.incidents.presentation.IncidentView

/**
 * Must match the viewType of LinkMajorIncidentItem.Header (0); any unknown value reaching
 * onCreateViewHolder throws.
 */
private const val TYPE_HEADER = 0

/**
 * Must match the viewType of LinkMajorIncidentItem.MajorIncidentItem (1).
 */
private const val TYPE_ITEM = 1

class LinkMajorIncidentAdapter(
    private val onItemClick: ((Incident) -> Unit)
) : ListAdapter<LinkMajorIncidentItem, RecyclerView.ViewHolder>(wrapDiffUtilItemCallback(Differ)) {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        return when (viewType) {
            // The header title is set once at creation, so onBindViewHolder never needs to touch
            // header holders.
            TYPE_HEADER -> parent.context.let {
                TitleItemView(it).also {
                    it.setTitle(R.string.search_results)
                }
            }.let(::HeaderViewHolder)

            TYPE_ITEM -> parent.context.let(::IncidentView).let(::LinkMajorIncidentViewHolder)

            else -> throw IllegalStateException("Invalid item type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = getItem(position)
        when {
            holder is LinkMajorIncidentViewHolder && item is LinkMajorIncidentItem.MajorIncidentItem -> {
                holder.incidentView.bind(item.incident)
                // The listener is replaced on every bind so a recycled view reports the incident
                // it currently shows.
                holder.incidentView.setOnClickListener { onItemClick(item.incident) }
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        return getItem(position).viewType
    }

    private object Differ : DiffUtil.ItemCallback<LinkMajorIncidentItem>() {
        override fun areItemsTheSame(
            oldItem: LinkMajorIncidentItem,
            newItem: LinkMajorIncidentItem
        ): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Header is an object and compares by identity, while MajorIncidentItem is a data class,
         * so a row counts as unchanged only while its Incident values are equal.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(
            oldItem: LinkMajorIncidentItem,
            newItem: LinkMajorIncidentItem
        ): Boolean {
            return oldItem == newItem
        }
    }

}
