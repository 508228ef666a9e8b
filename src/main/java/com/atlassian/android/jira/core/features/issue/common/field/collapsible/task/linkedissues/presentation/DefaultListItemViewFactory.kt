/*
 * Maps each linked-issues list model to an integer view type and then back to a new view
 * controller. getItemViewType picks a code from the model's subclass. create turns that code into
 * a controller inflated for parent. The two methods must agree on the same six constants, because
 * the code returned by one is the only input to the other.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.presentation

import android.view.ViewGroup
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.linkedissues.data.ListItem

/**
 * The codes 0 to 5 must stay distinct; if two models shared a value, create would build the same
 * controller for both.
 */
private const val ITEM_VIEW_TYPE_LINK_TYPE_PICKER = 0

private const val ITEM_VIEW_TYPE_ACTION = 1

private const val ITEM_VIEW_TYPE_ISSUE_LINK = 2

private const val ITEM_VIEW_TYPE_PROGRESS = 3

private const val ITEM_VIEW_TYPE_EMPTY_SEARCH_RESULT = 4

private const val ITEM_VIEW_TYPE_ONBOARDING = 5

object DefaultListItemViewFactory : ListItemViewHolder.Factory {

    /**
     * With no else branch this when only compiles if it covers every ListItem subclass, so a new
     * subclass must be given a code here.
     */
    override fun getItemViewType(model: ListItem): Int = when (model) {
        is ListItem.LinkPickerItem -> ITEM_VIEW_TYPE_LINK_TYPE_PICKER
        is ListItem.ActionItem -> ITEM_VIEW_TYPE_ACTION
        is ListItem.IssueItem -> ITEM_VIEW_TYPE_ISSUE_LINK
        is ListItem.ProgressItem -> ITEM_VIEW_TYPE_PROGRESS
        is ListItem.EmptySearchResult -> ITEM_VIEW_TYPE_EMPTY_SEARCH_RESULT
        is ListItem.OnboardingItem -> ITEM_VIEW_TYPE_ONBOARDING
    }

    override fun create(
        parent: ViewGroup,
        viewType: Int
    ): ListItemViewController<*> {

        // Any code that getItemViewType never returns, for example 6, falls to else and throws
        // IllegalArgumentException with no message.
        return when (viewType) {
            ITEM_VIEW_TYPE_LINK_TYPE_PICKER -> LinkPickerItemViewController.createController(parent)
            ITEM_VIEW_TYPE_ACTION -> ActionItemViewController.createController(parent)
            ITEM_VIEW_TYPE_ISSUE_LINK -> IssueItemViewController.createController(parent)
            ITEM_VIEW_TYPE_PROGRESS -> ProgressItemViewController.createController(parent)
            ITEM_VIEW_TYPE_EMPTY_SEARCH_RESULT -> EmptySearchResultItemViewController.createController(
                parent
            )
            ITEM_VIEW_TYPE_ONBOARDING -> OnboardingItemViewController.createController(parent)

            else -> throw IllegalArgumentException()
        }
    }
}
