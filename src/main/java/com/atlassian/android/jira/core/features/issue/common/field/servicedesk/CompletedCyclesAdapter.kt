/*
 * Feeds a list of completed service-desk cycles to a RecyclerView, with one holder per cycle in
 * list order.
 */
package com.atlassian.android.jira.core.features.issue.common.field.servicedesk

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.atlassian.android.jira.core.features.issue.servicedesk.ServiceDeskCycle

import kotlin.properties.Delegates

internal class CompletedCyclesAdapter : RecyclerView.Adapter<CompletedCycleViewHolder>() {

    /**
     * Every assignment, even of an equal list, calls notifyDataSetChanged and rebinds all rows.
     * Positions index straight into this list.
     */
    var cycles: List<ServiceDeskCycle> by Delegates.observable(emptyList()) { _, _, _ ->
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CompletedCycleViewHolder =
        CompletedCycleViewHolder.create(parent)

    override fun getItemCount(): Int = cycles.size

    override fun onBindViewHolder(holder: CompletedCycleViewHolder, position: Int) {
        holder.bind(cycles[position])
    }
}
