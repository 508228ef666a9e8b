/*
 * Shows the web link dialogs for the presenter's current web link state, redrawing on each new
 * value, and passes the presenter to WebLinkDialogs as its second argument.
 */
package com.atlassian.android.jira.core.features.issue.view

import androidx.compose.runtime.Composable
import androidx.lifecycle.compose.collectAsStateWithLifecycle

import com.atlassian.android.jira.core.features.issue.common.field.collapsible.weblink.WebLinkDialogs

class ViewIssueWebLinksContent(private val fragment: ViewIssueFragment) {
    @Composable
    operator fun invoke() {
        WebLinkDialogs(
            fragment.presenter.webLinksStateFlow.collectAsStateWithLifecycle().value,
            fragment.presenter,
        )
    }
}
