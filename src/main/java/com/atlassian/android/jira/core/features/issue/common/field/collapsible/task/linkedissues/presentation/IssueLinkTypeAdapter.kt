/*
 * Gives SimpleSpinnerAdapter the layouts and view holders for issue link type choices. One pair is
 * for rows in the open dropdown and the other is for the selected item shown when the spinner is
 * closed. Both pairs use LinkTypeItemViewHolder, built from two different binding types.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.base.databinding.ViewIssueLinkTypeSelectedItemBinding
import com.atlassian.android.jira.core.base.databinding.ViewLinkIssuesLinkTypeDropdownItemBinding
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem
import com.atlassian.android.jira.core.features.issue.common.field.selectlist.common.SimpleSpinnerAdapter

internal class IssueLinkTypeAdapter : SimpleSpinnerAdapter<ListItem.LinkPickerItem.LinkItem>() {
    override fun dropdownItemLayout() = R.layout.view_link_issues_link_type_dropdown_item

    /**
     * bind only wraps a view that is already inflated. It throws if itemView lacks the views of
     * dropdownItemLayout, so each layout must stay matched with its binding.
     */
    override fun buildDropdownViewHolder(itemView: View): LinkTypeItemViewHolder =
        LinkTypeItemViewHolder(ViewLinkIssuesLinkTypeDropdownItemBinding.bind(itemView))

    /**
     * This binding must match the layout returned by selectedItemLayout below.
     */
    override fun buildSelectedViewHolder(itemView: View): LinkTypeItemViewHolder =
        LinkTypeItemViewHolder(ViewIssueLinkTypeSelectedItemBinding.bind(itemView))

    override fun selectedItemLayout(): Int = R.layout.view_issue_link_type_selected_item
}
