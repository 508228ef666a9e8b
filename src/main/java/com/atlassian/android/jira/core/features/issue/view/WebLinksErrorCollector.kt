/*
 * Turns each web link error from the flow into a long snackbar on the fragment's root view. The
 * snackbar has a retry action that repeats the failed add or remove through the presenter.
 */
package com.atlassian.android.jira.core.features.issue.view

import com.atlassian.android.jira.core.base.R
import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinksViewModel
import com.atlassian.jira.infrastructure.model.error.ConnectionError
import com.atlassian.jira.infrastructure.ui.util.makeSnackbar
import com.google.android.material.snackbar.BaseTransientBottomBar.LENGTH_LONG

import kotlinx.coroutines.flow.FlowCollector

internal class WebLinksErrorCollector(
    private val fragment: ViewIssueFragment
) : FlowCollector<WebLinksViewModel.Error> {

    override suspend fun emit(error: WebLinksViewModel.Error) {
        // A connection error shows the add connection message for both add and remove actions;
        // other errors choose their message by action.
        val messageId = if (error.error is ConnectionError) {
            R.string.web_link_add_connection_problem
        } else {
            when (error.action) {
                WebLinksViewModel.Action.ADD -> R.string.web_link_add_unexpected_problem
                WebLinksViewModel.Action.REMOVE -> R.string.web_link_remove_unexpected_problem
            }
        }

        // Requires the binding, so an error emitted after the binding is cleared throws here.
        requireNotNull(fragment.binding).root
            .makeSnackbar(messageId, LENGTH_LONG)
            .setAction(fragment.getString(R.string.web_link_add_error_try_again)) {
                when (error.action) {
                    WebLinksViewModel.Action.ADD -> fragment.presenter.onAddWebLink()
                    WebLinksViewModel.Action.REMOVE -> {
                        fragment.presenter.onRemoveWebLink()
                    }
                }
            }
            .show()
    }
}
