/*
 * Shows a spinner of issue link types inside a list row and passes the user's choice back to the
 * row model. bindInternal loads the model's links into the adapter, restores the model's stored
 * selection, refreshes the adapter and then sets a listener that sends each selection to
 * model.select. Instances come only from createController, which inflates the row layout without
 * attaching it to the parent.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import com.atlassian.android.jira.core.base.databinding.ViewLinkIssuesLinkTypePickerItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.common.internal.util.layoutInflater

class LinkPickerItemViewController private constructor(private val binding: ViewLinkIssuesLinkTypePickerItemBinding) :
    ListItemViewController<ListItem.LinkPickerItem>(binding.root) {

    internal val adapter = IssueLinkTypeAdapter()

    init {
        binding.picker.adapter = adapter
    }

    override fun bindInternal(model: ListItem.LinkPickerItem) {
        adapter.setData(model.links)

        // -1 means the model holds no selection, so the spinner keeps its own. The second check
        // skips setSelection when the spinner already shows that position.
        if (model.selected != -1 && model.selected != binding.picker.selectedItemPosition) {
            binding.picker.setSelection(model.selected)
        }

        @Suppress("NotifyDataSetChanged")
        adapter.notifyDataSetChanged()

        // Replaced on every bind so selections always reach the current model, not one left over
        // from a recycled row.
        binding.picker.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onNothingSelected(adapterView: AdapterView<*>?) {}

            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                itemView: View?,
                itemPosition: Int,
                itemId: Long
            ) {
                model.select(adapter.getItem(itemPosition))
            }
        }
    }

    companion object {
        fun createController(parent: ViewGroup): LinkPickerItemViewController {
            // attachToRoot is false because RecyclerView attaches item views itself.
            val binding = ViewLinkIssuesLinkTypePickerItemBinding.inflate(
                parent.layoutInflater,
                parent,
                false
            )
            return LinkPickerItemViewController(binding)
        }
    }
}
