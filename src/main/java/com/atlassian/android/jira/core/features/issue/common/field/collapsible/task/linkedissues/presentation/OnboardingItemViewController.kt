/*
 * Shows the onboarding row of the linked-issues list from the view_link_issues_onboarding layout.
 * The companion builds the only instance from that layout, inflated against the parent, and
 * binding ignores the model, so the row shows whatever the layout holds.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.View
import android.view.ViewGroup
import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

internal class OnboardingItemViewController private constructor(
    itemView: View
) : ListItemViewController<ListItem.OnboardingItem>(itemView) {
    override fun bindInternal(model: ListItem.OnboardingItem) = Unit

    companion object {
        fun createController(parent: ViewGroup) = OnboardingItemViewController(
            parent.inflate(R.layout.view_link_issues_onboarding)
        )
    }
}
