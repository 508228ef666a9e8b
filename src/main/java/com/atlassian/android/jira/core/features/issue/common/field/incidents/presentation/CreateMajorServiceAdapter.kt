/*
 * Shows services as selectable rows, each with a title and a description, and reports taps through
 * the callback. The row whose id matches the id passed to the constructor is drawn as selected.
 * DiffUtil treats two rows as the same item when their service ids match, and redraws a row when
 * the two Service values are not equal.
 */
package com.atlassian.android.jira.core.features.issue.common.field.incidents.presentation

import android.annotation.SuppressLint
import android.view.ViewGroup

import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter

import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleConfig
import com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views.IconTitleSubtitleItemView
import com.atlassian.android.jira.core.common.internal.util.android.recyclerview.wrapDiffUtilItemCallback
import com.atlassian.android.jira.core.incidents.domain.Service

internal class CreateMajorServiceAdapter(
    private val selectedServiceId: String?,
    private val onItemClick: (Service) -> Unit
) : ListAdapter<Service, CreateMajorIncidentServiceViewHolder>(
    wrapDiffUtilItemCallback(Differ)
) {
    private object Differ : DiffUtil.ItemCallback<Service>() {

        override fun areItemsTheSame(oldItem: Service, newItem: Service): Boolean =
            oldItem.id == newItem.id

        /**
         * Compares whole Service values with ==, so a change in any field of a service redraws its
         * row.
         */
        @SuppressLint("DiffUtilEquals")
        override fun areContentsTheSame(oldItem: Service, newItem: Service): Boolean =
            oldItem == newItem
    }

    override fun onBindViewHolder(holder: CreateMajorIncidentServiceViewHolder, position: Int) {
        val service = getItem(position)

        holder.view.bind(
            IconTitleSubtitleConfig.TitleSubtitle(
                title = service.name,
                isSelected = service.id == selectedServiceId,
                description = service.description
            )
        )
        // The listener is set again on each bind, so a recycled view reports the service now at
        // its position.
        holder.view.setOnClickListener {
            onItemClick(service)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CreateMajorIncidentServiceViewHolder(
            IconTitleSubtitleItemView(parent.context)
        )
}
