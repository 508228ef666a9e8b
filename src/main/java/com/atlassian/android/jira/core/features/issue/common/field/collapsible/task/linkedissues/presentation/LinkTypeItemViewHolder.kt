/*
 * Binds a link type's title to a TextView for both the dropdown row layout and the selected-item
 * layout of the link type picker. Each public constructor takes the text view and root from its
 * own binding type and passes them to the private constructor, so bindInternal behaves the same
 * for both layouts.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.widget.TextView

import com.atlassian.android.jira.core.base.databinding.ViewIssueLinkTypeSelectedItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewLinkIssuesLinkTypeDropdownItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.common.internal.util.android.adapter.BindableViewHolder

internal class LinkTypeItemViewHolder private constructor(private val name: TextView, itemView: View) :
    BindableViewHolder<ListItem.LinkPickerItem.LinkItem>(itemView) {

    constructor(binding: ViewLinkIssuesLinkTypeDropdownItemBinding) : this(
        binding.text,
        binding.root
    )

    constructor(binding: ViewIssueLinkTypeSelectedItemBinding) : this(binding.text, binding.root)

    override fun bindInternal(data: ListItem.LinkPickerItem.LinkItem) {
        name.text = data.title
    }
}
